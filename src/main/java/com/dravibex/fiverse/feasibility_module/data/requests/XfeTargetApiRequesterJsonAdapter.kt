/*
 * Converts XfeTargetApiRequester to and from JSON with Moshi, passing each value to a per-type
 * adapter built from the supplied Moshi instance. fromJson records in a bit mask which defaulted
 * properties appeared. It then calls either the primary constructor or a defaults constructor
 * found by reflection, so absent properties take their declared defaults. toJson writes all five
 * properties back in a fixed order.
 */
package com.dravibex.fiverse.feasibility_module.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class XfeTargetApiRequesterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<XfeTargetApiRequester>() {
    /**
     * The name order fixes the indices that selectName returns, which the when branches in
     * fromJson match on, so reordering it would send values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mapFilters", "tableView", "isSecured", "filterCriteria", "category"
    )

    private val mapFiltersAdapter: JsonAdapter<MapFilters> =
        moshi.adapter(MapFilters::class.java, emptySet(), "mapFilters")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "tableView")

    private val nullableAppliedFiltersAdapter: JsonAdapter<AppliedFilters?> =
        moshi.adapter(AppliedFilters::class.java, emptySet(), "filterCriteria")

    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "category"
        )

    /**
     * Caches the defaults constructor after its first reflective lookup; volatile makes the cached
     * reference visible across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<XfeTargetApiRequester>? = null

    override fun fromJson(reader: JsonReader): XfeTargetApiRequester {
        var mapFilters: MapFilters? = null
        var tableView: Boolean? = null
        // Placeholder only: when isSecured is absent its mask bit stays set, and the constructor's
        // default replaces this value.
        var isSecured: Boolean = false
        var filterCriteria: AppliedFilters? = null
        var category: List<String?>? = null
        // All bits start set; bits 0x4, 0x8 and 0x10 match constructor parameters isSecured,
        // filterCriteria and category, and each is cleared when its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required property throws here, while a key that
                    // never appears is caught after the loop.
                    mapFilters = mapFiltersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mapFilters", "mapFilters", reader
                    )
                }

                1 -> {
                    tableView =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "tableView",
                            "tableView",
                            reader
                        )
                }

                2 -> {
                    isSecured =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isSecured",
                            "isSecured",
                            reader
                        )
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    filterCriteria = nullableAppliedFiltersAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    category = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 is -1 with bits 0x1c cleared, so it matches only when all three defaulted
        // keys were present. For example, input with only mapFilters, tableView and isSecured
        // leaves mask0 at 0xfffffffb, so the reflective path runs and the two filter fields take
        // their defaults.
        if (mask0 == 0xffffffe3.toInt()) {
// All parameters with defaults are set, invoke the constructor directly
            return XfeTargetApiRequester(
                mapFilters = mapFilters ?: throw Util.missingProperty(
                    "mapFilters", "mapFilters", reader
                ),
                tableView = tableView ?: throw Util.missingProperty(
                    "tableView", "tableView", reader
                ),
                isSecured = isSecured,
                filterCriteria = filterCriteria,
                category = category,
            )
        } else {
// Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor =
                this.constructorRef ?: XfeTargetApiRequester::class.java.getDeclaredConstructor(
                    MapFilters::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    AppliedFilters::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The defaults constructor treats each bit still set in mask0 as a request to use that
            // parameter's declared default.
            return localConstructor.newInstance(
                mapFilters ?: throw Util.missingProperty(
                    "mapFilters", "mapFilters", reader
                ),
                tableView ?: throw Util.missingProperty(
                    "tableView", "tableView", reader
                ),
                /* isSecured = */ isSecured,
                /* filterCriteria = */ filterCriteria,
                /* category = */ category,
                /* mask1 = */ mask0,
                /* constructorMarker = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: XfeTargetApiRequester?) {
        // Null is rejected rather than written as JSON null; callers must wrap the adapter with
        // nullSafe for that.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // Every property is written, including null filterCriteria and category, which are handed
        // to their nullable adapters as null.
        writer.name("mapFilters")
        mapFiltersAdapter.toJson(writer, value_.mapFilters)
        writer.name("tableView")
        booleanAdapter.toJson(writer, value_.tableView)
        writer.name("isSecured")
        booleanAdapter.toJson(writer, value_.isSecured)
        writer.name("filterCriteria")
        nullableAppliedFiltersAdapter.toJson(writer, value_.filterCriteria)
        writer.name("category")
        nullableListOfNullableStringAdapter.toJson(writer, value_.category)
        writer.endObject()
    }

    /**
     * A capacity of 43 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("XfeTargetApiRequester").append(')')
    }
}
