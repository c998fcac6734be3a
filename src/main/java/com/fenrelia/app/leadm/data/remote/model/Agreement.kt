/*
 * Agreement carries agreement data that Moshi decodes from JSON fields of the same names, and it
 * can be passed through an Android Parcel. The constructor that takes a Parcel reads values in
 * exactly the order writeToParcel writes them, so both must change together.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class Agreement(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "version") var version: String? = null,
    @Json(name = "title") var title: String? = null,
    @Json(name = "template") var template: String? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "isMandatory") var isMandatory: Boolean? = null,
    @Json(name = "effectiveDate") var effectiveDate: Date? = null,
    @Json(name = "createdOn") var createdOn: Date? = null
) : Parcelable {
    // Nullable values are written as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?
    ) {
    }

    /**
     * Order matters: for a null id only 0 is written, so the constructor reads the flag 0 and
     * skips readLong.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(version)
        parcel.writeString(title)
        parcel.writeString(template)
        parcel.writeString(status)
        val isMandatory = this.isMandatory
        if (isMandatory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // True is written as flag 1 then 1, and the constructor maps any nonzero value back to
            // true.
            parcel.writeInt(if (isMandatory) 1 else 0)
        }
        // Both dates go through Java serialization, which can also carry null.
        parcel.writeSerializable(effectiveDate)
        parcel.writeSerializable(createdOn)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static field named CREATOR, which this companion name
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<Agreement> {
        override fun createFromParcel(parcel: Parcel): Agreement {
            return Agreement(parcel)
        }

        override fun newArray(size: Int): Array<Agreement?> {
            return arrayOfNulls(size)
        }
    }
}
