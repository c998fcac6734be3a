/*
 * A user's id, first name, email and mobile number, with explicit Parcelable code. It is distinct
 * from the local User, which keeps only a phone number.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable

data class User(
    var id: Long? = null,
    var firstName: String? = null,
    var email: String? = null,
    var mobileNumber: Long? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * id and mobileNumber are boxed Longs written with writeValue so null is kept. The reader
     * takes the four values back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id); parcel.writeString(firstName); parcel.writeString(email); parcel.writeValue(mobileNumber)
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            val loader = User::class.java.classLoader
            return User(parcel.readValue(loader) as Long?, parcel.readString(), parcel.readString(), parcel.readValue(loader) as Long?)
        }

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
