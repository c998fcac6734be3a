/*
 * Builds the app's data layer by hand from the di factory methods: the Room database and its DAOs,
 * the auto-auth prefs, an HTTP stack, and the auth and work-order repositories on top of them.
 * Properties initialize top to bottom, so each one may only use properties declared above it. One
 * HtrServices and one set of DAOs are shared, so the interceptor and both repositories see the
 * same stored tokens and companies.
 */
package com.fenrelia.app.leadm.data

import android.content.Context
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor
import di.*

/** The core of the app's object graph, joined through the di factories in DaggerAppComponent's argument order. */
class CoreGraph(context: Context) {
    val db = ProvideAppDatabaseFactory.provideAppDatabase(context)
    val authTokenDao = ProvideAuthTokenDaoFactory.provideAuthTokenDao(db)
    val companyDao = ProvideCompanyDaoFactory.provideCompanyDao(db)
    val proOnboardDao = ProvideProOnboardDaoFactory.provideProOnboardDao(db)
    val prefs = ProvideAutoAuthPrefsManagerFactory.provideAutoAuthPrefsManager(context)
    // The OkHttpClient carries an AuthenticationInterceptor that is given the same DAOs and prefs
    // the repositories write to. Retrofit decodes responses with the Moshi instance from the
    // factory.
    val htrServices = ProvideHtrServicesFactory.provideHtrServices(
        ProvideRetrofitFactory.provideRetrofit(
            ProvideOkHttpClientFactory.provideOkHttpClient(AuthenticationInterceptor(authTokenDao, companyDao, prefs)),
            ProvideMoshiFactory.provideMoshi()
        )
    )
    val stringMapper = ProvideStringDTOMapperFactory.provideStringDTOMapper()
    // The arguments are positional and must follow the factory's parameter order: remote source,
    // DAOs, string mapper, the three token mappers, prefs, user mapper.
    val authRepository = ProvideAuthRepositoryFactory.provideAuthRepository(
        ProvideAuthTokenRemoteSourceFactory.provideAuthTokenRemoteSource(htrServices), authTokenDao, companyDao, proOnboardDao,
        stringMapper, ProvideAuthTokenDTOMapperFactory.provideAuthTokenDTOMapper(),
        ProvideAuthTokenDTOMapperAfterVerificationFactory.provideAuthTokenDTOMapperAfterVerification(),
        ProvideAuthTokenEntityMapperFactory.provideAuthTokenEntityMapper(), prefs, ProvideUserDTOMapperFactory.provideUserDTOMapper()
    )
    val workOrderRepository = ProvideWorkOrderRepositoryFactory.provideWorkOrderRepository(
        ProvideWorkOrderRemoteSourceFactory.provideWorkOrderRemoteSource(htrServices), authTokenDao
    )
}
