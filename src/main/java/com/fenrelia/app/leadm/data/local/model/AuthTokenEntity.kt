package com.fenrelia.app.leadm.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The signed-in account: its tokens, phone number and selected company (clientId). */
@Entity(tableName = "authentication_token")
data class AuthTokenEntity(
    @PrimaryKey(autoGenerate = true)
    var account_pk: Int? = null,
    var registration_token: String? = null,
    var auth_token: String? = null,
    @ColumnInfo(name = "user_id")
    var userId: Long? = null,
    var phoneNumber: String? = null,
    var clientId: Long? = null,
    var name: String? = null,
    var email: String? = null
)
