/*
 * A company as the app receives and passes it around. Moshi uses the generated adapter for JSON.
 * The explicit Parcel code moves it between Android components and nests the City's own parcel
 * form.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/** A company (a pro's business). Read and written by the given CompanyJsonAdapter. */
@JsonClass(generateAdapter = true)
data class Company(
    var id: Long? = null,
    var name: String? = null,
    var email: String? = null,
    var mobileNumber: Long? = null,
    var phoneNumber: Long? = null,
    var address: String? = null,
    var city: City? = null,
    var zipCode: String? = null,
    var paused: Boolean? = null,
    var logoUrl: String? = null,
    var walletBalance: Double? = null,
    var proSignUpStatus: String? = null,
    var verified: Boolean? = null,
    var status: String? = null,
    var isPaidLeadsEnable: Boolean? = null,
    var emailValidated: Boolean? = null,
    var isBlocked: Boolean? = null,
    var profileType: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Eighteen values are written in constructor order. Nullable numbers and booleans go through
     * writeValue so null is kept, and strings go through writeString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id); parcel.writeString(name); parcel.writeString(email)
        parcel.writeValue(mobileNumber); parcel.writeValue(phoneNumber); parcel.writeString(address)
        // writeValue on the Parcelable city writes its class name and then its own writeToParcel
        // output, which lets readValue find City's CREATOR later. A null city is written as null.
        parcel.writeValue(city); parcel.writeString(zipCode); parcel.writeValue(paused); parcel.writeString(logoUrl)
        parcel.writeValue(walletBalance); parcel.writeString(proSignUpStatus); parcel.writeValue(verified)
        parcel.writeString(status); parcel.writeValue(isPaidLeadsEnable); parcel.writeValue(emailValidated)
        parcel.writeValue(isBlocked); parcel.writeString(profileType)
    }

    companion object CREATOR : Parcelable.Creator<Company> {
        override fun createFromParcel(parcel: Parcel): Company {
            // readValue needs a class loader that can see City to rebuild the nested city.
            val l = Company::class.java.classLoader
            // The positional arguments mirror the write order one for one, with emailValidated
            // between isPaidLeadsEnable and isBlocked in both. Swapping two reads of the same type
            // would silently mix up fields rather than fail.
            return Company(
                parcel.readValue(l) as Long?, parcel.readString(), parcel.readString(),
                parcel.readValue(l) as Long?, parcel.readValue(l) as Long?, parcel.readString(),
                parcel.readValue(l) as City?, parcel.readString(), parcel.readValue(l) as Boolean?, parcel.readString(),
                parcel.readValue(l) as Double?, parcel.readString(), parcel.readValue(l) as Boolean?,
                parcel.readString(), parcel.readValue(l) as Boolean?, parcel.readValue(l) as Boolean?,
                parcel.readValue(l) as Boolean?, parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Company?> = arrayOfNulls(size)
    }
}
