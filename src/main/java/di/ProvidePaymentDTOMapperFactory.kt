/*
 * Returns a new PaymentDTOMapper on each call; it takes no dependencies.
 */
package di

object ProvidePaymentDTOMapperFactory {
    @JvmStatic
    fun providePaymentDTOMapper(): com.fenrelia.app.leadm.data.remote.model.dtoMapper.PaymentDTOMapper = com.fenrelia.app.leadm.data.remote.model.dtoMapper.PaymentDTOMapper()
}
