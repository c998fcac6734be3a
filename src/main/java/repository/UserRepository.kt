/*
 * Company calls, mostly keyed by companyId. getAllCompany and getPaymentConfigKeyDetails take no
 * arguments. Every call returns a Flow to collect. Most carry a CompanyResponse.
 * createExternalProject and sendEmailVerificationLink carry an ApiErrorResponse, and the pro
 * config has its own ProConfigResponse.
 */
package repository

import app.model.ApiErrorResponse
import app.model.CompanyResponse
import app.model.PaymentResponse
import com.fenrelia.app.leadm.data.remote.requests.CompanyRequest
import com.fenrelia.app.leadm.data.remote.requests.ExternalProjectForm
import kotlinx.coroutines.flow.Flow
import model.ProConfigResponse
import util.Resource
import java.io.File

/** The companies of the signed-in user and what belongs to them. */
interface UserRepository {
    suspend fun createExternalProject(companyId: Long, externalProjectForm: ExternalProjectForm): Flow<Resource<ApiErrorResponse>>
    suspend fun getAllCompany(): Flow<Resource<CompanyResponse>>
    suspend fun getCompany(companyId: Long): Flow<Resource<CompanyResponse>>
    suspend fun getCompanyReviews(companyId: Long): Flow<Resource<CompanyResponse>>
    suspend fun getCompanyUsers(companyId: Long): Flow<Resource<CompanyResponse>>
    suspend fun getPaymentConfigKeyDetails(): Flow<Resource<PaymentResponse>>
    /**
     * This is the pro config where, by ExternalAuthRepository.verifyOtp, the server keeps the CRM
     * credentials.
     */
    suspend fun getProConfigByProId(companyId: Long): Flow<Resource<ProConfigResponse>>
    suspend fun getStatistics(companyId: Long): Flow<Resource<CompanyResponse>>
    suspend fun getUnsignedAgreements(companyId: Long): Flow<Resource<CompanyResponse>>
    suspend fun sendEmailVerificationLink(companyId: Long, emailId: String): Flow<Resource<ApiErrorResponse>>
    /**
     * Signs one agreement of the company, such as one listed by getUnsignedAgreements.
     */
    suspend fun signAgreement(companyId: Long, agreementId: Long): Flow<Resource<CompanyResponse>>
    suspend fun updateCompany(companyId: Long, companyRequest: CompanyRequest): Flow<Resource<CompanyResponse>>
    /**
     * Takes a File, so the logo must already be on disk.
     */
    suspend fun uploadCompanyLogo(companyId: Long, file: File): Flow<Resource<CompanyResponse>>
}
