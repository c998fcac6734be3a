/*
 * Declares the service, package, cost, bank-details and image calls, all returning bare retrofit
 * Response values. ServiceRemoteSourceImpl forwards most of them to HtrServices. It answers
 * getCompanyServices through CompanyRemoteSourceImpl and uploadServiceImages through
 * ProjectRemoteSourceImpl.
 */
package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.BankDetails
import com.fenrelia.app.leadm.data.remote.model.Cost
import com.fenrelia.app.leadm.data.remote.model.ProPackage
import com.fenrelia.app.leadm.data.remote.model.dto.BankDetailsDTO
import com.fenrelia.app.leadm.data.remote.model.dto.CostDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProPackageDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProPacketDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ServiceDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ServiceImagesDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import okhttp3.MultipartBody
import retrofit2.Response

/** The service, package, cost, bank-details and service-image calls of HtrServices. */
interface ServiceRemoteSource {
    suspend fun getCompanyServices(companyId: Long): Response<ServiceDTO>
    /**
     * Package categories are keyed by a service uname string, while the packages themselves are
     * keyed by a category id or by a company id.
     */
    suspend fun getPackageCategories(serviceUname: String): Response<ProPacketDTO>
    suspend fun getServicePackages(packageCategoryId: Long): Response<ProPackageDTO<List<ProPackage>>>
    suspend fun getCompanyPackages(companyId: Long): Response<ProPackageDTO<List<ProPackage>>>
    /**
     * Costs are keyed by both company and package; saveCosts sends the whole list in one call and
     * returns the CostDTO that the server answers with.
     */
    suspend fun getCosts(companyId: Long, packageId: Long): Response<CostDTO>
    suspend fun saveCosts(companyId: Long, packageId: Long, costs: List<Cost>): Response<CostDTO>
    suspend fun getBankDetails(companyId: Long): Response<BankDetailsDTO>
    /**
     * The document part is nullable, so bank details can be saved without a file.
     */
    suspend fun saveBankDetails(companyId: Long, details: BankDetails, document: MultipartBody.Part?): Response<BankDetailsDTO>
    suspend fun getServiceImages(companyId: Long, serviceId: Long): Response<ServiceImagesDTO>
    suspend fun uploadServiceImages(companyId: Long, serviceId: Long, files: List<MultipartBody.Part>): Response<StringDTO>
}
