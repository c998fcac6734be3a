/*
 * A priced item offered under a service, with explicit Parcelable code so it can move between
 * Android components.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceLineItem(
    var id: Long? = null,
    var serviceId: Long? = null,
    var serviceUname: String? = null,
    var name: String? = null,
    var description: String? = null,
    var unitPrice: Double? = null,
    var unitType: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Seven values are written in constructor order. The ids and unitPrice go through writeValue
     * so null survives, and the rest go through writeString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id); parcel.writeValue(serviceId); parcel.writeString(serviceUname); parcel.writeString(name)
        parcel.writeString(description); parcel.writeValue(unitPrice); parcel.writeString(unitType)
    }

    companion object CREATOR : Parcelable.Creator<ServiceLineItem> {
        override fun createFromParcel(parcel: Parcel): ServiceLineItem {
            // The reads mirror the write order. Because several adjacent fields are strings, a
            // misordered read would swap values such as name and description instead of failing.
            val l = ServiceLineItem::class.java.classLoader
            return ServiceLineItem(
                parcel.readValue(l) as Long?, parcel.readValue(l) as Long?, parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readValue(l) as Double?, parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ServiceLineItem?> = arrayOfNulls(size)
    }
}
