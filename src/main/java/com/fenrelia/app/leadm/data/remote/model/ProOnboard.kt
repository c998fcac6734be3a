/*
 * Holds an onboarding record that Moshi maps from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must walk the fourteen
 * properties in the same order. The nullable Longs and the City are each preceded by an int flag,
 * 0 for null and 1 for present, while the strings are written directly. Parcel finds the static
 * CREATOR field in the companion to rebuild instances.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key cityDTO feeds the city property; every property defaults to null, so a missing key
 * leaves it null.
 */
@SuppressLint("ParcelCreator")
@JsonClass(generateAdapter = true)
public data class ProOnboard(
  @Json(name = "id")
  public var id: Long? = null,
  @Json(name = "companyName")
  public var companyName: String? = null,
  @Json(name = "userName")
  public var userName: String? = null,
  @Json(name = "uname")
  public var uname: String? = null,
  @Json(name = "email")
  public var email: String? = null,
  @Json(name = "mobileNumber")
  public var mobileNumber: Long? = null,
  @Json(name = "address")
  public var address: String? = null,
  @Json(name = "cityDTO")
  public var city: City? = null,
  @Json(name = "zipCode")
  public var zipCode: String? = null,
  @Json(name = "startYear")
  public var startYear: Long? = null,
  @Json(name = "serviceDetails")
  public var serviceDetails: String? = null,
  @Json(name = "locationDetails")
  public var locationDetails: String? = null,
  @Json(name = "source")
  public var source: String? = null,
  @Json(name = "proOnboardStatus")
  public var proOnboardStatus: String? = null,
) : Parcelable {

  /**
   * Returns 0 because no property writes a file descriptor.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if(id == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The flag lets the reader tell null from a stored value, because writeLong has no null
      // form.
      dest.writeLong(id!!)
    }
    dest.writeString(companyName)
    dest.writeString(userName)
    dest.writeString(uname)
    dest.writeString(email)
    if(mobileNumber == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(mobileNumber!!)
    }
    dest.writeString(address)
    if(city == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // City writes its own layout here, which City.CREATOR reads back in createFromParcel.
      city?.writeToParcel(dest, flags)
    }
    dest.writeString(zipCode)
    if(startYear == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(startYear!!)
    }
    dest.writeString(serviceDetails)
    dest.writeString(locationDetails)
    dest.writeString(source)
    dest.writeString(proOnboardStatus)
  }

  public class Creator : Parcelable.Creator<ProOnboard> {
    /**
     * Kotlin evaluates these arguments left to right, so each readInt flag check runs just before
     * the value it guards, matching the write order exactly.
     */
    override fun createFromParcel(parcel: Parcel): ProOnboard = ProOnboard(
        if(parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else City.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun newArray(size: Int): Array<ProOnboard?> = arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<ProOnboard> = Creator()
  }
}
