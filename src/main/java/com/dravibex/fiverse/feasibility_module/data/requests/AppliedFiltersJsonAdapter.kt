/*
 * Reads and writes AppliedFilters as a JSON object with the keys circleName, townName, gridId and
 * remarks. fromJson records in a bit mask which keys it read. It calls the primary constructor
 * when all four were present. Otherwise it calls the Kotlin default-arguments constructor, looked
 * up by reflection once and cached, so missing keys take their empty-list defaults. toJson writes
 * all four keys.
 */
package com.dravibex.fiverse.feasibility_module.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AppliedFiltersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppliedFilters>() {
  /**
   * Option indexes 0 to 3 follow this key order and are the values the when branches in fromJson
   * match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "circleName", "townName", "gridId",
      "remarks")

  /**
   * One adapter serves all four list properties, and fromJson rejects a JSON null for any of them.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "circleName")

  /**
   * Volatile, so a constructor found on one thread is visible to others; if two threads race, the
   * lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<AppliedFilters>? = null

  override fun fromJson(reader: JsonReader): AppliedFilters {
    var circleName: List<String>? = null
    var townName: List<String>? = null
    var gridId: List<String>? = null
    var remarks: List<String>? = null
    // Starts with every bit set, and reading property n clears bit n. For example, reading only
    // townName and remarks gives -1 and ~2 and ~8 = 0xfffffff5.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // circleName
          circleName = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "circleName", "circleName", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // townName
          townName = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "townName", "townName", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // gridId
          gridId = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "gridId", "gridId", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          // remarks
          remarks = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "remarks", "remarks", reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four properties were present: use the primary constructor directly
    if (mask0 == 0xfffffff0.toInt()) {
      return AppliedFilters(
          circleName = circleName as List<String>,
          townName = townName as List<String>,
          gridId = gridId as List<String>,
          remarks = remarks as List<String>
      )
    } else {
      // The default-arguments constructor takes the four lists, the mask and a marker. Each bit
      // still set makes it use that property's default and ignore the null passed for it.
      val localConstructor = this.constructorRef ?:
          AppliedFilters::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          circleName,
          townName,
          gridId,
          remarks,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws, so nullable values must go through a nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: AppliedFilters?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("circleName")
    listOfStringAdapter.toJson(writer, value_.circleName)
    writer.name("townName")
    listOfStringAdapter.toJson(writer, value_.townName)
    writer.name("gridId")
    listOfStringAdapter.toJson(writer, value_.gridId)
    writer.name("remarks")
    listOfStringAdapter.toJson(writer, value_.remarks)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AppliedFilters").append(')') }
}
