/*
 * Converts Agreement to and from a JSON object with eight keys through Moshi, handing each value
 * to a nullable adapter for its type, each obtained once at construction. Reading walks the
 * object's keys, keeps each known value in a local and clears that key's bit in a mask, skipping
 * unknown keys. When every key was seen the constructor is called directly; otherwise a reflected
 * defaults constructor, cached in a volatile field, receives the mask so absent fields take their
 * defaults. Writing emits all eight names in a fixed order.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

class AgreementJsonAdapter(moshi: Moshi) : JsonAdapter<Agreement>() {
  /**
   * The position in this list is what selectName returns, so it must match the when branches and
   * the mask bits: index n clears bit 1 shl n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "version", "title",
      "template", "status", "isMandatory", "effectiveDate", "createdOn")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "version")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMandatory")

  /**
   * Cache for the defaults constructor; volatile so a value stored by one thread is seen by
   * others, and two threads racing here only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Agreement>? = null

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "effectiveDate")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Agreement").append(')')
  }

  override fun fromJson(reader: JsonReader): Agreement {
    var result0: Long? = null
    var result1: String? = null
    var result2: String? = null
    var result3: String? = null
    var result4: String? = null
    var result5: Boolean? = null
    var result6: Date? = null
    var result7: Date? = null
    // All bits set means no key seen yet. A key present with an explicit null still clears its
    // bit, so null is passed rather than the default. A repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          result0 = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          result1 = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          result2 = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          result3 = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          result4 = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          result5 = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          result6 = this.nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          result7 = this.nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
      }
    }
    reader.endObject()
    // The low eight bits all cleared means every key was present. For example, a body with only id
    // and title gives -1 and not 1 and not 4, which is 0xfffffffa, so the reflection path below
    // runs.
    if (mask0 == 0xffffff00.toInt()) {
      return Agreement(
        result0,
        result1,
        result2,
        result3,
        result4,
        result5,
        result6,
        result7
      )
    }
    var localConstructor: Constructor<Agreement>? = this.constructorRef
    if (localConstructor == null) {
      localConstructor =
          Agreement::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, Date::class.java, Date::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java)
      this.constructorRef = localConstructor
    }
    // The defaults constructor takes the eight values, the mask and a null marker. Each parameter
    // whose bit is still set gets its default instead of the null passed here.
    return localConstructor.newInstance(
      result0,
      result1,
      result2,
      result3,
      result4,
      result5,
      result6,
      result7,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Agreement?): Unit {
    if(value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableLongAdapter.toJson(writer, value_.id)
    writer.name("version")
    this.nullableStringAdapter.toJson(writer, value_.version)
    writer.name("title")
    this.nullableStringAdapter.toJson(writer, value_.title)
    writer.name("template")
    this.nullableStringAdapter.toJson(writer, value_.template)
    writer.name("status")
    this.nullableStringAdapter.toJson(writer, value_.status)
    writer.name("isMandatory")
    this.nullableBooleanAdapter.toJson(writer, value_.isMandatory)
    writer.name("effectiveDate")
    this.nullableDateAdapter.toJson(writer, value_.effectiveDate)
    writer.name("createdOn")
    this.nullableDateAdapter.toJson(writer, value_.createdOn)
    writer.endObject()
  }
}
