/*
 * Reads and writes AuthUser as a JSON object with four keys, handing the token, user, company list
 * and onboarding object to nullable Moshi adapters obtained once at construction. Parsing records
 * in a bitmask which keys appeared. It then calls the plain constructor when all four did, and
 * otherwise a cached reflected constructor that fills the absent ones with their null defaults.
 * Serialising writes all four names in declaration order.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AuthUserJsonAdapter(moshi: Moshi) : JsonAdapter<AuthUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("authToken", "user", "companies",
      "proOnboardDTO")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "authToken")

  private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(),
      "user")

  /**
   * The adapter is requested for the parameterized type MutableList<Company>, so each element goes
   * through Moshi's Company adapter.
   */
  private val nullableMutableListOfCompanyAdapter: JsonAdapter<MutableList<Company>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Company::class.java),
      emptySet(), "companies")

  @Volatile
  private var constructorRef: Constructor<AuthUser>? = null

  private val nullableProOnboardAdapter: JsonAdapter<ProOnboard?> = moshi.adapter(ProOnboard::class.java,
      emptySet(), "proOnboardDTO")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("AuthUser").append(')')
  }

  override fun fromJson(reader: JsonReader): AuthUser {
    var result0: String? = null
    var result1: User? = null
    var result2: MutableList<Company>? = null
    var result3: ProOnboard? = null
    // Bit n (value 1 shl n) stands for option index n, and -1 means none seen yet. An unknown key,
    // handled in the -1 branch, leaves the mask unchanged.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          result0 = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          result1 = this.nullableUserAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          result2 = this.nullableMutableListOfCompanyAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          result3 = this.nullableProOnboardAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the low four bits matter: 0xfffffff0 means all four keys appeared. A body with only
    // authToken leaves mask0 at 0xfffffffe, so the defaults constructor runs and user, companies
    // and proOnboardDTO become null.
    if (mask0 == 0xfffffff0.toInt()) {
      return AuthUser(
        result0,
        result1,
        result2,
        result3
      )
    }
    // The volatile field is read once into a local so the check and the call use one value; a race
    // between threads only repeats the reflective lookup.
    var localConstructor: Constructor<AuthUser>? = this.constructorRef
    if (localConstructor == null) {
      localConstructor =
          AuthUser::class.java.getDeclaredConstructor(String::class.java, User::class.java,
          MutableList::class.java, ProOnboard::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java)
      this.constructorRef = localConstructor
    }
    return localConstructor.newInstance(
      result0,
      result1,
      result2,
      result3,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthUser?): Unit {
    if(value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authToken")
    this.nullableStringAdapter.toJson(writer, value_.authToken)
    writer.name("user")
    this.nullableUserAdapter.toJson(writer, value_.user)
    writer.name("companies")
    this.nullableMutableListOfCompanyAdapter.toJson(writer, value_.companies)
    writer.name("proOnboardDTO")
    this.nullableProOnboardAdapter.toJson(writer, value_.proOnboardDTO)
    writer.endObject()
  }
}
