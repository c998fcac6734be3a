/*
 * Converts WorkOrderMini to and from JSON for Moshi. fromJson walks the object once and matches
 * each key against a fixed name table. For each match it reads the value with a shared per-type
 * adapter and clears that property's bit in a mask. When all twelve keys were seen it calls the
 * primary constructor. Otherwise it calls, through a cached reflective constructor, the one that
 * fills in declared defaults for properties whose bit is still set. toJson writes the properties
 * back under the same names and in the same order.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date
import java.util.Objects

class WorkOrderMiniJsonAdapter(moshi: Moshi) : JsonAdapter<WorkOrderMini>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches and bit values in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "companyId", "customerName", "createdOn", "scheduledOn", "latestScheduleStartTime", "status", "serviceName", "location","totalAmount", "scheduleType", "isReported")

    /**
     * Shared by id, companyId and totalAmount; the string adapter below likewise serves four
     * properties.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "customerName")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "createdOn")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isReported")

    @Volatile
    private var constructorRef: Constructor<WorkOrderMini>? = null

    override fun fromJson(reader: JsonReader): WorkOrderMini? {
        var id: Long? = null
        var companyId: Long? = null
        var customerName: String? = null
        var createdOn: Date? = null
        var scheduledOn: Date? = null
        var latestScheduleStartTime: Date? = null
        var status: String? = null
        var serviceName: String? = null
        var location: String? = null
        var totalAmount: Long? = null
        var scheduleType : String? = null
        // Starts at false, matching the property's declared default.
        var isReported : Boolean? = false

        // A cleared bit marks a property read from JSON; set bits fall back to defaults.
        var mask0 = -1

        reader.beginObject()
        // Keys may arrive in any order. A duplicate key overwrites the earlier value and clears
        // the same bit again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    companyId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    customerName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    createdOn = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    scheduledOn = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    latestScheduleStartTime = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    serviceName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    totalAmount = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    scheduleType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    isReported = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                -1 -> {
                    // selectName returns -1 for a name not in options. The name and its whole
                    // value, nested content included, are skipped, so unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The twelve properties use bits 1 through 2048, so when every key was present those low
        // twelve bits are cleared and -1 becomes -4096. If only isReported is absent, bit 2048
        // stays set, mask0 is -2048 and the else branch runs.
        return if (mask0 == -4096) {
            WorkOrderMini(id, companyId, customerName, createdOn, scheduledOn, latestScheduleStartTime, status, serviceName, location,totalAmount, scheduleType,isReported)
        } else {
            // Looks up the constructor that takes the twelve values plus an int mask and a marker.
            // That constructor substitutes declared defaults for parameters whose mask bit is set.
            val localConstructor: Constructor<WorkOrderMini> = this.constructorRef ?:
            WorkOrderMini::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                Long::class.javaObjectType, String::class.java, Date::class.java, Date::class.java, Date::class.java, String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,String::class.java,Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker slot.
            localConstructor.newInstance( id, companyId, customerName, createdOn, scheduledOn, latestScheduleStartTime, status, serviceName, location,totalAmount, scheduleType,isReported, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WorkOrderMini?) {
        // A null value throws here with this message, so callers that need null support must wrap
        // this adapter in nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        // Each property is passed to its adapter even when null, in the same order as the options
        // table. Whether a null pair appears in the output is left to the writer.
        nullableLongAdapter.toJson(writer, value_!!.id)
        writer.name("companyId")
        nullableLongAdapter.toJson(writer, value_.companyId)
        writer.name("customerName")
        nullableStringAdapter.toJson(writer, value_.customerName)
        writer.name("createdOn")
        nullableDateAdapter.toJson(writer, value_.createdOn)
        writer.name("scheduledOn")
        nullableDateAdapter.toJson(writer, value_.scheduledOn)
        writer.name("latestScheduleStartTime")
        nullableDateAdapter.toJson(writer, value_.latestScheduleStartTime)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("serviceName")
        nullableStringAdapter.toJson(writer, value_.serviceName)


        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("totalAmount")
        nullableLongAdapter.toJson(writer, value_.totalAmount)

        writer.name("scheduleType")
        nullableStringAdapter.toJson(writer, value_.scheduleType)

        writer.name("isReported")
        nullableBooleanAdapter.toJson(writer, value_.isReported)

        writer.endObject()
    }

    override fun toString(): String {
        // Names this adapter and its target type for debugging output.
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("WorkOrderMini").append(')').toString()
    }
}
