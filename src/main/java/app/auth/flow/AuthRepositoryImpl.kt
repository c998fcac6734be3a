/*
 * Backs the sign-up, sign-in and onboarding flows by calling the remote auth source and writing
 * what comes back to local DAOs and the preferences store. Each remote call goes through safeCall,
 * safeApiCall or safeResultCall, with a mapper for the response and, for some calls, an error
 * handler, and the results come back as Resource values. The OTP request steps store a token row
 * keyed by phone number that holds the registration token. Sign-up verification writes the session
 * token under that row's key and saves the phone number as the signed-in user. observePreferences,
 * fetchAppVersion and checkPreviousAuthUser later look up the token row by the phone number the
 * preferences hold.
 */
package app.auth.flow

import com.fenrelia.app.leadm.data.local.AuthTokenDao
import com.fenrelia.app.leadm.data.local.AutoAuthPrefsManager
import com.fenrelia.app.leadm.data.local.CompanyDao
import com.fenrelia.app.leadm.data.local.ProOnboardDao
import com.fenrelia.app.leadm.data.local.model.AuthTokenEntity
import com.fenrelia.app.leadm.data.local.model.AuthTokenEntityMapper
import com.fenrelia.app.leadm.data.local.model.CompanyEntity
import com.fenrelia.app.leadm.data.local.model.ProOnboardEntity
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.Document
import com.fenrelia.app.leadm.data.remote.model.ProOnboard
import com.fenrelia.app.leadm.data.remote.model.dto.AuthTokenDTO
import com.fenrelia.app.leadm.data.remote.model.dto.AuthUserDTO
import com.fenrelia.app.leadm.data.remote.model.dto.HereLocationDTO
import com.fenrelia.app.leadm.data.remote.model.dto.UserDTO
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.AuthTokenDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.AuthTokenDTOMapperAfterVerification
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.StringDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.UserDTOMapper
import com.fenrelia.app.leadm.data.remote.requests.AppTokenForm
import com.fenrelia.app.leadm.data.remote.requests.CompanyServiceRequest
import com.fenrelia.app.leadm.data.remote.requests.HubSpotSignupFormRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpVerificationRequest
import com.fenrelia.app.leadm.data.remote.requests.SignupFormRequest
import com.fenrelia.app.leadm.data.remote.requests.UserForm
import com.fenrelia.app.leadm.data.remote.sources.AuthTokenRemoteSource
import app.model.ApiError
import app.model.ApiErrorResponse
import app.model.AuthToken
import app.model.ErrorTypes
import java.net.URLEncoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.map
import repository.AuthRepository
import logging.AppLog
import util.Resource

/**
 * Joins one remote source, three DAOs, five mappers and the preferences manager. Those handles are
 * also exposed through the public accessors near the end.
 */
class AuthRepositoryImpl(
    private val authTokenRemoteSource: AuthTokenRemoteSource,
    private val authTokenDao: AuthTokenDao,
    private val companyDao: CompanyDao,
    private val proOnboardDao: ProOnboardDao,
    private val authTokenDTOMapper: AuthTokenDTOMapper,
    private val authTokenDTOMapperAfterVerification: AuthTokenDTOMapperAfterVerification,
    private val authTokenEntityMapper: AuthTokenEntityMapper,
    private val stringDTOMapper: StringDTOMapper,
    private val userDTOMapper: UserDTOMapper,
    private val autoAuthPrefsManager: AutoAuthPrefsManager
) : AuthRepository {

    /**
     * On a response, stores a row holding the registration token and no session token. The row is
     * then read back by phone number to build the result.
     */
    override suspend fun signupOtp(otpRegistrationRequest: OtpRegistrationRequest) = safeCall({
        authTokenRemoteSource.signupOtp(otpRegistrationRequest)
    }) { authUserDTO: AuthUserDTO?, responseCode: String?, errorResponseType: ErrorTypes?, error: String? ->
        authUserDTO?.let {
            insertAuthUser(authUserDTO,otpRegistrationRequest.phoneNumber)
            // The row was inserted just above under this phone number, so the non-null assertion
            // expects the lookup to find it. The server's response code becomes the result's
            // message.
            Resource.success(authTokenEntityMapper.fromEntityToDomain(authTokenDao.searchByPhoneNumber(otpRegistrationRequest.phoneNumber)!!), message = responseCode)
        } ?: buildErrorResult(error, errorResponseType)
    }


    override suspend fun signup(signupFormRequest: SignupFormRequest) = safeCall({
        authTokenRemoteSource.signup(signupFormRequest)
    }) { authUserDTO: AuthUserDTO?, responseCode: String?, errorResponseType: ErrorTypes?, error: String? ->
        authUserDTO?.let {
            // The phone number comes from the response's user, not from the request. A missing
            // mobile number becomes the empty string, and that empty string is used as the key for
            // both the insert and the lookup.
            val phoneNumber = authUserDTO.data?.user?.mobileNumber?.toString().orEmpty()
            // The row replaces the session's row of this number and keeps its session token.
            insertAuthUser(authUserDTO,phoneNumber,authTokenDao.searchByPhoneNumber(phoneNumber)?.auth_token)
            // The onboarding record is stored only when the response carries one.
            authUserDTO.data?.proOnboardDTO?.let { saveProOnboard(it) }
            // The domain object from the stored row has no onboarding data, so it is added from
            // the DTO.
            Resource.success(authTokenEntityMapper.fromEntityToDomain(authTokenDao.searchByPhoneNumber(phoneNumber)!!)
                .apply { proOnboard = authUserDTO.data?.proOnboardDTO }, message = responseCode)
        } ?: buildErrorResult(error, errorResponseType)
    }


    override suspend fun verifySignupOtp(otpVerificationRequest: OtpVerificationRequest) = safeCall({
        authTokenRemoteSource.verifySignupOtpDetails(otpVerificationRequest)
    }) { dto: AuthTokenDTO?, _: String?, errorResponseType: ErrorTypes?, error: String? ->
        // A refused OTP gives the server's error, as the OTP requests do.
        val authTokenDTO = dto ?: return@safeCall buildErrorResult(error, errorResponseType)
        // Either list may be null. Each one is saved only when present.
        val companies = authTokenDTO.data?.companies
        val proOnboard = authTokenDTO.data?.proOnboard
        // The phone number is the one the OTP was verified for (a new user has no onboarding record)
        val phoneNumber = otpVerificationRequest.phoneNumber.orEmpty()


        companies?.let {
            saveCompanies(companies)
        }

        proOnboard?.let {
            saveProOnboard(proOnboard)
        }

        // The companies and the onboarding record are stored first. The token row is written next,
        // and only then is the phone number marked as signed in, so any reader that follows the
        // preferences finds a row with the session token.
        insertAuthTokenFromDto(authTokenDTO, phoneNumber)
        // This phone number is the one that checkPreviousAuthUser, observePreferences and
        // fetchAppVersion later look up.
        saveAuthenticatedUserToPrefs(phoneNumber)
        // Uses the after-verification mapper, unlike verifySigninOtp. The result has no message.
        Resource.success(authTokenDTOMapperAfterVerification.mapToDomain(authTokenDTO))
    }

    /**
     * Issues one DAO insert per company, in list order. An empty list writes nothing.
     */
    private suspend fun saveCompanies(companies: List<Company>) {
        // When a company has no city, its city id, name and the four bounding coordinates are all
        // stored as null.
        companies.forEach { company ->
            companyDao.insert(
                CompanyEntity(
                    id = company.id,
                    name = company.name,
                    email = company.email,
                    mobileNumber = company.mobileNumber,
                    phoneNumber = company.phoneNumber,
                    address = company.address,
                    cityId = company.city?.id,
                    cityName = company.city?.name,
                    zipCode = company.zipCode,
                    minLongitude = company.city?.minLongitude,
                    minLatitude = company.city?.minLatitude,
                    maxLongitude = company.city?.maxLongitude,
                    maxLatitude = company.city?.maxLatitude,
                    paused = company.paused,
                    logoUrl = company.logoUrl,
                    walletBalance = company.walletBalance,
                    proSignUpStatus = company.proSignUpStatus,
                    verified = company.verified,
                    status = company.status,
                    isPaidLeadsEnable = company.isPaidLeadsEnable,
                    isBlocked = company.isBlocked,
                    profileType = company.profileType
                )
            )
        }
    }


    /**
     * Builds the entity with id 0 and copies the record's own id into proOnboardId. The status
     * comes from proOnboardStatus.
     */
    private suspend fun saveProOnboard(proOnboard: ProOnboard) {
        proOnboardDao.insert(
            ProOnboardEntity(
                id = 0,
                proOnboardId = proOnboard.id,
                companyName = proOnboard.companyName,
                userName = proOnboard.userName,
                email = proOnboard.email,
                mobileNumber = proOnboard.mobileNumber,
                address = proOnboard.address,
                cityId = proOnboard.city?.id,
                cityName = proOnboard.city?.name,
                zipCode = proOnboard.zipCode,
                minLongitude = proOnboard.city?.minLongitude,
                minLatitude = proOnboard.city?.minLatitude,
                maxLongitude = proOnboard.city?.maxLongitude,
                maxLatitude = proOnboard.city?.maxLatitude,
                proSignUpStatus = proOnboard.proOnboardStatus
            )
        )
    }

    /**
     * Returns whatever the DAO insert returns. The registration token comes from data.authToken,
     * while auth_token is set only when a caller passes one. The name field takes the user's first
     * name.
     */
    private suspend fun insertAuthUser(authUserDTO: AuthUserDTO, phoneNumber: String, authToken: String? = null): Long =
        authTokenDao.insert(
            AuthTokenEntity(
                registration_token = authUserDTO.data?.authToken,
                auth_token = authToken,
                userId = authUserDTO.data?.user?.id,
                phoneNumber = phoneNumber,
                name = authUserDTO.data?.user?.firstName,
                email = authUserDTO.data?.user?.email
            )
        )

    /**
     * Falls back to a fixed message when error is null. For example, (null, any type) gives
     * "Something went wrong" with UNKNOWN, and ("Bad OTP", null) gives "Bad OTP" with UNKNOWN.
     */
    private fun buildErrorResult(error: String?, errorResponseType: ErrorTypes?): Resource<AuthToken> {
        val errorMessage = error ?: "Something went wrong"
        // The given error type is only used when an error message is present
        val errorType = if (error != null) errorResponseType ?: ErrorTypes.ErrorCategory.UNKNOWN else ErrorTypes.ErrorCategory.UNKNOWN
        // The ApiError rides inside an AuthToken as the error's data, so callers read it from the
        // same type that success returns.
        return Resource.error(errorMessage, AuthToken(errorResponse = ApiError(errorMessage, errorType)))
    }


    /**
     * Only maps the response. Nothing is stored in the DAOs or the preferences here, unlike
     * verifySignupOtp.
     */
    override suspend fun verifySigninOtp(otpVerificationRequest: OtpVerificationRequest) = safeCall({
        authTokenRemoteSource.verifySignInOtpDetails(otpVerificationRequest)
    }) { authTokenDTO: AuthTokenDTO?, _: String?, errorResponseType: ErrorTypes?, error: String? ->
        authTokenDTO?.let { Resource.success(authTokenDTOMapper.mapToDomain(it)) } ?: buildErrorResult(error, errorResponseType)
    }


    /**
     * The second argument to success is always false here, whatever errorStatusExist is.
     */
    override suspend fun signinOtp(otpRegistrationRequest: OtpRegistrationRequest) = safeApiCall({
        // safeApiCall passes an extra flag ahead of the usual four values.
        authTokenRemoteSource.signinOtp(otpRegistrationRequest)
    }) { errorStatusExist: Boolean, authUserDTO: AuthUserDTO?, _: String?, errorResponseType: ErrorTypes?, error: String? ->
        authUserDTO?.let {
            // Stores the row the same way signupOtp does and reads it back by the request's phone
            // number.
            insertAuthUser(authUserDTO,otpRegistrationRequest.phoneNumber)
            Resource.success(
                authTokenEntityMapper.fromEntityToDomain(
                    authTokenDao.searchByPhoneNumber(
                        otpRegistrationRequest.phoneNumber
                    )!!
                ), false
            )
        } ?: buildErrorResult(error, errorResponseType)
    }


    /**
     * The first suggestion gives the address; all of them go to addressSuggestionList. An empty
     * item list makes first() throw, and a null label fails the non-null assertion.
     */
    override suspend fun getAddressAutoSuggestion(boundingBox: String, searchTerm: String) =
        safeCall({
            // The base URL is the leadm.here.url system property if it is set. Otherwise it is
            // leadm.api.url followed by "v1/autosuggest", falling back to localhost. URLEncoder
            // uses form encoding, so spaces become "+", and the replace turns them into %20. For
            // example, "main st" becomes "main+st" and then "main%20st". A literal "+" in the term
            // is already encoded as %2B, so the replace leaves it alone.
            authTokenRemoteSource.getLocationAutoSuggestion(
                System.getProperty("leadm.here.url", System.getProperty("leadm.api.url", "http://localhost:8080/") + "v1/autosuggest") + "?apiKey=YOUR_HERE_API_KEY&in=$boundingBox&limit=5&q=${URLEncoder.encode(searchTerm, "UTF-8").replace("+", "%20")}"
            )
        }) { locationSuggestionDTO: HereLocationDTO ->
            AuthToken(
                addressSuggestionList = locationSuggestionDTO.items,
                address = Address(
                    zipcode = locationSuggestionDTO.items.first().address.postalCode,
                    address = locationSuggestionDTO.items.first().address.label!!,
                    mapLocation = MapLocation(
                        latitude = locationSuggestionDTO.items.first().position.latitude,
                        longitude = locationSuggestionDTO.items.first().position.longitude
                    ),
                    mapBoundsAddress = MapBoundsAddress(
                        top = locationSuggestionDTO.items.first().mapView.top,
                        bottom = locationSuggestionDTO.items.first().mapView.bottom,
                        left = locationSuggestionDTO.items.first().mapView.left,
                        right = locationSuggestionDTO.items.first().mapView.right
                    ),
                )
            )
        }

    /**
     * On success, the response's onboarding record is stored and its data.msg becomes the message
     * of the result.
     */
    override suspend fun uploadCompanyDocuments(companyId: Long, document: Document) = safeResultCall(
        {
            // Each document field is passed through as given, together with the company id.
            authTokenRemoteSource.uploadCompanyDocuments(
                companyId = companyId,
                adhaarFront = document.adharFront,
                adharBack = document.adharBack,
                pan = document.pan,
                license = document.license,
                gst = document.gst,
                registration = document.registration,
                voterId = document.voterId,
                passport = document.passport,
                photo = document.photo,
                invoice = document.invoice
            )
        },
    ) { authTokenDTO: AuthTokenDTO ->
        authTokenDTO.data?.proOnboard?.let { saveProOnboard(it) }
        // The success message is the response's data.msg, which may be null.
        Resource.success(
            authTokenDTOMapper.mapToDomain(authTokenDTO),
            authTokenDTO.data?.msg
        )
    }

    /**
     * The remote call runs only when the returned flow is collected.
     */
    override suspend fun addCompanyServices(
        companyId: Long,
        companyServiceRequest: CompanyServiceRequest
    ) = flow {
        // The response goes to AddCompanyServicesCollector along with this flow's emitter and the
        // repository. That collector decides what is emitted.
        AddCompanyServicesCollector(this, this@AuthRepositoryImpl).emit(authTokenRemoteSource.addCompanyServices(
            companyId = companyId,
            companyServiceRequest = companyServiceRequest
        ))
    }

    /**
     * A missing phone number is looked up as an empty key. When no token row matches, the flow
     * emits Resource.idle() (an error without message or data).
     */
    override suspend fun observePreferences(): Flow<Resource<AuthToken?>>{
        // Runs one DAO lookup for each preferences emission, so the result follows the stored
        // phone number as it changes.
        return autoAuthPrefsManager.preferencesFlow.map { user ->
            val phoneNumber = user.phoneNumber ?: ""
            // This path uses mapToDomain, while the OTP methods use fromEntityToDomain.
            authTokenDao.searchByPhoneNumber(phoneNumber = phoneNumber)?. let { tokenEntity ->
                Resource.success(data = tokenEntity.let(authTokenEntityMapper::mapToDomain))
            }?: Resource.idle()
        }

    }

    /**
     * On success, the stored email is updated before the result is mapped.
     */
    override suspend fun updateUser(form: UserForm): Flow<Resource<AuthToken?>> {
        return safeResultCall(
            requestApiCall = { authTokenRemoteSource.updateUser(form) },
            resultMapper = {
                updateUserEmail(userDTO = it)
                Resource.success(userDTOMapper.mapToDomain(it))
            }
        )
    }

    /**
     * Returns the DAO's Int result. Both assertions throw if the response has no data or no email.
     * The row is matched by the mobile number converted to a string.
     */
    private suspend fun updateUserEmail(userDTO: UserDTO): Int {
        return authTokenDao.updateEmail(
            email = userDTO.data?.email!!,
            phoneNumber = userDTO.data!!.mobileNumber.toString()
        )
    }

    /**
     * The fetched value is only logged. The returned data comes from the signed-in user's token row,
     * and it is null when no such row exists.
     */
    override suspend fun fetchAppVersion(): Flow<Resource<AuthToken?>> {
        // The version string is not part of the result.
        return safeCall(
            requestApiCall = {
                authTokenRemoteSource.fetchAppVersion()
            },
            resultMapper = { stringDTO ->
                AppLog.log("FETCH_APP_VERSION: $stringDTO")
                val authTokenEntity = authTokenDao.searchByPhoneNumber(autoAuthPrefsManager.readPreviousAuthUserPhoneNumber())
                authTokenEntity?.let {
                    // Maps the row with mapToDomain, as observePreferences does.
                    authTokenEntityMapper.mapToDomain(it)
                }
            },
            errorHandler = { error ->
                AppLog.log("FETCH_APP_VERSION: $error")
                Resource.error(message = error?.error, data = null)
            })
    }

    /**
     * The success mapping is stringDTOMapper's. An error carries only the message taken from the
     * error's error field, with null data.
     */
    override suspend fun hubSpotSignup(hubSpotSignupFormRequest:  HubSpotSignupFormRequest) = safeCall(
        requestApiCall = {
            authTokenRemoteSource.hubSpotSignup(hubSpotSignupFormRequest)
        },
        resultMapper = stringDTOMapper::mapToDomain,
        errorHandler = {
            Resource.error(message = it?.error, data = null)
        })

    /**
     * Handles results the same way as hubSpotSignup, with only the request and the remote call
     * differing.
     */
    override suspend fun registerAppToken(appTokenForm: AppTokenForm) = safeCall(
        requestApiCall = {
            authTokenRemoteSource.registerAppToken(appTokenForm)
        },
        resultMapper = stringDTOMapper::mapToDomain,
        errorHandler = {
            Resource.error(message = it?.error, data = null)
        })

    /**
     * Only the existing row's key (if any), the token and the phone number are set, and every
     * other field of the entity keeps its default.
     */
    private suspend fun insertAuthTokenFromDto(authTokenDTO: AuthTokenDTO, phoneNumber: String) =
        authTokenDao.insert(
            AuthTokenEntity(
                // Replaces the row the OTP request stored under this phone number, which the
                // session restore finds first.
                account_pk = authTokenDao.searchByPhoneNumber(phoneNumber)?.account_pk,
                auth_token = authTokenDTO.data?.t,
                phoneNumber = phoneNumber
            )
        )

    /**
     * Writes the phone number and then reads it back from the store. The read-back exists only for
     * the log line.
     */
    private suspend fun saveAuthenticatedUserToPrefs(phoneNumber: String) {
        autoAuthPrefsManager.saveAuthenticatedUserToDataStore(
            phoneNumber = phoneNumber
        )
        AppLog.log("PHONENUMBER IN DATA_STORE: ${autoAuthPrefsManager.readPreviousAuthUserPhoneNumber()}")
    }

    /** Restores the stored session of the signed-in phone number (see CheckPreviousAuthCollector). */
    override suspend fun checkPreviousAuthUser(): Flow<Resource<AuthToken>> = flow {
        // take(1) makes this handle only the first preferences value, after which the flow
        // completes. CheckPreviousAuthCollector receives this emitter and the repository.
        autoAuthPrefsManager.preferencesFlow.take(1).collect(CheckPreviousAuthCollector(this, this@AuthRepositoryImpl))
    }

    /**
     * Exposes the private saveProOnboard under a public name.
     */
    suspend fun saveProOnboardOf(proOnboard: ProOnboard) = saveProOnboard(proOnboard)

    /**
     * The error type passed on is always null, so the result's type is UNKNOWN. With no argument,
     * the message is "Something went wrong".
     */
    fun errorResultOf(errorText: String? = null): Resource<AuthToken> = buildErrorResult(errorText, null)

    /**
     * Returns the same DAO instance this repository writes through.
     */
    fun getAuthTokenDao(): AuthTokenDao = authTokenDao

    fun getCompanyDao(): CompanyDao = companyDao

    fun getProOnboardDao(): ProOnboardDao = proOnboardDao

    /**
     * Returns the entity mapper, which offers both fromEntityToDomain and mapToDomain.
     */
    fun getAuthMapper(): AuthTokenEntityMapper = authTokenEntityMapper

    /**
     * Unlike buildErrorResult, carries an ApiErrorResponse rather than an AuthToken, and uses
     * ErrorTypes.UNKNOWN rather than ErrorTypes.ErrorCategory.UNKNOWN.
     */
    private fun unknownErrorResult() =
        Resource.error("Unknown error", ApiErrorResponse(error = ApiError("Unknown error", ErrorTypes.UNKNOWN)))
}
