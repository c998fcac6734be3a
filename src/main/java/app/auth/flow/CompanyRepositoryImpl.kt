package app.auth.flow

import app.model.ApiError
import app.model.ApiErrorResponse
import app.model.CompanyResponse
import app.model.ErrorTypes
import app.model.PaymentResponse
import app.network.ApiResponse
import com.fenrelia.app.leadm.data.local.CompanyDao
import com.fenrelia.app.leadm.data.remote.model.Service
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.CompaniesDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.CompanyDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProConfigDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ReviewsDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ServiceDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.StringDTOMapper
import com.fenrelia.app.leadm.data.remote.requests.CompanyRequest
import com.fenrelia.app.leadm.data.remote.requests.ExternalProjectForm
import com.fenrelia.app.leadm.data.remote.sources.CompanyRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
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
    private val serviceDTOMapper: ServiceDTOMapper,
    val stringMapper: StringDTOMapper,
    private val proConfigDTOMapper: ProConfigDTOMapper,
    private val companyDao: CompanyDao
) : UserRepository {

    fun emptyErrorResponse(): Resource<ApiErrorResponse> =
        Resource.error("Unknown error", ApiErrorResponse(error = unknown("Unknown error")))

    fun emptyCompanyResponse(): Resource<CompanyResponse> =
        Resource.error("Unknown error", CompanyResponse(errorResponse = unknown("Unknown error")))

    private fun unknown(text: String) = ApiError(text, ErrorTypes.ErrorCategory.UNKNOWN)

    /** The "error" field of an error answer's JSON, else the HTTP message. */
    private fun errorText(response: Response<*>): String {
        val text = response.errorBody()?.string().orEmpty()
        return Regex("\"error\"\\s*:\\s*\"([^\"]*)\"").find(text)?.groupValues?.get(1) ?: response.message().ifEmpty { "Something went wrong" }
    }

    /** One Resource per answer: success needs code 200 and a body; no answer at all is an error too. */
    private fun <D, R> Flow<Response<D>>.toResource(errorData: (ApiError) -> R?, mapper: (D) -> R): Flow<Resource<R>> =
        map { response ->
            val body = response.body()
            if (response.isSuccessful && response.code() == 200 && body != null) Resource.success(mapper(body))
            else errorText(response).let { Resource.error(it, errorData(unknown(it))) }
        }.onEmpty { emit(Resource.error("Something went wrong", errorData(unknown("Something went wrong")))) }

    private fun <D> Flow<Response<D>>.toApiResponse(): Flow<ApiResponse<D>> =
        map { ApiResponse(it.body(), it.code(), it.message(), it.errorBody()?.string(), null) }

    private val companyError = { e: ApiError -> CompanyResponse(errorResponse = e) }
    private val textError = { e: ApiError -> ApiErrorResponse(error = e) }

    override suspend fun createExternalProject(companyId: Long, externalProjectForm: ExternalProjectForm) =
        companyRemoteSource.createExternalProject(companyId, externalProjectForm).toResource(textError, stringMapper::mapToDomain)

    override suspend fun getAllCompany() = companyRemoteSource.getAllCompany().toResource(companyError, companiesDTOMapper::mapToDomain)

    override suspend fun getCompany(companyId: Long) = companyRemoteSource.getCompany(companyId).toResource(companyError, companyDTOMapper::mapToDomain)

    override suspend fun getCompanyByUserId(userId: Long) = companyRemoteSource.getCompanyByUserId(userId).toResource(companyError, companyDTOMapper::mapToDomain)

    override suspend fun getCompanyReviews(companyId: Long) = companyRemoteSource.getCompanyReview(companyId).toResource(companyError, reviewsDTOMapper::mapToDomain)

    override suspend fun getCompanyServices(companyId: Long): Flow<Resource<List<Service>>> =
        companyRemoteSource.getCompanyServices(companyId).toResource({ null }, serviceDTOMapper::mapToDomain)

    override suspend fun getCompanyUsers(companyId: Long) =
        companyRemoteSource.getCompanyUsers(companyId).toResource(companyError) { CompanyResponse(companyUsers = it.data) }

    override suspend fun getPaymentConfigKeyDetails() =
        companyRemoteSource.getPaymentConfigKeyDetails().toResource({ PaymentResponse(error = it) }) { PaymentResponse(config = it.data) }

    override suspend fun getProConfigByProId(companyId: Long): Flow<Resource<ProConfigResponse>> =
        companyRemoteSource.getProConfigByProId(companyId).toResource({ ProConfigResponse(error = it) }, proConfigDTOMapper::mapToDomain)

    override suspend fun getStatistics(companyId: Long) =
        companyRemoteSource.getStatistics(companyId).toResource(companyError) { CompanyResponse(statistics = it.data) }

    override suspend fun getUnsignedAgreements(companyId: Long): Flow<Resource<CompanyResponse>> =
        UnsignedAgreementsFlow(companyRemoteSource.getUnsignedAgreements(companyId).toApiResponse(), this)

    override suspend fun sendEmailVerificationLink(companyId: Long, emailId: String): Flow<Resource<ApiErrorResponse>> =
        EmailVerificationFlow(companyRemoteSource.sendEmailVerificationLink(companyId, emailId).toApiResponse(), this)

    override suspend fun signAgreement(companyId: Long, agreementId: Long): Flow<Resource<CompanyResponse>> =
        SignAgreementFlow(companyRemoteSource.signAgreement(companyId, agreementId).toApiResponse(), this)

    override suspend fun updateCompany(companyId: Long, companyRequest: CompanyRequest) =
        companyRemoteSource.updateCompany(companyId, companyRequest).toResource(companyError, companyDTOMapper::mapToDomain)

    override suspend fun uploadCompanyLogo(companyId: Long, file: File): Flow<Resource<CompanyResponse>> {
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        return companyRemoteSource.uploadCompanyLogo(companyId, part).toResource(companyError, companyDTOMapper::mapToDomain)
    }
}
