package com.fenrelia.app.leadm.data.local.model

/** The signed-in user as the preferences store keeps it. */
data class User(val phoneNumber: String? = null)
