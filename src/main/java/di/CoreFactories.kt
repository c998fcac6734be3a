/*
 * Each object exposes one static provider that builds one dependency from the ones passed in. The
 * network chain runs from the authentication interceptor to OkHttp, then to Retrofit with Moshi,
 * then to HtrServices. The remote sources wrap HtrServices, and repositories combine remote
 * sources, DAOs and mappers. The local chain starts from a Context, builds the Room database and
 * takes every DAO from it. @JvmStatic makes each provider callable as a plain static method from
 * Java.
 */
package di

import android.content.Context
import androidx.room.Room
import app.auth.flow.AuthRepositoryImpl
import app.auth.flow.CompanyRepositoryImpl
import app.auth.flow.ExternalAuthRepositoryImpl
import com.fenrelia.app.leadm.data.local.AppDatabase
import com.fenrelia.app.leadm.data.local.AuthTokenDao
import com.fenrelia.app.leadm.data.local.AutoAuthPrefsManager
import com.fenrelia.app.leadm.data.local.CompanyDao
import com.fenrelia.app.leadm.data.local.ProOnboardDao
import com.fenrelia.app.leadm.data.local.ProjectDao
import com.fenrelia.app.leadm.data.local.model.AuthTokenEntityMapper
import com.fenrelia.app.leadm.data.remote.ApiResponseCallAdapterFactory
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.AuthTokenDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.AuthTokenDTOMapperAfterVerification
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.CompaniesDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.CompanyDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ExternalAuthTokenDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ExternalAuthUserDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProConfigDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ReviewsDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ServiceDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.StringDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.UserDTOMapper
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.AuthTokenRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.CompanyRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.ExternalAuthTokenRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.implementation.AuthTokenRemoteSourceImpl
import com.fenrelia.app.leadm.data.remote.sources.implementation.CompanyRemoteSourceImpl
import com.fenrelia.app.leadm.data.remote.sources.implementation.ExternalAuthTokenRemoteSourceImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import repository.AuthRepository
import repository.ExternalAuthRepository
import repository.UserRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date

// The app module's providers (Hilt's generated factory classes, written by hand): infrastructure and core repositories.

object ProvideAppDatabaseFactory {
    /**
     * Each call builds a new Room database under AppDatabase.DATABASE_NAME, so the caller must
     * keep a single instance and pass it to the DAO providers.
     */
    @JvmStatic
    fun provideAppDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.DATABASE_NAME).build()
}

/**
 * Each DAO is read from the database passed in, so all DAOs built from one instance share that
 * database.
 */
object ProvideAuthTokenDaoFactory {
    @JvmStatic
    fun provideAuthTokenDao(db: AppDatabase): AuthTokenDao = db.authTokenDao()
}

object ProvideCompanyDaoFactory {
    @JvmStatic
    fun provideCompanyDao(db: AppDatabase): CompanyDao = db.companyDao()
}

object ProvideProOnboardDaoFactory {
    @JvmStatic
    fun provideProOnboardDao(db: AppDatabase): ProOnboardDao = db.proOnboardDao()
}

object ProvideProjectDaoFactory {
    @JvmStatic
    fun provideProjectDao(db: AppDatabase): ProjectDao = db.projectDao()
}

/**
 * Built straight from the Context; it does not depend on the database.
 */
object ProvideAutoAuthPrefsManagerFactory {
    @JvmStatic
    fun provideAutoAuthPrefsManager(context: Context): AutoAuthPrefsManager = AutoAuthPrefsManager(context)
}

/**
 * Date uses an explicit adapter wrapped with nullSafe, so a JSON null becomes a null Date. Because
 * KotlinJsonAdapterFactory is added with addLast, adapters registered earlier win over reflection.
 */
object ProvideMoshiFactory {
    /** The given generated adapters, reflection for the other Kotlin models, and RFC 3339 dates. */
    @JvmStatic
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .addLast(KotlinJsonAdapterFactory())
        .build()
}

/**
 * Every request through this client passes through the authentication interceptor before it goes
 * out.
 */
object ProvideOkHttpClientFactory {
    @JvmStatic
    fun provideOkHttpClient(authenticationInterceptor: AuthenticationInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(authenticationInterceptor).build()
}

/**
 * Without the property, requests go to localhost on port 8080. Retrofit requires the base URL to
 * end with a slash. ApiResponseCallAdapterFactory shapes the return type of service calls, and
 * Moshi converts the bodies.
 */
object ProvideRetrofitFactory {
    /** The API base URL is the setting leadm.api.url. */
    @JvmStatic
    fun provideRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("leadm.api.url", "http://localhost:8080/"))
        .client(okHttpClient)
        .addCallAdapterFactory(ApiResponseCallAdapterFactory())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
}

/**
 * retrofit.create gives a runtime implementation of the HtrServices interface, backed by this
 * Retrofit's client and converters.
 */
object ProvideHtrServicesFactory {
    @JvmStatic
    fun provideHtrServices(retrofit: Retrofit): HtrServices = retrofit.create(HtrServices::class.java)
}

/**
 * The remote sources all wrap the one HtrServices passed in.
 */
object ProvideAuthTokenRemoteSourceFactory {
    @JvmStatic
    fun provideAuthTokenRemoteSource(htrServices: HtrServices): AuthTokenRemoteSource = AuthTokenRemoteSourceImpl(htrServices)
}

object ProvideCompanyRemoteSourceFactory {
    @JvmStatic
    fun provideCompanyRemoteSource(htrServices: HtrServices): CompanyRemoteSource = CompanyRemoteSourceImpl(htrServices)
}

object ProvideExternalAuthTokenRemoteSourceFactory {
    @JvmStatic
    fun provideExternalAuthTokenRemoteSource(htrServices: HtrServices): ExternalAuthTokenRemoteSource = ExternalAuthTokenRemoteSourceImpl(htrServices)
}

/**
 * Example: stringDTOMapper arrives fifth and is passed eighth. autoAuthPrefsManager and
 * userDTOMapper arrive ninth and tenth and are passed in swapped order.
 */
object ProvideAuthRepositoryFactory {
    /** The module's argument order differs from AuthRepositoryImpl's constructor: mapped here. */
    @JvmStatic
    fun provideAuthRepository(
        authTokenRemoteSource: AuthTokenRemoteSource,
        authTokenDao: AuthTokenDao,
        companyDao: CompanyDao,
        proOnboardDao: ProOnboardDao,
        stringDTOMapper: StringDTOMapper,
        authTokenDTOMapper: AuthTokenDTOMapper,
        authTokenDTOMapperAfterVerification: AuthTokenDTOMapperAfterVerification,
        authTokenEntityMapper: AuthTokenEntityMapper,
        autoAuthPrefsManager: AutoAuthPrefsManager,
        userDTOMapper: UserDTOMapper
    ): AuthRepository = AuthRepositoryImpl(
        authTokenRemoteSource, authTokenDao, companyDao, proOnboardDao, authTokenDTOMapper,
        authTokenDTOMapperAfterVerification, authTokenEntityMapper, stringDTOMapper, userDTOMapper, autoAuthPrefsManager
    )
}

/**
 * CompanyRepositoryImpl is what gets bound to the UserRepository type.
 */
object ProvideUserRepositoryFactory {
    @JvmStatic
    fun provideUserRepository(
        companyRemoteSource: CompanyRemoteSource,
        companyDTOMapper: CompanyDTOMapper,
        companiesDTOMapper: CompaniesDTOMapper,
        reviewsDTOMapper: ReviewsDTOMapper,
        serviceDTOMapper: ServiceDTOMapper,
        stringDTOMapper: StringDTOMapper,
        proConfigDTOMapper: ProConfigDTOMapper,
        companyDao: CompanyDao
    ): UserRepository = CompanyRepositoryImpl(
        companyRemoteSource, companyDTOMapper, companiesDTOMapper, reviewsDTOMapper, stringDTOMapper, proConfigDTOMapper, companyDao
    )
}

/**
 * Arguments pass to ExternalAuthRepositoryImpl in the order they arrive.
 */
object ProvideExternalAuthRepositoryFactory {
    @JvmStatic
    fun provideExternalAuthRepository(
        remoteSource: ExternalAuthTokenRemoteSource,
        externalAuthTokenDTOMapper: ExternalAuthTokenDTOMapper,
        externalAuthUserDTOMapper: ExternalAuthUserDTOMapper
    ): ExternalAuthRepository = ExternalAuthRepositoryImpl(remoteSource, externalAuthTokenDTOMapper, externalAuthUserDTOMapper)
}

/**
 * Each mapper provider takes no dependencies and returns a new instance on every call.
 */
object ProvideAuthTokenDTOMapperFactory {
    @JvmStatic
    fun provideAuthTokenDTOMapper() = AuthTokenDTOMapper()
}

object ProvideAuthTokenDTOMapperAfterVerificationFactory {
    @JvmStatic
    fun provideAuthTokenDTOMapperAfterVerification() = AuthTokenDTOMapperAfterVerification()
}

object ProvideAuthTokenEntityMapperFactory {
    @JvmStatic
    fun provideAuthTokenEntityMapper() = AuthTokenEntityMapper()
}

object ProvideStringDTOMapperFactory {
    @JvmStatic
    fun provideStringDTOMapper() = StringDTOMapper()
}

object ProvideUserDTOMapperFactory {
    @JvmStatic
    fun provideUserDTOMapper() = UserDTOMapper()
}

object ProvideCompanyDTOMapperFactory {
    @JvmStatic
    fun provideCompanyDTOMapper() = CompanyDTOMapper()
}

object ProvideCompaniesDTOMapperFactory {
    @JvmStatic
    fun provideCompaniesDTOMapper() = CompaniesDTOMapper()
}

object ProvideReviewsDTOMapperFactory {
    @JvmStatic
    fun provideReviewsDTOMapper() = ReviewsDTOMapper()
}

object ProvideServiceDTOMapperFactory {
    @JvmStatic
    fun provideServiceDTOMapper() = ServiceDTOMapper()
}

object ProvideProConfigDTOMapperFactory {
    @JvmStatic
    fun provideProConfigDTOMapper() = ProConfigDTOMapper()
}

object ProvideExternalAuthTokenDTOMapperFactory {
    @JvmStatic
    fun provideExternalAuthTokenDTOMapper() = ExternalAuthTokenDTOMapper()
}

object ProvideExternalAuthUserDTOMapperFactory {
    @JvmStatic
    fun provideExternalAuthUserDTOMapper() = ExternalAuthUserDTOMapper()
}
