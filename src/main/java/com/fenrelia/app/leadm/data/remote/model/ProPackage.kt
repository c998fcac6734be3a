/*
 * Package fields move between Android components through an explicit Parcelable implementation
 * whose two sides must stay in step.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable

/** A service package a pro can buy. */
data class ProPackage(
    var id: Long? = null,
    var packageCategoryId: Long? = null,
    var packageName: String? = null,
    var cost: Double? = null,
    var shortDescription: String? = null,
    var unitType: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The ids and cost use writeValue so null survives; the text fields use writeString, all in
     * constructor order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id); parcel.writeValue(packageCategoryId)
        parcel.writeString(packageName); parcel.writeValue(cost); parcel.writeString(shortDescription); parcel.writeString(unitType)
    }

    companion object CREATOR : Parcelable.Creator<ProPackage> {
        override fun createFromParcel(parcel: Parcel): ProPackage {
            // The readValue casts and readString calls follow the write order exactly. Reordering
            // one side would swap values between fields of the same type without any error.
            val l = ProPackage::class.java.classLoader
            return ProPackage(parcel.readValue(l) as Long?, parcel.readValue(l) as Long?,
                parcel.readString(), parcel.readValue(l) as Double?, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ProPackage?> = arrayOfNulls(size)
    }
}
