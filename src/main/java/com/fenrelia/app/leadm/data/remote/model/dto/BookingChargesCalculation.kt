/*
 * Carries booking-charge figures that Moshi maps from JSON and that Android can pass through a
 * Parcel. writeToParcel writes the two strings directly and each nullable Double as an int flag, 0
 * for null or 1, followed by the value when present. createFromParcel reads the same sequence back
 * by position, so the order of writes and reads must stay identical.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingChargesCalculation(

    @Json(name = "bookingChargeType")
    var bookingChargeType: String? = null,

    @Json(name = "bookingChargeAmount")
    var bookingChargeAmount: Double? = null,

    @Json(name = "htrChargeType")
    var htrChargeType: String? = null,

    @Json(name = "htrChargeAmount")
    var htrChargeAmount: Double? = null,

    @Json(name = "totalAmountToBeCollected")
    val totalAmountToBeCollected: Double? = null,

    @Json(name = "htrAmount")
    val htrAmount: Double? = null,

    @Json(name = "providerAmount")
    val providerAmount: Double? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingChargeType)
        // A flag comes before each amount because writeDouble cannot carry null; for example null
        // writes just 0, and 12.5 writes 1 then 12.5.
        if (bookingChargeAmount==null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The !! is needed because a var property cannot be smart-cast after the null check;
            // the val amounts below need none.
            parcel.writeDouble(bookingChargeAmount!!)
        }
        parcel.writeString(htrChargeType)
        if (htrChargeAmount==null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(htrChargeAmount!!)
        }
        if (totalAmountToBeCollected==null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(totalAmountToBeCollected)
        }
        if (htrAmount==null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(htrAmount)
        }
        if (providerAmount==null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(providerAmount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<BookingChargesCalculation> {
        override fun createFromParcel(parcel: Parcel): BookingChargesCalculation {
            // Arguments follow constructor order (string, flagged double, string, then four
            // flagged doubles), mirroring the writes in writeToParcel.
            return BookingChargesCalculation(
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readDouble(),
                if (parcel.readInt()==0) null else parcel.readDouble(),
                if (parcel.readInt()==0) null else parcel.readDouble(),
                if (parcel.readInt()==0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<BookingChargesCalculation?> {
            return arrayOfNulls(size)
        }
    }
}
