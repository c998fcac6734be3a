/*
 * Adapts the company calls of HtrServices to the CompanyRemoteSource contract by handing each call
 * back as a Flow of its raw Retrofit Response. Every method follows the same path: calling it only
 * builds the flow, and collecting it runs the suspending service call. The code then writes six
 * attributes of the response to AppLog, emits the response once, and logs and rethrows any
 * exception the call throws. The HtrServices instance passed to the constructor is the only state
 * the methods share, so they can be called in any order and from any coroutine.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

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
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.CompanyRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import logging.AppLog
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * Each method wraps one HtrServices call in a cold flow that emits exactly one Response, or
 * fails with the call's exception after logging it. HTTP error statuses do not throw in Retrofit,
 * so a 4xx or 5xx arrives as an emitted Response and callers must check isSuccessful themselves.
 */
class CompanyRemoteSourceImpl(
    private val htrServicesApi: HtrServices
) : CompanyRemoteSource {

    /**
     * Forwards the company id and the form unchanged. Because the flow is cold, every separate
     * collection runs the service call again, so collecting the returned flow twice sends the
     * request twice.
     */
    override suspend fun createExternalProject(
        companyId: Long,
        externalProjectForm: ExternalProjectForm
    ): Flow<Response<StringDTO>> {
        // Returning the builder does not start the request. The request runs on the collector's
        // coroutine when collection begins, and it is not shared between collectors.
        return flow {
            val response = htrServicesApi.createExternalProject(companyId, externalProjectForm)
            AppLog.log("Create External Project impl: ${response.code()}")
            AppLog.log("Create External Project impl: ${response.message()}")
            // Retrofit gives a null body() for a non-2xx response, so this line logs null in that
            // case. The safe call stops the logging from throwing before the emit below is
            // reached.
            AppLog.log("Create External Project impl: ${response.body()?.data}")
            AppLog.log("Create External Project impl: ${response.isSuccessful}")
            // This is non-null only for an unsuccessful response, so on a 200 it logs null while
            // the body line above carries the data.
            AppLog.log("Create External Project impl: ${response.errorBody()}")
            AppLog.log("Create External Project impl: ${response.headers()}")

            // This is the only emission. The catch below is transparent to the downstream
            // collector, so it sees failures from the service call and the logging above, not
            // exceptions the collector throws while handling this value.
            emit(response)
        }.catch { e ->
            AppLog.log("error loading reserved event $e")
            // The error is rethrown, so the collector learns that the request failed.
            throw e
        }
    }

    /**
     * When the request fails, the flow fails with the same exception, so a caller using first() or
     * collect() gets it instead of an empty flow.
     */
    override suspend fun getAllCompany(): Flow<Response<CompaniesDTO>> {
        return flow {
            // This call has no id, so the result is not narrowed to one company here. The
            // CompaniesDTO is passed on exactly as the server returned it.
            val response = htrServicesApi.getAllCompany()
            AppLog.log("companies impl: ${response.code()}")
            AppLog.log("companies impl: ${response.message()}")
            AppLog.log("companies impl: ${response.body()?.data}")
            AppLog.log("companies impl: ${response.isSuccessful}")
            AppLog.log("companies impl: ${response.errorBody()}")
            AppLog.log("companies impl: ${response.headers()}")

            emit(response)
        }.catch { throwable ->
            AppLog.log("error loading reserved event $throwable")
            // The exception leaves the flow unchanged, so its type (for example an IOException
            // from the network layer) is what the collector must handle.
            throw throwable
        }
    }

    /**
     * Looks up a single company by its own id.
     */
    override suspend fun getCompany(companyId: Long): Flow<Response<CompanyDTO>> {
        return flow {
            val response = htrServicesApi.getCompany(companyId)
            AppLog.log("company impl: ${response.code()}")
            AppLog.log("company impl: ${response.message()}")
            AppLog.log("company impl: ${response.body()?.data}")
            AppLog.log("company impl: ${response.isSuccessful}")
            AppLog.log("company impl: ${response.errorBody()}")
            AppLog.log("company impl: ${response.headers()}")

            emit(response)
        }.catch { e ->
            AppLog.log("error loading reserved event $e")
            // Without this rethrow, the catch would complete the flow with no value, and a caller
            // using first() would get NoSuchElementException instead of the real failure.
            throw e
        }
    }

    /**
     * Returns the same CompanyDTO type as getCompany, but the lookup key is a user id, so the
     * caller gets whatever company the server links to that user.
     */
    override suspend fun getCompanyByUserId(userId: Long): Flow<Response<CompanyDTO>> {
        return flow {
            val response = htrServicesApi.getCompanyByUserId(userId)
            AppLog.log("company impl: ${response.code()}")
            AppLog.log("company impl: ${response.message()}")
            AppLog.log("company impl: ${response.body()?.data}")
            AppLog.log("company impl: ${response.isSuccessful}")
            AppLog.log("company impl: ${response.errorBody()}")
            AppLog.log("company impl: ${response.headers()}")

            emit(response)
        }.catch {e ->
            AppLog.log("error loading reserved event $e")
            throw e
        }
    }

    /**
     * Delegates to the service's getCompanyReviews. The plural service name differs from this
     * override's name, but both take the same company id.
     */
    override suspend fun getCompanyReview(companyId: Long): Flow<Response<ReviewsDTO>> {
        return flow {
            val response = htrServicesApi.getCompanyReviews(companyId)
            AppLog.log("company reviews impl: ${response.code()}")
            AppLog.log("company reviews impl: ${response.message()}")
            AppLog.log("company reviews impl: ${response.body()?.data}")
            AppLog.log("company reviews impl: ${response.isSuccessful}")
            AppLog.log("company reviews impl: ${response.errorBody()}")
            AppLog.log("company reviews impl: ${response.headers()}")

            emit(response)
        }.catch { throwable ->
            AppLog.log("error loading reserved event $throwable")
            throw throwable
        }
    }

    /**
     * Delegates to the service's getServices with the company id and emits its ServiceDTO
     * unchanged.
     */
    override suspend fun getCompanyServices(companyId: Long): Flow<Response<ServiceDTO>> {
        return flow {
            val response = htrServicesApi.getServices(companyId)
            AppLog.log("company services impl: ${response.code()}")
            AppLog.log("company services impl: ${response.message()}")
            AppLog.log("company services impl: ${response.body()?.data}")
            AppLog.log("company services impl: ${response.isSuccessful}")
            AppLog.log("company services impl: ${response.errorBody()}")
            AppLog.log("company services impl: ${response.headers()}")

            emit(response)
        }.catch { throwable ->
            AppLog.log("error loading reserved event $throwable")
            throw throwable
        }
    }

    /**
     * Fetches the links between the company and its users as one CompanyUserLinksDTO. Nothing is
     * filtered or merged on this side.
     */
    override suspend fun getCompanyUsers(companyId: Long): Flow<Response<CompanyUserLinksDTO>> {
        return flow {
            val response = htrServicesApi.getCompanyUsers(companyId)
            AppLog.log("get company users impl: ${response.code()}")
            AppLog.log("get company users impl: ${response.message()}")
            AppLog.log("get company users impl: ${response.body()?.data}")
            AppLog.log("get company users impl: ${response.isSuccessful}")
            AppLog.log("get company users impl: ${response.errorBody()}")
            AppLog.log("get company users impl: ${response.headers()}")

            emit(response)
        }.catch { throwable ->
            AppLog.log("error loading reserved event $throwable")
            throw throwable
        }
    }

    /**
     * Takes no argument, so the payment configuration is not scoped to a company at this layer.
     * Any per-company selection is left to the service call.
     */
    override suspend fun getPaymentConfigKeyDetails(): Flow<Response<PaymentConfigDTO>> {
        return flow {
            val response = htrServicesApi.getPaymentConfigKeyDetails()
            AppLog.log("Get Payment Config Details: ${response.code()}")
            AppLog.log("Get Payment Config Details: ${response.message()}")
            AppLog.log("Get Payment Config Details: ${response.body()?.data}")
            AppLog.log("Get Payment Config Details: ${response.isSuccessful}")
            AppLog.log("Get Payment Config Details: ${response.errorBody()}")
            AppLog.log("Get Payment Config Details: ${response.headers()}")

            emit(response)
        }.catch { e ->
            AppLog.log("error loading reserved event $e")
            throw e
        }
    }

    /**
     * Passes companyId straight through as the only argument of the service's getProConfigByProId.
     */
    override suspend fun getProConfigByProId(companyId: Long): Flow<Response<ProConfigDTO>> {
        return flow {
            val response = htrServicesApi.getProConfigByProId(companyId)
            AppLog.log("Get Pro Config impl: ${response.code()}")
            AppLog.log("Get Pro Config impl: ${response.message()}")
            AppLog.log("Get Pro Config impl: ${response.body()?.data}")
            AppLog.log("Get Pro Config impl: ${response.isSuccessful}")
            AppLog.log("Get Pro Config impl: ${response.errorBody()}")
            AppLog.log("Get Pro Config impl: ${response.headers()}")

            emit(response)
        }.catch { e ->
            AppLog.log("error loading reserved event $e")
            throw e
        }
    }

    /**
     * Fetches the statistics for one company. The StatisticsDTO is emitted as received, with no
     * aggregation here.
     */
    override suspend fun getStatistics(companyId: Long): Flow<Response<StatisticsDTO>> {
        return flow {
            val response = htrServicesApi.getStatistics(companyId)
            AppLog.log("get statistics impl: ${response.code()}")
            AppLog.log("get statistics impl: ${response.message()}")
            AppLog.log("get statistics impl: ${response.body()?.data}")
            AppLog.log("get statistics impl: ${response.isSuccessful}")
            AppLog.log("get statistics impl: ${response.errorBody()}")
            AppLog.log("get statistics impl: ${response.headers()}")

            emit(response)
        }.catch { throwable ->
            AppLog.log("error loading reserved event $throwable")
            throw throwable
        }
    }

    /**
     * Fetches the agreements the server reports as unsigned for this company. Pairs with
     * signAgreement, which takes one agreement id from such a list.
     */
    override suspend fun getUnsignedAgreements(companyId: Long): Flow<Response<AgreementsDTO>> {
        return flow {
            val response = htrServicesApi.getUnsignedAgreements(companyId)
            AppLog.log("Get Unsigned Agreements: ${response.code()}")
            AppLog.log("Get Unsigned Agreements: ${response.message()}")
            AppLog.log("Get Unsigned Agreements: ${response.body()?.data}")
            AppLog.log("Get Unsigned Agreements: ${response.isSuccessful}")
            AppLog.log("Get Unsigned Agreements: ${response.errorBody()}")
            AppLog.log("Get Unsigned Agreements: ${response.headers()}")

            emit(response)
        }.catch { e ->
            AppLog.log("error loading reserved event $e")
            throw e
        }
    }

    /**
     * emailId is forwarded as given. An empty or malformed string is not rejected here and reaches
     * the service call.
     */
    override suspend fun sendEmailVerificationLink(
        companyId: Long,
        emailId: String
    ): Flow<Response<StringDTO>> {
        return flow {
            // The response carries a StringDTO, so success has to be judged from isSuccessful and
            // the body's data rather than from any company object.
            val response = htrServicesApi.sendEmailVerificationLink(companyId, emailId)
            AppLog.log("Get Payment Config Details: ${response.code()}")
            AppLog.log("Get Payment Config Details: ${response.message()}")
            AppLog.log("Get Payment Config Details: ${response.body()?.data}")
            AppLog.log("Get Payment Config Details: ${response.isSuccessful}")
            AppLog.log("Get Payment Config Details: ${response.errorBody()}")
            AppLog.log("Get Payment Config Details: ${response.headers()}")

            emit(response)
        }.catch { e ->
            AppLog.log("error loading reserved event $e")
            throw e
        }
    }

    /**
     * Both ids go to the service in this order, companyId first and agreementId second. Swapping
     * them at the call site would still compile because both are Long.
     */
    override suspend fun signAgreement(
        companyId: Long,
        agreementId: Long
    ): Flow<Response<StringDTO>> {
        return flow {
            // Collecting again repeats the signing request, so a caller that retries by
            // re-collecting sends a second sign call for the same agreement.
            val response = htrServicesApi.signAgreement(companyId, agreementId)
            AppLog.log("Sign agreement impl: ${response.code()}")
            AppLog.log("Sign agreement impl: ${response.message()}")
            AppLog.log("Sign agreement impl: ${response.body()?.data}")
            AppLog.log("Sign agreement impl: ${response.isSuccessful}")
            AppLog.log("Sign agreement impl: ${response.errorBody()}")
            AppLog.log("Sign agreement impl: ${response.headers()}")

            emit(response)
        }.catch { e ->
            AppLog.log("error loading reserved event $e")
            throw e
        }
    }

    /**
     * The updated CompanyDTO comes back in the Response body. If the call fails, the flow fails
     * with its exception and the caller keeps whatever company data it already had.
     */
    override suspend fun updateCompany(
        companyId: Long,
        companyRequest: CompanyRequest
    ): Flow<Response<CompanyDTO>> {
        // The CompanyRequest is passed unchanged. Building it, including which fields are set, is
        // the caller's job.
        return flow {
            val response = htrServicesApi.updateCompany(companyId, companyRequest)
            AppLog.log("companies impl: ${response.code()}")
            AppLog.log("companies impl: ${response.message()}")
            // On success this logs the updated company's data, which the caller can use directly
            // instead of issuing a separate getCompany.
            AppLog.log("companies impl: ${response.body()?.data}")
            AppLog.log("companies impl: ${response.isSuccessful}")
            AppLog.log("companies impl: ${response.errorBody()}")
            AppLog.log("companies impl: ${response.headers()}")

            emit(response)
        }.catch { throwable ->
            AppLog.log("error loading reserved event $throwable")
            throw throwable
        }
    }

    /**
     * The multipart part arrives fully built, so its form field name and media type are decided by
     * the caller, not here.
     */
    override suspend fun uploadCompanyLogo(
        companyId: Long,
        file: MultipartBody.Part
    ): Flow<Response<CompanyDTO>> {
        return flow {
            // Re-collecting the flow hands the same MultipartBody.Part object to the service again
            // rather than building a new one.
            val response = htrServicesApi.uploadCompanyLogo(companyId, file)
            AppLog.log("companies impl: ${response.code()}")
            AppLog.log("companies impl: ${response.message()}")
            AppLog.log("companies impl: ${response.body()?.data}")
            AppLog.log("companies impl: ${response.isSuccessful}")
            AppLog.log("companies impl: ${response.errorBody()}")
            AppLog.log("companies impl: ${response.headers()}")

            // The response is emitted whether the upload succeeded or not, so a rejected file
            // shows up as a non-successful Response, not as an exception from this flow.
            emit(response)
        }.catch { throwable ->
            AppLog.log("error loading reserved event $throwable")
            throw throwable
        }
    }

}
