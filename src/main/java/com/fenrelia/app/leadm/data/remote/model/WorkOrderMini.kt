/*
 * Carries a compact work-order summary that Moshi fills from JSON and that Android can pass
 * between components in a Parcel. A Parcel holds no field names, so the parcel constructor and
 * writeToParcel must handle the twelve properties in the same order. Nullable Long and Boolean
 * values are written as a presence int followed by the value, while strings and dates rely on the
 * Parcel's own null handling.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Because of this annotation, Moshi resolves the WorkOrderMiniJsonAdapter class, which reads and
 * writes every property below by its JSON name.
 */
@JsonClass(generateAdapter = true)
data class WorkOrderMini (

 @Json(name = "id")
 var id: Long? = null,

 @Json(name = "companyId")
 var companyId: Long? = null,

 @Json(name = "customerName")
 var customerName: String? = null,

 @Json(name = "createdOn")
 var createdOn: Date? = null,

 @Json(name = "scheduledOn")
 var scheduledOn: Date? = null,

 @Json(name = "latestScheduleStartTime")
 var latestScheduleStartTime: Date? = null,

 @Json(name = "status")
 var status: String? = null,

 @Json(name = "serviceName")
 var serviceName: String? = null,

 @Json(name = "location")
 var location: String? = null,

 @Json(name = "totalAmount")
 var totalAmount : Long? = null,


 @Json(name="scheduleType")
 var scheduleType : String? = null,

 @Json(name = "isReported")
 var isReported:Boolean? = false
):Parcelable {
 // Nullable values are read as a presence flag followed by the value.
 constructor(parcel: Parcel) : this(
  if (parcel.readInt() == 0) null else parcel.readLong(),
  if (parcel.readInt() == 0) null else parcel.readLong(),
  parcel.readString(),
  parcel.readSerializable() as Date?,
  parcel.readSerializable() as Date?,
  parcel.readSerializable() as Date?,
  parcel.readString(),
  parcel.readString(),
  parcel.readString(),
  if (parcel.readInt() == 0) null else parcel.readLong(),
  parcel.readString(),
  if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
 }

 /**
  * Writes in exactly the order the parcel constructor reads. Adding or moving a property means
  * changing both, or later fields are read from the wrong positions.
  */
 override fun writeToParcel(parcel: Parcel, flags: Int) {
  val id = this.id
  if (id == null) {
   parcel.writeInt(0)
  } else {
   parcel.writeInt(1)
   parcel.writeLong(id)
  }
  val companyId = this.companyId
  if (companyId == null) {
   parcel.writeInt(0)
  } else {
   parcel.writeInt(1)
   parcel.writeLong(companyId)
  }
  parcel.writeString(customerName)
  parcel.writeSerializable(createdOn)
  parcel.writeSerializable(scheduledOn)
  parcel.writeSerializable(latestScheduleStartTime)
  parcel.writeString(status)
  parcel.writeString(serviceName)
  parcel.writeString(location)
  val totalAmount = this.totalAmount
  if (totalAmount == null) {
   parcel.writeInt(0)
  } else {
   parcel.writeInt(1)
   parcel.writeLong(totalAmount)
  }
  parcel.writeString(scheduleType)
  // For isReported true this writes 1 then 1, for false it writes 1 then 0, and for null it writes
  // a single 0, which the reader turns back into null.
  val isReported = this.isReported
  if (isReported == null) {
   parcel.writeInt(0)
  } else {
   parcel.writeInt(1)
   parcel.writeInt(if (isReported) 1 else 0)
  }
 }

 override fun describeContents(): Int {
  return 0
 }

 /**
  * Android unparcels through a creator found under the name CREATOR, so this companion must keep
  * that name.
  */
 companion object CREATOR : Parcelable.Creator<WorkOrderMini> {
  override fun createFromParcel(parcel: Parcel): WorkOrderMini {
   return WorkOrderMini(parcel)
  }

  override fun newArray(size: Int): Array<WorkOrderMini?> {
   return arrayOfNulls(size)
  }
 }
}
