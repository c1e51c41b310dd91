/*
 * Converts MapFilters to and from a JSON object with five numeric fields: maxLat, maxLong, minLat,
 * minLong and zoom. Reading walks the object's names, matches each against a prebuilt options
 * table by index, and parses its value through one shared Double adapter, skipping unknown names.
 * All five fields must be present and non-null or reading throws. Writing emits the five fields in
 * a fixed order and refuses a null value.
 */
package com.dravibex.fiverse.feasibility_module.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MapFiltersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MapFilters>() {
    /**
     * selectName returns an index into this list, so the order must match the when branches 0 to 4
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "maxLat",
        "maxLong",
        "minLat",
        "minLong",
        "zoom"
    )

    /**
     * One adapter for the primitive double type is shared by all five fields.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "maxLat"
    )

    override fun fromJson(reader: JsonReader): MapFilters {
        // Each field starts null so that after the loop a null means the key never appeared, while
        // a key sent as JSON null throws at once.
        var maxLat: Double? = null
        var maxLong: Double? = null
        var minLat: Double? = null
        var minLong: Double? = null
        var zoom: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    // maxLat
                    maxLat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maxLat",
                        "maxLat",
                        reader
                    )
                }

                1 -> {
                    // maxLong
                    maxLong = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maxLong",
                        "maxLong",
                        reader
                    )
                }

                2 -> {
                    // minLat
                    minLat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "minLat",
                        "minLat",
                        reader
                    )
                }

                3 -> {
                    // minLong
                    minLong = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "minLong",
                        "minLong",
                        reader
                    )
                }

                4 -> {
                    // zoom
                    zoom = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "zoom",
                        "zoom",
                        reader
                    )
                }

                -1 -> {
                    // Skipping both the name and its value leaves the reader at the next property,
                    // so an extra key such as "tilt" is ignored without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The first absent field in this order is reported; a body with only maxLat and zoom fails
        // on maxLong.
        return MapFilters(
            maxLat = maxLat ?: throw Util.missingProperty("maxLat", "maxLat", reader),
            maxLong = maxLong ?: throw Util.missingProperty("maxLong", "maxLong", reader),
            minLat = minLat ?: throw Util.missingProperty("minLat", "minLat", reader),
            minLong = minLong ?: throw Util.missingProperty("minLong", "minLong", reader),
            zoom = zoom ?: throw Util.missingProperty("zoom", "zoom", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MapFilters?) {
        if (value_ == null) {
            // A null MapFilters is refused rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always has the same five keys in the same order, whatever order they were read
        // in.
        writer.beginObject()
        writer.name("maxLat")
        doubleAdapter.toJson(writer, value_.maxLat)
        writer.name("maxLong")
        doubleAdapter.toJson(writer, value_.maxLong)
        writer.name("minLat")
        doubleAdapter.toJson(writer, value_.minLat)
        writer.name("minLong")
        doubleAdapter.toJson(writer, value_.minLong)
        writer.name("zoom")
        doubleAdapter.toJson(writer, value_.zoom)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name when it is printed or logged.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("MapFilters")
        append(')')
    }
}
