package app.model

import com.fenrelia.app.leadm.data.remote.model.ProfileDetails

/** Result of the profile-details call, or the error. */
data class ProfileResponse(val profileDetails: ProfileDetails? = null, val error: ApiError? = null)
