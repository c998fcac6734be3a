/*
 * Converts between a JSON object and a ProOnboard with Moshi, field by field, with no reflection
 * over properties. fromJson matches each key against a fixed name table and decodes its value with
 * one of three shared nullable adapters. It records in a bitmask which keys were seen. If all
 * fourteen keys appeared, it calls the ProOnboard constructor directly. Otherwise it calls,
 * through reflection, a cached Kotlin defaults constructor that fills in the missing ones. toJson
 * writes the same fourteen names in the same order.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProOnboardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProOnboard>() {
  /**
   * The position of each name here is the index selectName returns, and that index is also the bit
   * cleared in mask0, so reordering this list breaks both the when branches and the expected mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "companyName", "userName",
      "uname", "email", "mobileNumber", "address", "cityDTO", "zipCode", "startYear",
      "serviceDetails", "locationDetails", "source", "proOnboardStatus")

  /**
   * One Long adapter serves id, mobileNumber and startYear; it yields null for a JSON null instead
   * of throwing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "companyName")

  /**
   * This decodes the property city, which travels under the JSON key cityDTO on both reading and
   * writing.
   */
  private val nullableCityAdapter: JsonAdapter<City?> = moshi.adapter(City::class.java, emptySet(),
      "city")

  /**
   * Caches the reflective defaults constructor after the first partial object. If two threads
   * race, each may look it up, and the later store simply replaces the earlier one.
   */
  @Volatile
  private var constructorRef: Constructor<ProOnboard>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ProOnboard)"

  override fun fromJson(reader: JsonReader): ProOnboard? {
    var id: Long? = null
    var companyName: String? = null
    var userName: String? = null
    var uname: String? = null
    var email: String? = null
    var mobileNumber: Long? = null
    var address: String? = null
    var city: City? = null
    var zipCode: String? = null
    var startYear: Long? = null
    var serviceDetails: String? = null
    var locationDetails: String? = null
    var source: String? = null
    var proOnboardStatus: String? = null
    // Each bit still set marks a field absent from the JSON, which then keeps its default.
    var mask0 = -1
    // A top-level JSON null makes beginObject throw here, so callers needing null must wrap this
    // adapter with nullSafe.
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is decoded again and overwrites the earlier value; its bit is already
      // clear, so the mask is unaffected.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so the property is set to null instead of
          // receiving its default.
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          companyName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          userName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          uname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          mobileNumber = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          city = nullableCityAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          zipCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          startYear = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          serviceDetails = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          locationDetails = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          source = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          proOnboardStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed too, or the next selectName would read it instead of a
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all 14 keys present, bits 0 to 13 of -1 are cleared, giving 0xffffc000. For {"id":5},
    // only bit 0 clears, so mask0 is 0xfffffffe and the defaults path is taken.
    if (mask0 == 0xffffc000.toInt()) {
      return ProOnboard(
          id = id,
          companyName = companyName,
          userName = userName,
          uname = uname,
          email = email,
          mobileNumber = mobileNumber,
          address = address,
          city = city,
          zipCode = zipCode,
          startYear = startYear,
          serviceDetails = serviceDetails,
          locationDetails = locationDetails,
          source = source,
          proOnboardStatus = proOnboardStatus
      )
    } else {
      // Some fields were missing, so go through the defaults-aware synthetic constructor.
      val localConstructor: Constructor<ProOnboard> = this.constructorRef
          ?: ProOnboard::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Long::class.javaObjectType, String::class.java, City::class.java, String::class.java,
              Long::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The defaults constructor replaces each argument whose mask bit is still set with its
      // declared default. The trailing null fills the marker parameter that sets this overload
      // apart.
      return localConstructor.newInstance(
          id,
          companyName,
          userName,
          uname,
          email,
          mobileNumber,
          address,
          city,
          zipCode,
          startYear,
          serviceDetails,
          locationDetails,
          source,
          proOnboardStatus,
          mask0,
          null
      )
    }
  }

  /**
   * Every one of the fourteen names is written, and a null property is passed on as null. Whether
   * it then appears in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ProOnboard?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("companyName")
    nullableStringAdapter.toJson(writer, value.companyName)
    writer.name("userName")
    nullableStringAdapter.toJson(writer, value.userName)
    writer.name("uname")
    nullableStringAdapter.toJson(writer, value.uname)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("mobileNumber")
    nullableLongAdapter.toJson(writer, value.mobileNumber)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.name("cityDTO")
    nullableCityAdapter.toJson(writer, value.city)
    writer.name("zipCode")
    nullableStringAdapter.toJson(writer, value.zipCode)
    writer.name("startYear")
    nullableLongAdapter.toJson(writer, value.startYear)
    writer.name("serviceDetails")
    nullableStringAdapter.toJson(writer, value.serviceDetails)
    writer.name("locationDetails")
    nullableStringAdapter.toJson(writer, value.locationDetails)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value.source)
    writer.name("proOnboardStatus")
    nullableStringAdapter.toJson(writer, value.proOnboardStatus)
    writer.endObject()
  }
}
