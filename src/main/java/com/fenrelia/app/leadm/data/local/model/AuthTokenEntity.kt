package com.fenrelia.app.leadm.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** The signed-in account: its tokens, phone number and selected company (clientId); one row per phone number. */
@Entity(tableName = "authentication_token", indices = [Index(value = ["phoneNumber"], unique = true)])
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
