/*
 * Converts XfeTaskResponseData to and from JSON objects with Moshi. fromJson matches each key by
 * its position in options, decodes the value with one of three shared nullable adapters, and
 * records in a bit mask which of the ten fields appeared. When all ten appear it calls the primary
 * constructor. Otherwise it finds the synthetic defaults constructor by reflection, caches it in
 * constructorRef, and passes the mask so absent fields take their declared defaults. toJson writes
 * all ten fields under the same names.
 */
package com.dravibex.fiverse.feasibility_module.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class XfeTaskResponseDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<XfeTaskResponseData>() {

    /**
     * Each name's index is both its branch number in fromJson's when and its bit position in mask,
     * so this order must match those branches and the constructor argument order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "authorizationCode",
            "actionValue",
            "task_type",
            "grid_id",
            "grid_latitude",
            "grid_longitude",
            "xfe_latitude",
            "xfe_longitude",
            "user_rec_type",
            "page_no"
        )

    /**
     * This one adapter is shared by all five String fields, whatever field name is passed here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "authorizationCode"
        )

    /**
     * The boxed Double type keeps JSON null representable, and this adapter is shared by the four
     * coordinate fields.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "grid_latitude"
    )

    /**
     * The boxed Int type lets page_no be read as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "page_no"
    )

    /**
     * Volatile makes a constructor cached by one thread visible to other threads. A race between
     * threads only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<XfeTaskResponseData>? = null

    override fun fromJson(reader: JsonReader): XfeTaskResponseData {
        reader.beginObject()

        // The mask starts with all 32 bits set, and each field that is read clears its own bit, so
        // a bit still set means that field was absent. For example, JSON with only task_type
        // clears bit 2, which leaves 0xFFFFFFFB.
        var mask: Int = -1

        var authorizationCode: String? = null
        var actionValue: String? = null
        var task_type: String? = null
        var grid_id: String? = null
        var grid_latitude: Double? = null
        var grid_longitude: Double? = null
        var xfe_latitude: Double? = null
        var xfe_longitude: Double? = null
        var user_rec_type: String? = null
        var page_no: Int? = null

        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                0 -> {
                    authorizationCode = nullableStringAdapter.fromJson(reader)
                    // A key present with an explicit null still clears its bit, so that null is
                    // kept rather than treated as absent.
                    mask = mask and 0b1.inv()
                }

                1 -> {
                    actionValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b10.inv()
                }

                2 -> {
                    task_type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }

                3 -> {
                    grid_id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b1000.inv()
                }

                4 -> {
                    grid_latitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0b10000.inv()
                }

                5 -> {
                    grid_longitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0b100000.inv()
                }

                6 -> {
                    xfe_latitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0b1000000.inv()
                }

                7 -> {
                    xfe_longitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0b10000000.inv()
                }

                8 -> {
                    user_rec_type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b100000000.inv()
                }

                9 -> {
                    page_no = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0b1000000000.inv()
                }

                -1 -> {
                    // Index -1 means the name matched nothing in options, so unknown keys are
                    // skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xfffffc00 has exactly the low ten bits cleared, meaning every field was seen, so the
        // plain constructor needs no defaults.
        return if (mask == 0xfffffc00.toInt()) {
            XfeTaskResponseData(
                authorizationCode = authorizationCode,
                actionValue = actionValue,
                task_type = task_type,
                grid_id = grid_id,
                grid_latitude = grid_latitude,
                grid_longitude = grid_longitude,
                xfe_latitude = xfe_latitude,
                xfe_longitude = xfe_longitude,
                user_rec_type = user_rec_type,
                page_no = page_no
            )
        } else {
            // The parameters are the ten properties, then the primitive int mask, then the marker
            // type that identifies the synthetic defaults constructor. The lookup result is stored
            // in constructorRef so later calls skip the reflection.
            val localConstructor = this.constructorRef ?: XfeTaskResponseData::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }

            // The constructor substitutes each declared default wherever the field's mask bit is
            // still set. The final null fills the marker slot.
            localConstructor.newInstance(
                authorizationCode,
                actionValue,
                task_type,
                grid_id,
                grid_latitude,
                grid_longitude,
                xfe_latitude,
                xfe_longitude,
                user_rec_type,
                page_no,
                mask,
                null
            )
        }
    }


    override fun toJson(writer: JsonWriter, value_: XfeTaskResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the same order as options, and every field is always emitted
        // whatever its value.
        writer.beginObject()
        writer.name("authorizationCode")
        nullableStringAdapter.toJson(writer, value_.authorizationCode)
        writer.name("actionValue")
        nullableStringAdapter.toJson(writer, value_.actionValue)
        writer.name("task_type")
        nullableStringAdapter.toJson(writer, value_.task_type)
        writer.name("grid_id")
        nullableStringAdapter.toJson(writer, value_.grid_id)
        writer.name("grid_latitude")
        nullableDoubleAdapter.toJson(writer, value_.grid_latitude)
        writer.name("grid_longitude")
        nullableDoubleAdapter.toJson(writer, value_.grid_longitude)
        writer.name("xfe_latitude")
        nullableDoubleAdapter.toJson(writer, value_.xfe_latitude)
        writer.name("xfe_longitude")
        nullableDoubleAdapter.toJson(writer, value_.xfe_longitude)
        writer.name("user_rec_type")
        nullableStringAdapter.toJson(writer, value_.user_rec_type)
        writer.name("page_no")
        nullableIntAdapter.toJson(writer, value_.page_no)
        writer.endObject()
    }


    /**
     * The capacity of 41 equals the exact length of the built string,
     * "GeneratedJsonAdapter(XfeTaskResponseData)".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("XfeTaskResponseData").append(')')
    }

}
