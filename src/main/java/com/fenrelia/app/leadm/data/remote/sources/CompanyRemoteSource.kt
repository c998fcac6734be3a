/*
 * Declares the company calls: profile, users, reviews, services, statistics, configuration,
 * agreements, logo upload and external projects. Each is a suspend function that returns a Flow of
 * retrofit Response, so a caller first calls it inside a coroutine and then collects the flow.
 * Flow<Response<T>>.toResource in EstimateRepositoryImpl.kt turns such a flow into Resource
 * values. ServiceRemoteSourceImpl reads getCompanyServices through this interface's implementation
 * and keeps only the first element of the flow.
 */
package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.dto.AgreementsDTO
import com.fenrelia.app.leadm.data.remote.model.dto.CompaniesDTO
import com.fenrelia.app.leadm.data.remote.model.dto.CompanyDTO
import com.fenrelia.app.leadm.data.remote.model.dto.CompanyUserLinksDTO
import com.fenrelia.app.leadm.data.remote.model.dto.PaymentConfigDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProConfigDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ReviewsDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ServiceDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StatisticsDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.requests.CompanyRequest
import com.fenrelia.app.leadm.data.remote.requests.ExternalProjectForm
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import retrofit2.Response

/** The company calls of the API, each a cold flow of one Response. */
interface CompanyRemoteSource {
    suspend fun createExternalProject(companyId: Long, externalProjectForm: ExternalProjectForm): Flow<Response<StringDTO>>
    suspend fun getAllCompany(): Flow<Response<CompaniesDTO>>
    /**
     * getCompany looks a company up by its own id and getCompanyByUserId by a user's id; both
     * yield the same CompanyDTO shape.
     */
    suspend fun getCompany(companyId: Long): Flow<Response<CompanyDTO>>
    suspend fun getCompanyByUserId(userId: Long): Flow<Response<CompanyDTO>>
    suspend fun getCompanyReview(companyId: Long): Flow<Response<ReviewsDTO>>
    suspend fun getCompanyServices(companyId: Long): Flow<Response<ServiceDTO>>
    suspend fun getCompanyUsers(companyId: Long): Flow<Response<CompanyUserLinksDTO>>
    suspend fun getPaymentConfigKeyDetails(): Flow<Response<PaymentConfigDTO>>
    suspend fun getProConfigByProId(companyId: Long): Flow<Response<ProConfigDTO>>
    suspend fun getStatistics(companyId: Long): Flow<Response<StatisticsDTO>>
    suspend fun getUnsignedAgreements(companyId: Long): Flow<Response<AgreementsDTO>>
    /**
     * The email address is passed as a separate String next to the company id, not inside a
     * CompanyRequest.
     */
    suspend fun sendEmailVerificationLink(companyId: Long, emailId: String): Flow<Response<StringDTO>>
    suspend fun signAgreement(companyId: Long, agreementId: Long): Flow<Response<StringDTO>>
    suspend fun updateCompany(companyId: Long, companyRequest: CompanyRequest): Flow<Response<CompanyDTO>>
    /**
     * Unlike the document parts in AuthTokenRemoteSource, the logo part is non-null, so a caller
     * must already have a file before calling.
     */
    suspend fun uploadCompanyLogo(companyId: Long, file: MultipartBody.Part): Flow<Response<CompanyDTO>>
}
