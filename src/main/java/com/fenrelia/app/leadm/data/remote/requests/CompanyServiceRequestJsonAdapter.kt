/*
 * Converts CompanyServiceRequest to and from a JSON object, handing each of the four values to a
 * nullable adapter fetched from Moshi at construction. fromJson takes keys in any order, skips
 * unknown ones and clears one mask bit per key read. When a key was absent it calls the defaults
 * constructor, found by reflection and cached, so missing fields get their declared defaults.
 * toJson writes all four names in a fixed order.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.fenrelia.app.leadm.data.remote.model.LatLng
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Objects
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("DEPRECATION")
class CompanyServiceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyServiceRequest>() {
    override fun toString(): String {
        // 43 is only the builder's starting capacity; the result is
        // GeneratedJsonAdapter(CompanyServiceRequest).
        return StringBuilder(43).append("GeneratedJsonAdapter(").append("CompanyServiceRequest").append(')').toString()
    }
    private val options: JsonReader.Options
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?>
    private val nullableLatLngAdapter: JsonAdapter<LatLng?>
    private val nullableLongAdapter: JsonAdapter<Long?>
    private val nullableStringAdapter: JsonAdapter<String?>
    /**
     * Cached reflective constructor; volatile so one thread's lookup is seen by others, and a race
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CompanyServiceRequest>? = null

    init {
        // Positions here are the indexes selectName returns and fromJson's branches use: 0
        // services, 1 latLng, 2 cityId, 3 zipCode.
        options = JsonReader.Options.of("services","latLng","cityId","zipCode")
        // Boxed Long is needed as the list's type argument; the last argument is the field name
        // Moshi uses in error messages.
        this.nullableListOfLongAdapter =
            moshi.adapter<List<Long>?>(Types.newParameterizedType(List::class.java,
                Long::class.javaObjectType
            ), emptySet(),"services")
        this.nullableLatLngAdapter = moshi.adapter<LatLng?>(LatLng::class.java, emptySet(),"latLng")
        this.nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),"cityId")
        this.nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),"zipCode")
    }

    override fun fromJson(reader: JsonReader): CompanyServiceRequest {
        var constructorRef = this.constructorRef

        var services: List<Long>? = null
        var latLng: LatLng? = null
        var cityId: Long? = null
        var zipCode: String? = null

        // Starts as all ones, and each key clears its bit (1, 2, 4 or 8, in option order). For
        // example, reading only services and zipCode leaves 0xfffffff6.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value and clears the same bit again.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // -1 means the name matches none of the options, so its name and whole value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the field stays null instead
                    // of being defaulted.
                    services = this.nullableListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    latLng = this.nullableLatLngAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    cityId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    zipCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()

        // All four fields were present; otherwise the defaults constructor fills the missing ones
        if (mask0 == 0xfffffff0.toInt()) {
            return CompanyServiceRequest(
                services,
                latLng,
                cityId,
                zipCode
            )
        }
        if (constructorRef == null) {
            // Matches the constructor Kotlin generates for default parameters: the four field
            // types, then an int mask and a marker.
            constructorRef = CompanyServiceRequest::class.java.getDeclaredConstructor(
                List::class.java,
                LatLng::class.java,
                Long::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java)
            this.constructorRef = constructorRef
        }
        // Bits still set in the mask tell the constructor which fields to default; the trailing
        // null fills the marker slot.
        return constructorRef!!.newInstance(
            services,
            latLng,
            cityId,
            zipCode,
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value: CompanyServiceRequest?) {
        // A null value throws NullPointerException with this message.
        Objects.requireNonNull(value,"value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("services")
        this.nullableListOfLongAdapter.toJson(writer, value!!.services)
        writer.name("latLng")
        this.nullableLatLngAdapter.toJson(writer, value.latLng)
        writer.name("cityId")
        this.nullableLongAdapter.toJson(writer, value.cityId)
        writer.name("zipCode")
        this.nullableStringAdapter.toJson(writer, value.zipCode)
        writer.endObject()
    }
}
