package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.UserRequest

/** Envelope of one user request (opportunity). */
data class UserRequestDTO(val data: UserRequest? = null, val error: String? = null)
