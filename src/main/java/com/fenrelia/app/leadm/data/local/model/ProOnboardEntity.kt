package com.fenrelia.app.leadm.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room treats only a null id as unset; an id of 0 is stored as row 0 (the one onboarding row).
 */
@Entity(tableName = "pro_onboard")
data class ProOnboardEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = 0,
    var proOnboardId: Long? = null,
    var companyName: String? = null,
    var userName: String? = null,
    var uname: String? = null,
    var email: String? = null,
    var mobileNumber: Long? = null,
    var address: String? = null,
    var cityId: Long? = null,
    var cityName: String? = null,
    var zipCode: String? = null,
    var minLongitude: Double? = null,
    var minLatitude: Double? = null,
    var maxLongitude: Double? = null,
    var maxLatitude: Double? = null,
    var proSignUpStatus: String? = null
)
