/*
 * Payment calls for opportunities and jobs. Each call forwards its arguments unchanged to
 * PaymentRemoteSource and converts the response with toResource, passing an error mapper and a
 * success mapper. Payment initiation and transaction detail map the body through the injected DTO
 * mappers. Gateway details and a job's payments are placed straight into one PaymentResponse
 * field. No state is kept between calls.
 */
package com.fenrelia.app.leadm.data.repository

import app.model.PaymentResponse
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.PaymentDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.PaymentDetailDTOMapper
import com.fenrelia.app.leadm.data.remote.sources.PaymentRemoteSource
import repository.OpportunityRepository

class OpportunityRepositoryImpl(
    private val paymentRemoteSource: PaymentRemoteSource,
    private val paymentDTOMapper: PaymentDTOMapper,
    private val paymentDetailDTOMapper: PaymentDetailDTOMapper
) : OpportunityRepository {

    /**
     * User requests have no error payload, because the error mapper returns null. A missing body
     * or missing data becomes empty through orEmpty.
     */
    override suspend fun getUserRequests(companyId: Long) =
        paymentRemoteSource.getUserRequests(companyId).toResource({ null }) { it?.data.orEmpty() }

    /**
     * The mapper's mapToDomain is passed as a function reference to onSuccess, so the whole
     * response body goes to PaymentDTOMapper.
     */
    override suspend fun initPayment(companyId: Long, orderId: String, amount: Double, paymentMode: String, source: String) =
        paymentRemoteSource.initPayment(companyId, orderId, amount, paymentMode, source)
            .toResource({ PaymentResponse(error = it) }, onSuccess = paymentDTOMapper::mapToDomain)

    override suspend fun paymentTransactionDetail(companyId: Long, transactionId: Long, orderId: String, paymentMode: String) =
        paymentRemoteSource.paymentTransactionDetail(companyId, transactionId, orderId, paymentMode)
            .toResource({ PaymentResponse(error = it) }, onSuccess = paymentDetailDTOMapper::mapToDomain)

    /**
     * A null body leaves paymentGateway null rather than failing. Here and in getPaymentsForJob
     * the result is still built.
     */
    override suspend fun getPaymentGatewayDetails(companyId: Long) = paymentRemoteSource.getPaymentGatewayDetails(companyId)
        .toResource({ PaymentResponse(error = it) }) { PaymentResponse(paymentGateway = it?.data) }

    override suspend fun getPaymentsForJob(jobId: Long) = paymentRemoteSource.getPaymentsForJob(jobId)
        .toResource({ PaymentResponse(error = it) }) { PaymentResponse(payments = it?.data) }
}
