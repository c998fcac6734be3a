package com.fenrelia.app.leadm.data.repository

import app.model.ApiError
import app.model.ErrorTypes
import org.json.JSONObject
import retrofit2.Response
import util.Resource

/**
 * Runs one API call: a 2xx answer with a body becomes Resource.success(map(body)); any other answer
 * or a thrown error becomes Resource.error with the server's "error" text, and [failed] builds the
 * payload carrying that ApiError for the screens.
 */
internal suspend fun <D, R> homeCall(request: suspend () -> Response<D>, failed: (ApiError) -> R, map: (D) -> R): Resource<R> {
    val message = try {
        val response = request()
        val body = response.body()
        if (response.isSuccessful && body != null) return Resource.success(map(body))
        response.errorBody()?.string()?.let { runCatching { JSONObject(it).optString("error") }.getOrNull() }
            ?.takeIf { it.isNotEmpty() } ?: "Something went wrong"
    } catch (e: Exception) {
        e.message ?: "Something went wrong"
    }
    return Resource.error(message, failed(ApiError(message, ErrorTypes.ErrorCategory.UNKNOWN)))
}
