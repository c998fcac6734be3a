/*
 * Builds the opportunity repository from payment parts: the payment remote source plus the payment
 * and payment-detail mappers, bound as OpportunityRepository.
 */
package di

object ProvideOpportunityRepositoryFactory {
    @JvmStatic
    fun provideOpportunityRepository(paymentRemoteSource: com.fenrelia.app.leadm.data.remote.sources.PaymentRemoteSource, paymentDTOMapper: com.fenrelia.app.leadm.data.remote.model.dtoMapper.PaymentDTOMapper, paymentDetailDTOMapper: com.fenrelia.app.leadm.data.remote.model.dtoMapper.PaymentDetailDTOMapper): repository.OpportunityRepository = com.fenrelia.app.leadm.data.repository.OpportunityRepositoryImpl(paymentRemoteSource, paymentDTOMapper, paymentDetailDTOMapper)
}
