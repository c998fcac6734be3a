package com.fenrelia.app.leadm.data.repository

import app.model.ApiError
import app.model.ErrorTypes
import app.model.PaymentResponse
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.PaymentDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.PaymentDetailDTOMapper
import com.fenrelia.app.leadm.data.remote.sources.PaymentRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import org.json.JSONObject
import repository.OpportunityRepository
import retrofit2.Response
import util.Resource

class OpportunityRepositoryImpl(
    private val paymentRemoteSource: PaymentRemoteSource,
    private val paymentDTOMapper: PaymentDTOMapper,
    private val paymentDetailDTOMapper: PaymentDetailDTOMapper
) : OpportunityRepository {

    override suspend fun getUserRequests(companyId: Long) =
        paymentRemoteSource.getUserRequests(companyId).toOpportunityResource({ it?.data.orEmpty() }) { null }

    override suspend fun initPayment(companyId: Long, orderId: String, amount: Double, paymentMode: String, source: String) =
        paymentRemoteSource.initPayment(companyId, orderId, amount, paymentMode, source)
            .toOpportunityResource(paymentDTOMapper::mapToDomain) { PaymentResponse(error = it) }

    override suspend fun paymentTransactionDetail(companyId: Long, transactionId: Long, orderId: String, paymentMode: String) =
        paymentRemoteSource.paymentTransactionDetail(companyId, transactionId, orderId, paymentMode)
            .toOpportunityResource(paymentDetailDTOMapper::mapToDomain) { PaymentResponse(error = it) }

    override suspend fun getPaymentGatewayDetails(companyId: Long) = paymentRemoteSource.getPaymentGatewayDetails(companyId)
        .toOpportunityResource({ PaymentResponse(paymentGateway = it?.data) }) { PaymentResponse(error = it) }

    override suspend fun getPaymentsForJob(jobId: Long) = paymentRemoteSource.getPaymentsForJob(jobId)
        .toOpportunityResource({ PaymentResponse(payments = it?.data) }) { PaymentResponse(error = it) }
}

/** A successful Response becomes SUCCESS(mapped body); anything else ERROR with the server's message. */
fun <D, T> Flow<Response<D>>.toOpportunityResource(map: (D?) -> T, onError: (ApiError) -> T?): Flow<Resource<T>> =
    map { response ->
        if (response.isSuccessful) Resource.success(map(response.body()))
        else {
            val message = try {
                JSONObject(response.errorBody()?.string() ?: "").optString("error", "Something went wrong")
            } catch (e: Exception) {
                "Something went wrong"
            }
            Resource.error(message, onError(ApiError(message, ErrorTypes.ErrorCategory.UNKNOWN)))
        }
    }.catch { e ->
        val message = e.message ?: "Something went wrong"
        emit(Resource.error(message, onError(ApiError(message, ErrorTypes.ErrorCategory.UNKNOWN))))
    }
