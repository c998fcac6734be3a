/*
 * Returns a new WalletBalanceDTOMapper each call, for the profile repository.
 */
package di

object ProvideWalletBalanceDTOMapperFactory {
    @JvmStatic
    fun provideWalletBalanceDTOMapper(): com.fenrelia.app.leadm.data.remote.model.dtoMapper.WalletBalanceDTOMapper = com.fenrelia.app.leadm.data.remote.model.dtoMapper.WalletBalanceDTOMapper()
}
