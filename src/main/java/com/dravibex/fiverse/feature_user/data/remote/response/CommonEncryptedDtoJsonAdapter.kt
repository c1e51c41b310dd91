/*
 * Moshi adapter that reads and writes CommonEncryptedDto<T> as a JSON object with the keys param1,
 * param2 and param3. The constructor resolves a String adapter for the first two keys and an
 * adapter for the single type argument T. fromJson records in a bit mask which keys appeared. When
 * all three were seen it builds the object directly; otherwise it uses Kotlin's defaults-taking
 * constructor, which is looked up once and cached in constructorRef. toJson always writes all
 * three keys, including null values.
 */
package com.dravibex.fiverse.feature_user.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
class CommonEncryptedDtoJsonAdapter<T> : JsonAdapter<CommonEncryptedDto<T>> {
  private val options: JsonReader.Options =
      JsonReader.Options.of("param1", "param2", "param3")

  private val nullableStringAdapter: JsonAdapter<String?>

  private val nullableTNullableAnyAdapter: JsonAdapter<T?>

  @Volatile
  private var constructorRef: Constructor<CommonEncryptedDto<T>>? = null

  public constructor(moshi: Moshi, types: Array<Type>) {
    // Exactly one type argument is needed, matching T.
    require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    this.nullableStringAdapter =
        moshi.adapter(String::class.java, emptySet(), "param1")

    this.nullableTNullableAnyAdapter =
        moshi.adapter<T?>(types[0], emptySet(), "param3")
  }

  public override fun fromJson(reader: JsonReader): CommonEncryptedDto<T> {
    var param1: String? = null

    var param2: String? = null

    var param3: T? = null

    // Starts as all ones; reading a key clears its bit (param1 bit 0, param2 bit 1, param3 bit 2).
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          param1 = nullableStringAdapter.fromJson(reader)

          mask = mask and (1.inv())
        }
        1 -> {
          param2 = nullableStringAdapter.fromJson(reader)

          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          param3 = nullableTNullableAnyAdapter.fromJson(reader)

          mask = mask and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared. For example, when only param1 and param3 are
    // present the mask is 0xfffffffa, so the else branch runs and param2 takes its default.
    return if (mask == 0xfffffff8.toInt()) {
      CommonEncryptedDto<T>(
          param1 = param1,
          param2 = param2,
          param3 = param3
      )
    } else {
      val localConstructor: Constructor<CommonEncryptedDto<T>> = this.constructorRef ?:
          (CommonEncryptedDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Any::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<CommonEncryptedDto<T>>).also { this.constructorRef = it }
      localConstructor.newInstance(
          param1,
          param2,
          param3,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CommonEncryptedDto<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("param1")
    nullableStringAdapter.toJson(writer, value_.param1)

    writer.name("param2")
    nullableStringAdapter.toJson(writer, value_.param2)

    writer.name("param3")
    nullableTNullableAnyAdapter.toJson(writer, value_.param3)

    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CommonEncryptedDto").append(')') }
}
