/*
 * Returns a new WalletTransactionDTOMapper each call, for the profile repository.
 */
package di

object ProvideWalletTransactionDTOMapperFactory {
    @JvmStatic
    fun provideWalletTransactionDTOMapper(): com.fenrelia.app.leadm.data.remote.model.dtoMapper.WalletTransactionDTOMapper = com.fenrelia.app.leadm.data.remote.model.dtoMapper.WalletTransactionDTOMapper()
}
