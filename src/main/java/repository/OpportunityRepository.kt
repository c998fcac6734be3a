/*
 * Every call returns a Flow to collect. All calls take a companyId except getPaymentsForJob, which
 * is keyed by job.
 */
package repository

import app.model.PaymentResponse
import com.fenrelia.app.leadm.data.remote.model.UserRequest
import kotlinx.coroutines.flow.Flow
import util.Resource

/** Open customer requests of a company and the wallet-recharge payments. */
interface OpportunityRepository {
    suspend fun getUserRequests(companyId: Long): Flow<Resource<List<UserRequest>>>
    suspend fun initPayment(companyId: Long, orderId: String, amount: Double, paymentMode: String, source: String): Flow<Resource<PaymentResponse>>
    /**
     * Carries the orderId and paymentMode that were given to initPayment, together with the
     * transactionId.
     */
    suspend fun paymentTransactionDetail(companyId: Long, transactionId: Long, orderId: String, paymentMode: String): Flow<Resource<PaymentResponse>>
    suspend fun getPaymentGatewayDetails(companyId: Long): Flow<Resource<PaymentResponse>>
    suspend fun getPaymentsForJob(jobId: Long): Flow<Resource<PaymentResponse>>
}
