/*
 * Wraps the estimate calls into Resource values, and defines resourceOf and toResource, the shared
 * helpers that turn a retrofit Response, or a flow of them, into a Resource SUCCESS or ERROR. Each
 * estimate operation goes through estimateOf, which wraps a body in EstimateResponse and puts any
 * ApiError into its error field.
 */
package com.fenrelia.app.leadm.data.repository

import app.model.ApiError
import app.model.ErrorTypes
import com.fenrelia.app.leadm.data.remote.model.Estimate
import com.fenrelia.app.leadm.data.remote.sources.EstimatesRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import network.EstimateResponse
import org.json.JSONObject
import repository.EstimateRepository
import retrofit2.Response
import util.Resource
import java.io.IOException

class EstimateRepositoryImpl(private val estimatesRemoteSource: EstimatesRemoteSource) : EstimateRepository {
    override suspend fun getEstimate(id: Long) = estimateOf { estimatesRemoteSource.getEstimate(id) }

    /**
     * An estimate with an id is updated under that id; one with a null id is created.
     */
    override suspend fun saveEstimate(estimate: Estimate) = estimateOf {
        estimate.id?.let { estimatesRemoteSource.updateEstimate(it, estimate) } ?: estimatesRemoteSource.createEstimate(estimate)
    }

    override suspend fun deleteEstimate(id: Long) = estimateOf { estimatesRemoteSource.deleteEstimate(id) }

    override suspend fun sendEstimate(id: Long) = estimateOf { estimatesRemoteSource.sendEstimate(id) }

    /**
     * id and status must be set. A null throws inside the request lambda, which resourceOf runs
     * inside its try, so the caller gets an ERROR instead of a crash.
     */
    override suspend fun updateEstimateStatus(estimate: Estimate) =
        estimateOf { estimatesRemoteSource.updateEstimateStatus(estimate.id!!, estimate.status!!) }

    /**
     * needsBody stays false here, so a 2xx answer with no body is still a SUCCESS, with estimate
     * set to null.
     */
    private suspend fun estimateOf(request: suspend () -> Response<Estimate>) =
        resourceOf(request, { EstimateResponse(error = it) }) { EstimateResponse(estimate = it) }
}

/**
 * Runs one request: SUCCESS with onSuccess(body) for a 2xx answer (one with a body, where [needsBody]), else ERROR
 * carrying onError(error) whose message is the server's "error" text, else the HTTP message (or the failure's text).
 */
internal suspend fun <T, R> resourceOf(
    request: suspend () -> Response<T>, onError: (ApiError) -> R?, needsBody: Boolean = false, onSuccess: (T?) -> R
): Resource<R> {
    // Example: a 400 answer whose error body is {"error":"Bad date"} yields ERROR "Bad date". With
    // an error body of {}, the HTTP message is used, such as "Bad Request". If that is empty as
    // well, the fixed fallback text is used.
    val message = try {
        val response = request()
        val body = response.body()
        // This return ends resourceOf with SUCCESS. onSuccess runs inside the try, so an exception
        // it throws falls to the catch and becomes an ERROR.
        if (response.isSuccessful && (body != null || !needsBody)) return Resource.success(onSuccess(body))
        // runCatching absorbs a missing or non-JSON error body, and optString returns an empty
        // string when the key is absent, so each of these cases falls through to the next
        // fallback.
        runCatching { JSONObject(response.errorBody()!!.string()).optString("error") }.getOrNull().orEmpty()
            .ifEmpty { response.message() }.ifEmpty { "Something went wrong" }
    } catch (e: Exception) {
        // A thrown IOException() carries no message, so it produces the fixed fallback text;
        // toResource's onEmpty relies on this.
        e.message ?: "Something went wrong"
    }
    return Resource.error(message, onError(ApiError(message, ErrorTypes.ErrorCategory.UNKNOWN)))
}

/** [resourceOf] for each answer of a flow; a flow that fails or ends without an answer gives an ERROR too. */
internal fun <T, R> Flow<Response<T>>.toResource(onError: (ApiError) -> R?, needsBody: Boolean = false, onSuccess: (T?) -> R) =
    map { response -> resourceOf({ response }, onError, needsBody, onSuccess) }
        .catch { e -> emit(resourceOf({ throw e }, onError, needsBody, onSuccess)) }
        .onEmpty { emit(resourceOf({ throw IOException() }, onError, needsBody, onSuccess)) }
