/*
 * Converts between a JSON object of eleven optional counters and a Statistics value with Moshi.
 * Each known key is decoded by a single shared nullable Long adapter, and its bit is cleared in a
 * mask. Unknown keys are skipped. If every key was present, the constructor is called directly.
 * Otherwise, a cached Kotlin defaults constructor is called through reflection, so absent counters
 * take their declared defaults. toJson writes all eleven names back in the same fixed order.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatisticsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Statistics>() {
  /**
   * Each name's position is both the index returned by selectName and the mask bit for that field,
   * so inserting or reordering names here means renumbering every branch and the full-mask
   * constant.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalJobsToday",
      "totalVisitsToday", "totalFollowupsToday", "totalJobsTomorrow", "totalVisitsTomorrow",
      "totalFollowupsTomorrow", "totalUpcoming", "totalOverDue", "totalClosed",
      "totalWorkOrderOpportunities", "totalAllLeads")

  /**
   * Every counter is a nullable Long, so this one adapter decodes and encodes all eleven fields. A
   * JSON null becomes null rather than an error.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "totalJobsToday")

  /**
   * Filled on first use by the defaults path and reused afterwards; a race between threads only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Statistics>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Statistics)"

  override fun fromJson(reader: JsonReader): Statistics? {
    var totalJobsToday: Long? = null
    var totalVisitsToday: Long? = null
    var totalFollowupsToday: Long? = null
    var totalJobsTomorrow: Long? = null
    var totalVisitsTomorrow: Long? = null
    var totalFollowupsTomorrow: Long? = null
    var totalUpcoming: Long? = null
    var totalOverDue: Long? = null
    var totalClosed: Long? = null
    var totalWorkOrderOpportunities: Long? = null
    var totalAllLeads: Long? = null
    // Each bit still set marks a field absent from the JSON, which then keeps its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options. A duplicate key overwrites the earlier
      // value and clears an already cleared bit.
      when (reader.selectName(options)) {
        0 -> {
          // A key present with a null value still counts as present, so the result holds null, not
          // the field's default.
          totalJobsToday = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          totalVisitsToday = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          totalFollowupsToday = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          totalJobsTomorrow = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          totalVisitsTomorrow = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          totalFollowupsTomorrow = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          totalUpcoming = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          totalOverDue = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          totalClosed = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          totalWorkOrderOpportunities = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          totalAllLeads = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves the unmatched name unread, so both the name and its value must be
          // skipped before the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 through 10 of -1 leaves 0xfffff800. For {"totalClosed":3}, only bit 8
    // clears, so mask0 is 0xfffffeff and the reflective path runs.
    if (mask0 == 0xfffff800.toInt()) {
      return Statistics(
          totalJobsToday = totalJobsToday,
          totalVisitsToday = totalVisitsToday,
          totalFollowupsToday = totalFollowupsToday,
          totalJobsTomorrow = totalJobsTomorrow,
          totalVisitsTomorrow = totalVisitsTomorrow,
          totalFollowupsTomorrow = totalFollowupsTomorrow,
          totalUpcoming = totalUpcoming,
          totalOverDue = totalOverDue,
          totalClosed = totalClosed,
          totalWorkOrderOpportunities = totalWorkOrderOpportunities,
          totalAllLeads = totalAllLeads
      )
    } else {
      // Some fields were missing, so go through the defaults-aware synthetic constructor.
      val localConstructor: Constructor<Statistics> = this.constructorRef
          ?: Statistics::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
              Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
              Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
              Long::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The eleven values go in declaration order, followed by mask0 to tell the constructor which
      // ones to replace with defaults, then null for the marker parameter.
      return localConstructor.newInstance(
          totalJobsToday,
          totalVisitsToday,
          totalFollowupsToday,
          totalJobsTomorrow,
          totalVisitsTomorrow,
          totalFollowupsTomorrow,
          totalUpcoming,
          totalOverDue,
          totalClosed,
          totalWorkOrderOpportunities,
          totalAllLeads,
          mask0,
          null
      )
    }
  }

  /**
   * A null argument throws instead of writing JSON null. Every counter name is always emitted,
   * with null values left to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: Statistics?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalJobsToday")
    nullableLongAdapter.toJson(writer, value.totalJobsToday)
    writer.name("totalVisitsToday")
    nullableLongAdapter.toJson(writer, value.totalVisitsToday)
    writer.name("totalFollowupsToday")
    nullableLongAdapter.toJson(writer, value.totalFollowupsToday)
    writer.name("totalJobsTomorrow")
    nullableLongAdapter.toJson(writer, value.totalJobsTomorrow)
    writer.name("totalVisitsTomorrow")
    nullableLongAdapter.toJson(writer, value.totalVisitsTomorrow)
    writer.name("totalFollowupsTomorrow")
    nullableLongAdapter.toJson(writer, value.totalFollowupsTomorrow)
    writer.name("totalUpcoming")
    nullableLongAdapter.toJson(writer, value.totalUpcoming)
    writer.name("totalOverDue")
    nullableLongAdapter.toJson(writer, value.totalOverDue)
    writer.name("totalClosed")
    nullableLongAdapter.toJson(writer, value.totalClosed)
    writer.name("totalWorkOrderOpportunities")
    nullableLongAdapter.toJson(writer, value.totalWorkOrderOpportunities)
    writer.name("totalAllLeads")
    nullableLongAdapter.toJson(writer, value.totalAllLeads)
    writer.endObject()
  }
}
