/*
 * Declares the payment calls for a company: starting a payment, reading a transaction's details,
 * listing user requests, and reading the gateway details and the payments of one job. Each returns
 * a Flow of retrofit Response. PaymentRemoteSourceImpl builds one cold flow per call, so the
 * request runs once at each collection.
 */
package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.dto.PaymentDTO
import com.fenrelia.app.leadm.data.remote.model.dto.PaymentDetailDTO
import com.fenrelia.app.leadm.data.remote.model.dto.UserRequestsDTO
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface PaymentRemoteSource {
    /**
     * orderId and amount are chosen by the caller and reach HtrServices.initPayment unchanged;
     * nothing here checks them.
     */
    suspend fun initPayment(companyId: Long, orderId: String, amount: Double, paymentMode: String, source: String): Flow<Response<PaymentDTO>>
    suspend fun paymentTransactionDetail(companyId: Long, transactionId: Long, orderId: String, paymentMode: String): Flow<Response<PaymentDetailDTO>>
    suspend fun getUserRequests(companyId: Long): Flow<Response<UserRequestsDTO>>
    suspend fun getPaymentGatewayDetails(companyId: Long): Flow<Response<com.fenrelia.app.leadm.data.remote.model.dto.PaymentGatewayDTO>>
    suspend fun getPaymentsForJob(jobId: Long): Flow<Response<com.fenrelia.app.leadm.data.remote.model.dto.UserProPaymentsDTO>>
}
