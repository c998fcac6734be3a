package com.fenrelia.app.leadm.data.repository

import app.model.ApiError
import app.model.ErrorTypes
import com.fenrelia.app.leadm.data.remote.model.Estimate
import com.fenrelia.app.leadm.data.remote.sources.EstimatesRemoteSource
import network.EstimateResponse
import org.json.JSONObject
import repository.EstimateRepository
import retrofit2.Response
import util.Resource

class EstimateRepositoryImpl(private val estimatesRemoteSource: EstimatesRemoteSource) : EstimateRepository {
    override suspend fun getEstimate(id: Long) = estimateOf { estimatesRemoteSource.getEstimate(id) }

    override suspend fun saveEstimate(estimate: Estimate) = estimateOf {
        estimate.id?.let { estimatesRemoteSource.updateEstimate(it, estimate) } ?: estimatesRemoteSource.createEstimate(estimate)
    }

    override suspend fun deleteEstimate(id: Long) = estimateOf { estimatesRemoteSource.deleteEstimate(id) }

    override suspend fun sendEstimate(id: Long) = estimateOf { estimatesRemoteSource.sendEstimate(id) }

    override suspend fun updateEstimateStatus(estimate: Estimate) =
        estimateOf { estimatesRemoteSource.updateEstimateStatus(estimate.id!!, estimate.status!!) }

    private suspend fun estimateOf(request: suspend () -> Response<Estimate>) =
        resourceOf(request, { EstimateResponse(error = it) }) { EstimateResponse(estimate = it) }
}

/**
 * Runs one request: SUCCESS with onSuccess(body) for a 2xx answer, else ERROR carrying onError(error) whose
 * message is the server's "error" (or the failure's text).
 */
internal suspend fun <T, R> resourceOf(request: suspend () -> Response<T>, onError: (ApiError) -> R, onSuccess: (T?) -> R): Resource<R> {
    val message = try {
        val response = request()
        if (response.isSuccessful) return Resource.success(onSuccess(response.body()))
        JSONObject(response.errorBody()?.string() ?: "{}").optString("error", response.message())
    } catch (e: Exception) {
        e.message ?: "Something went wrong"
    }
    return Resource.error(message, onError(ApiError(message, ErrorTypes.ErrorCategory.UNKNOWN)))
}
