/*
 * Makes an error Parcelable by writing its message and category name, then reading them back in
 * that same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/** An error shown to the user: its text and its kind. */
data class ApiError(val message: String, val type: ErrorTypes) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString((type as ErrorTypes.ErrorCategory).name)
    }

    companion object CREATOR : Parcelable.Creator<ApiError> {
        /**
         * Null strings read back as an empty message and the UNKNOWN category.
         */
        override fun createFromParcel(parcel: Parcel): ApiError =
            ApiError(parcel.readString() ?: "", ErrorTypes.ErrorCategory.valueOf(parcel.readString() ?: "UNKNOWN"))

        override fun newArray(size: Int): Array<ApiError?> = arrayOfNulls(size)
    }
}
