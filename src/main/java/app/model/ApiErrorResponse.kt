package app.model

/** Result of a call that answers only a text: the text (message) or the error. */
data class ApiErrorResponse(
    val message: String? = null,
    val error: ApiError? = null
)
