package app.model

import com.fenrelia.app.leadm.data.remote.model.UserRequest

/** Result of the user-request (opportunity) calls. */
data class UserRequestResponse(val userRequest: UserRequest? = null, val error: ApiError? = null)
