/*
 * Converts Company objects to and from JSON objects with Moshi, using one delegate adapter per
 * value type taken from the supplied Moshi instance. fromJson reads keys in any order into local
 * variables and records in a bitmask which of the 18 known keys appeared. It then builds a Company
 * through its primary constructor when every key was present, or otherwise through the Kotlin
 * default-argument constructor, which it finds by reflection and caches. toJson writes every
 * property back under the same key names in a fixed order.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * JsonAdapter for [Company].
 */
public class CompanyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Company>() {
  /**
   * selectName returns the index of a matched name in this list, so this order must match the when
   * branches in fromJson, where index n clears bit n of mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "email",
      "mobileNumber", "phoneNumber", "address", "city", "zipCode", "paused", "logoUrl",
      "walletBalance", "proSignUpStatus", "verified", "status", "isPaidLeadsEnable",
      "emailValidated", "isBlocked", "profileType")

  /**
   * Shared by id, mobileNumber and phoneNumber; the last argument is the property name Moshi puts
   * in its error messages.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * One String adapter serves all eight string properties, and the Boolean adapter below likewise
   * serves all five Boolean properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableCityAdapter: JsonAdapter<City?> = moshi.adapter(City::class.java, emptySet(),
      "city")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "paused")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "walletBalance")

  @Volatile
  private var constructorRef: Constructor<Company>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Company").append(')')
  }

  override fun fromJson(reader: JsonReader): Company? {
    var id: Long? = null
    var name: String? = null
    var email: String? = null
    var mobileNumber: Long? = null
    var phoneNumber: Long? = null
    var address: String? = null
    var city: City? = null
    var zipCode: String? = null
    var paused: Boolean? = null
    var logoUrl: String? = null
    var walletBalance: Double? = null
    var proSignUpStatus: String? = null
    var verified: Boolean? = null
    var status: String? = null
    var isPaidLeadsEnable: Boolean? = null
    var emailValidated: Boolean? = null
    var isBlocked: Boolean? = null
    var profileType: String? = null
    // All 32 bits start set, and each key that is read clears its own bit, so a set bit among the
    // low 18 means that property never appeared in the JSON. A key present with an explicit null
    // still clears its bit, so null is passed instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = nullableLongAdapter.fromJson(reader)
            // Example: -1 and 0xfffffffe clears bit 0 and leaves the rest set, marking id as
            // present.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            name = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            email = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            mobileNumber = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            phoneNumber = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            address = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            city = nullableCityAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            zipCode = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            paused = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            logoUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
            walletBalance = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
            proSignUpStatus = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
            verified = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
            status = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
            isPaidLeadsEnable = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
            emailValidated = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
            isBlocked = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
            profileType = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffdffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when bits 0 through 17 are all cleared, meaning every key appeared. For
    // example, if only name was missing, bit 1 stays set, mask0 is 0xfffc0002, and the reflective
    // branch runs.
    if (mask0 == 0xfffc0000.toInt()) {
      return Company(
          id = id,
          name = name,
          email = email,
          mobileNumber = mobileNumber,
          phoneNumber = phoneNumber,
          address = address,
          city = city,
          zipCode = zipCode,
          paused = paused,
          logoUrl = logoUrl,
          walletBalance = walletBalance,
          proSignUpStatus = proSignUpStatus,
          verified = verified,
          status = status,
          isPaidLeadsEnable = isPaidLeadsEnable,
          emailValidated = emailValidated,
          isBlocked = isBlocked,
          profileType = profileType,
      )
    } else {
      // The default-argument constructor takes the 18 property parameters plus an Int bitmask and
      // a DefaultConstructorMarker; each parameter whose bit is still set gets Company's declared
      // default instead of the passed value.
      val localConstructor: Constructor<Company> = this.constructorRef ?:
          Company::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, Long::class.javaObjectType,
          Long::class.javaObjectType, String::class.java, City::class.java, String::class.java,
          Boolean::class.javaObjectType, String::class.java, Double::class.javaObjectType,
          String::class.java, Boolean::class.javaObjectType, String::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.constructorRef = it }
      // mask0 is passed unchanged and the marker slot takes null; the argument order must stay
      // identical to the type list given to getDeclaredConstructor above.
      return localConstructor.newInstance(
          id,
          name,
          email,
          mobileNumber,
          phoneNumber,
          address,
          city,
          zipCode,
          paused,
          logoUrl,
          walletBalance,
          proSignUpStatus,
          verified,
          status,
          isPaidLeadsEnable,
          emailValidated,
          isBlocked,
          profileType,
          mask0,
          null,
      )
    }
  }

  /**
   * Rejects null instead of writing it; callers that need null output must use the nullSafe()
   * wrapper that the message names.
   */
  override fun toJson(writer: JsonWriter, value_: Company?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 18 keys are written in options order, each through the same delegate used for reading,
    // so the output reads back through fromJson. Whether null values appear in the output depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("mobileNumber")
    nullableLongAdapter.toJson(writer, value_.mobileNumber)
    writer.name("phoneNumber")
    nullableLongAdapter.toJson(writer, value_.phoneNumber)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("city")
    nullableCityAdapter.toJson(writer, value_.city)
    writer.name("zipCode")
    nullableStringAdapter.toJson(writer, value_.zipCode)
    writer.name("paused")
    nullableBooleanAdapter.toJson(writer, value_.paused)
    writer.name("logoUrl")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("walletBalance")
    nullableDoubleAdapter.toJson(writer, value_.walletBalance)
    writer.name("proSignUpStatus")
    nullableStringAdapter.toJson(writer, value_.proSignUpStatus)
    writer.name("verified")
    nullableBooleanAdapter.toJson(writer, value_.verified)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("isPaidLeadsEnable")
    nullableBooleanAdapter.toJson(writer, value_.isPaidLeadsEnable)
    writer.name("emailValidated")
    nullableBooleanAdapter.toJson(writer, value_.emailValidated)
    writer.name("isBlocked")
    nullableBooleanAdapter.toJson(writer, value_.isBlocked)
    writer.name("profileType")
    nullableStringAdapter.toJson(writer, value_.profileType)
    writer.endObject()
  }
}
