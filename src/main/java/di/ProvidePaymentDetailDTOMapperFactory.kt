/*
 * Returns a new PaymentDetailDTOMapper on each call; it takes no dependencies.
 */
package di

object ProvidePaymentDetailDTOMapperFactory {
    @JvmStatic
    fun providePaymentDetailDTOMapper(): com.fenrelia.app.leadm.data.remote.model.dtoMapper.PaymentDetailDTOMapper = com.fenrelia.app.leadm.data.remote.model.dtoMapper.PaymentDetailDTOMapper()
}
