/*
 * Implements PaymentRemoteSource by wrapping each HtrServices call in a flow builder. Calling a
 * method only builds the flow; the network call happens when the flow is collected, once per
 * collection. There is no catch here, so a thrown failure reaches the collector, where toResource
 * can turn it into an ERROR.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.PaymentRemoteSource
import kotlinx.coroutines.flow.flow

/** Each call is a cold flow emitting the one Response of its HtrServices call. */
class PaymentRemoteSourceImpl(private val htrServices: HtrServices) : PaymentRemoteSource {
    /**
     * Each collection reruns the call, so collecting this flow twice sends two initPayment
     * requests.
     */
    override suspend fun initPayment(companyId: Long, orderId: String, amount: Double, paymentMode: String, source: String) =
        flow { emit(htrServices.initPayment(companyId, orderId, amount, paymentMode, source)) }

    override suspend fun paymentTransactionDetail(companyId: Long, transactionId: Long, orderId: String, paymentMode: String) =
        flow { emit(htrServices.paymentTransactionDetail(companyId, transactionId, orderId, paymentMode)) }

    override suspend fun getUserRequests(companyId: Long) = flow { emit(htrServices.getUserRequests(companyId)) }

    override suspend fun getPaymentGatewayDetails(companyId: Long) = flow { emit(htrServices.getPaymentGatewayDetails(companyId)) }

    override suspend fun getPaymentsForJob(jobId: Long) = flow { emit(htrServices.getPaymentsForJob(jobId)) }
}
