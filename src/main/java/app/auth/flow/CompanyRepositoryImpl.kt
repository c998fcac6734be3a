/*
 * Answers the UserRepository calls by asking CompanyRemoteSource and turning each reply into a
 * Flow of Resource. Most calls go through toResource with two lambdas. The error builder wraps an
 * ApiError into the call's response type. The mapping lambda turns the body into the domain type,
 * either through a DTO mapper or by copying its data field into one slot of a response. The
 * agreement and email calls instead convert their Flow of Retrofit Response into ApiResponse
 * values and wrap that flow, together with this repository, in UnsignedAgreementsFlow,
 * EmailVerificationFlow or SignAgreementFlow. The repository keeps no mutable state.
 */
package app.auth.flow

import app.model.ApiError
import app.model.ApiErrorResponse
import app.model.CompanyResponse
import app.model.ErrorTypes
import app.model.PaymentResponse
import app.network.ApiResponse
import com.fenrelia.app.leadm.data.local.CompanyDao
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.CompaniesDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.CompanyDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProConfigDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ReviewsDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.StringDTOMapper
import com.fenrelia.app.leadm.data.remote.requests.CompanyRequest
import com.fenrelia.app.leadm.data.remote.requests.ExternalProjectForm
import com.fenrelia.app.leadm.data.remote.sources.CompanyRemoteSource
import com.fenrelia.app.leadm.data.repository.toResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import model.ProConfigResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import repository.UserRepository
import retrofit2.Response
import util.Resource
import java.io.File

/** UserRepository over CompanyRemoteSource: each answer becomes one Resource. */
class CompanyRepositoryImpl(
    private val companyRemoteSource: CompanyRemoteSource,
    private val companyDTOMapper: CompanyDTOMapper,
    private val companiesDTOMapper: CompaniesDTOMapper,
    private val reviewsDTOMapper: ReviewsDTOMapper,
    val stringMapper: StringDTOMapper,
    private val proConfigDTOMapper: ProConfigDTOMapper,
    private val companyDao: CompanyDao
) : UserRepository {

    /**
     * Builds a failed Resource whose message is "Unknown error" and whose payload carries the same
     * text as an UNKNOWN-category ApiError, so the payload is an error object rather than null.
     */
    fun emptyErrorResponse(): Resource<ApiErrorResponse> =
        Resource.error("Unknown error", ApiErrorResponse(error = unknown("Unknown error")))

    /**
     * Same failure as emptyErrorResponse, but the ApiError sits in a CompanyResponse's
     * errorResponse slot.
     */
    fun emptyCompanyResponse(): Resource<CompanyResponse> =
        Resource.error("Unknown error", CompanyResponse(errorResponse = unknown("Unknown error")))

    /**
     * Wraps text in an ApiError tagged ErrorTypes.ErrorCategory.UNKNOWN; both empty builders use
     * it.
     */
    private fun unknown(text: String) = ApiError(text, ErrorTypes.ErrorCategory.UNKNOWN)

    /** A failed request becomes an ApiResponse carrying its exception, as the call adapter makes one. */
    private fun <D> Flow<Response<D>>.toApiResponse(): Flow<ApiResponse<D>> =
        map { ApiResponse<D>(it.body(), it.code(), it.message(), it.errorBody()?.string(), null) }
            .catch { emit(ApiResponse.failure<D>(it)) }

    /**
     * Error builder for every call whose result type is CompanyResponse: the ApiError it receives
     * becomes errorResponse.
     */
    private val companyError = { e: ApiError -> CompanyResponse(errorResponse = e) }
    /**
     * Error builder for the string-result call, storing the ApiError in ApiErrorResponse.error.
     */
    private val textError = { e: ApiError -> ApiErrorResponse(error = e) }

    /**
     * The it!! in these mapping lambdas throws NullPointerException if a lambda is ever handed a
     * null body.
     */
    override suspend fun createExternalProject(companyId: Long, externalProjectForm: ExternalProjectForm) =
        companyRemoteSource.createExternalProject(companyId, externalProjectForm).toResource(textError, true) { stringMapper.mapToDomain(it!!) }

    override suspend fun getAllCompany() = companyRemoteSource.getAllCompany().toResource(companyError, true) { companiesDTOMapper.mapToDomain(it!!) }

    override suspend fun getCompany(companyId: Long) = companyRemoteSource.getCompany(companyId).toResource(companyError, true) { companyDTOMapper.mapToDomain(it!!) }

    override suspend fun getCompanyReviews(companyId: Long) = companyRemoteSource.getCompanyReview(companyId).toResource(companyError, true) { reviewsDTOMapper.mapToDomain(it!!) }

    /**
     * No DTO mapper here: the body's data field goes straight into companyUsers.
     */
    override suspend fun getCompanyUsers(companyId: Long) =
        companyRemoteSource.getCompanyUsers(companyId).toResource(companyError, true) { CompanyResponse(companyUsers = it!!.data) }

    /**
     * Both branches build a PaymentResponse: the ApiError lands in error, and a successful body's
     * data lands in config.
     */
    override suspend fun getPaymentConfigKeyDetails() =
        companyRemoteSource.getPaymentConfigKeyDetails().toResource({ PaymentResponse(error = it) }, true) { PaymentResponse(config = it!!.data) }

    override suspend fun getProConfigByProId(companyId: Long): Flow<Resource<ProConfigResponse>> =
        companyRemoteSource.getProConfigByProId(companyId).toResource({ ProConfigResponse(error = it) }, true) { proConfigDTOMapper.mapToDomain(it!!) }

    override suspend fun getStatistics(companyId: Long) =
        companyRemoteSource.getStatistics(companyId).toResource(companyError, true) { CompanyResponse(statistics = it!!.data) }

    /**
     * toApiResponse calls errorBody().string(), which reads and closes the OkHttp body, so the
     * ApiResponse's error text is the only remaining copy of it.
     */
    override suspend fun getUnsignedAgreements(companyId: Long): Flow<Resource<CompanyResponse>> =
        UnsignedAgreementsFlow(companyRemoteSource.getUnsignedAgreements(companyId).toApiResponse(), this)

    override suspend fun sendEmailVerificationLink(companyId: Long, emailId: String): Flow<Resource<ApiErrorResponse>> =
        EmailVerificationFlow(companyRemoteSource.sendEmailVerificationLink(companyId, emailId).toApiResponse(), this)

    override suspend fun signAgreement(companyId: Long, agreementId: Long): Flow<Resource<CompanyResponse>> =
        SignAgreementFlow(companyRemoteSource.signAgreement(companyId, agreementId).toApiResponse(), this)

    override suspend fun updateCompany(companyId: Long, companyRequest: CompanyRequest) =
        companyRemoteSource.updateCompany(companyId, companyRequest).toResource(companyError, true) { companyDTOMapper.mapToDomain(it!!) }

    override suspend fun uploadCompanyLogo(companyId: Long, file: File): Flow<Resource<CompanyResponse>> {
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        return companyRemoteSource.uploadCompanyLogo(companyId, part).toResource(companyError, true) { companyDTOMapper.mapToDomain(it!!) }
    }
}
