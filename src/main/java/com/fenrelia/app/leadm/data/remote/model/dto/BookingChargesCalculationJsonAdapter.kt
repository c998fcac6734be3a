/*
 * Reads and writes BookingChargesCalculation as JSON through Moshi. fromJson matches each key to
 * an index in options, parses the value with the shared String or Double adapter and clears that
 * key's bit in mask0; unknown keys are skipped. When all seven keys were seen, the constructor is
 * called directly; otherwise the defaults constructor is looked up by reflection once and cached
 * in constructorRef. toJson writes all seven names in a fixed order.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookingChargesCalculationJsonAdapter(moshi: Moshi) : JsonAdapter<BookingChargesCalculation>()
    {
  /**
   * A name's position in this list is its branch number in fromJson, so reordering names here
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bookingChargeType",
      "bookingChargeAmount", "htrChargeType", "htrChargeAmount", "totalAmountToBeCollected",
      "htrAmount", "providerAmount")

  /**
   * One String adapter serves both charge-type fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bookingChargeType")

  /**
   * The boxed Double type matches the nullable amounts; this one adapter serves all five of them.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "bookingChargeAmount")

  @Volatile
  private var constructorRef: Constructor<BookingChargesCalculation>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BookingChargesCalculation").append(')') }

  override fun fromJson(reader: JsonReader): BookingChargesCalculation {
    var bookingChargeType: String? = null
    var bookingChargeAmount: Double? = null
    var htrChargeType: String? = null
    var htrChargeAmount: Double? = null
    var totalAmountToBeCollected: Double? = null
    var htrAmount: Double? = null
    var providerAmount: Double? = null
    var mask0 = -1
    reader.beginObject()
    // A repeated key overwrites the earlier value and clears the same bit again, so the last
    // occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bookingChargeType = nullableStringAdapter.fromJson(reader)
          // Each branch clears the bit matching its index; for example, index 2, "htrChargeType",
          // ANDs with 0xfffffffb to clear bit 2.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          bookingChargeAmount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          htrChargeType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          htrChargeAmount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          totalAmountToBeCollected = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          htrAmount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          providerAmount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has its low seven bits cleared, so this holds only when every key appeared; if
    // only "providerAmount" is missing, bit 6 stays set, mask0 is 0xffffffc0 and the reflective
    // path runs.
    if (mask0 == 0xffffff80.toInt()) {
      return BookingChargesCalculation(
          bookingChargeType = bookingChargeType,
          bookingChargeAmount = bookingChargeAmount,
          htrChargeType = htrChargeType,
          htrChargeAmount = htrChargeAmount,
          totalAmountToBeCollected = totalAmountToBeCollected,
          htrAmount = htrAmount,
          providerAmount = providerAmount
      )
    } else {
      // The signature is the seven fields, then the int mask and the marker type; a thread racing
      // the cache only repeats the lookup.
      val localConstructor = constructorRef ?:
          BookingChargesCalculation::class.java.getDeclaredConstructor(String::class.java,
          Double::class.javaObjectType, String::class.java, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      // Set bits in the mask tell the constructor which parameters take their defaults; null fills
      // the marker slot.
      return localConstructor.newInstance(
          bookingChargeType,
          bookingChargeAmount,
          htrChargeType,
          htrChargeAmount,
          totalAmountToBeCollected,
          htrAmount,
          providerAmount,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: BookingChargesCalculation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookingChargeType")
    nullableStringAdapter.toJson(writer, value.bookingChargeType)
    writer.name("bookingChargeAmount")
    nullableDoubleAdapter.toJson(writer, value.bookingChargeAmount)
    writer.name("htrChargeType")
    nullableStringAdapter.toJson(writer, value.htrChargeType)
    writer.name("htrChargeAmount")
    nullableDoubleAdapter.toJson(writer, value.htrChargeAmount)
    writer.name("totalAmountToBeCollected")
    nullableDoubleAdapter.toJson(writer, value.totalAmountToBeCollected)
    writer.name("htrAmount")
    nullableDoubleAdapter.toJson(writer, value.htrAmount)
    writer.name("providerAmount")
    nullableDoubleAdapter.toJson(writer, value.providerAmount)
    writer.endObject()
  }
}
