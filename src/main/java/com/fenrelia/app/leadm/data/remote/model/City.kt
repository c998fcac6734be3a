/*
 * A city's id, name and bounding box, with explicit Parcelable code in which the write order and
 * the read order must match.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable

data class City(
    var id: Long? = null,
    var name: String? = null,
    var minLongitude: Double? = null,
    var minLatitude: Double? = null,
    var maxLongitude: Double? = null,
    var maxLatitude: Double? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * writeValue tags each boxed value with its type, so a null id or coordinate survives. Fields
     * are written in constructor order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id); parcel.writeString(name)
        parcel.writeValue(minLongitude); parcel.writeValue(minLatitude)
        parcel.writeValue(maxLongitude); parcel.writeValue(maxLatitude)
    }

    companion object CREATOR : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            // Values are read back in exactly the write order, so a new field must be added at the
            // same position in both methods.
            val loader = City::class.java.classLoader
            return City(
                parcel.readValue(loader) as Long?, parcel.readString(),
                parcel.readValue(loader) as Double?, parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?, parcel.readValue(loader) as Double?
            )
        }

        override fun newArray(size: Int): Array<City?> = arrayOfNulls(size)
    }
}
