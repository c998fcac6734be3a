/*
 * Reads and writes AgreementsDTO as JSON through Moshi. fromJson scans the object, passes the
 * "data" value to a list adapter Moshi builds for List<Agreement>, and skips any other key. A
 * bitmask records whether "data" was found and picks between a direct constructor call and a
 * reflective call to the defaults constructor, cached across calls. toJson always writes the
 * "data" name and then the list.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Agreement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AgreementsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AgreementsDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableListOfAgreementAdapter: JsonAdapter<List<Agreement>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Agreement::class.java),
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<AgreementsDTO>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AgreementsDTO").append(')') }

  override fun fromJson(reader: JsonReader): AgreementsDTO {
    var data: List<Agreement>? = null
    // A set bit means that parameter was absent from the JSON and should take its default; -1
    // starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableListOfAgreementAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when bit 0 was cleared, meaning "data" was present, so every argument is known.
    if (mask0 == 0xfffffffe.toInt()) {
      return AgreementsDTO(
          data = data
      )
    } else {
      // The defaults constructor takes the arguments plus the int mask and a marker; the lookup is
      // cached in the volatile field.
      val localConstructor = constructorRef ?:
          AgreementsDTO::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ constructorRef = it }
      return localConstructor.newInstance(
          data,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: AgreementsDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfAgreementAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
