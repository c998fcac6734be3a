/*
 * Implements ServiceRemoteSource mostly by forwarding to HtrServices. Two calls are answered
 * through other sources built on the same HtrServices instance: company services come from
 * CompanyRemoteSourceImpl's flow, and service images are uploaded through
 * ProjectRemoteSourceImpl.uploadProjectImages. A new helper source is built on every such call.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.model.BankDetails
import com.fenrelia.app.leadm.data.remote.model.Cost
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.ServiceRemoteSource
import kotlinx.coroutines.flow.first
import okhttp3.MultipartBody

class ServiceRemoteSourceImpl(private val htrServicesApi: HtrServices) : ServiceRemoteSource {
    /**
     * first() collects the flow, returns its first Response and cancels the rest. If the flow
     * completes without emitting, first() throws NoSuchElementException instead of returning.
     */
    override suspend fun getCompanyServices(companyId: Long) = CompanyRemoteSourceImpl(htrServicesApi).getCompanyServices(companyId).first()
    override suspend fun getPackageCategories(serviceUname: String) = htrServicesApi.getPackageCategories(serviceUname)
    override suspend fun getServicePackages(packageCategoryId: Long) = htrServicesApi.getServicePackages(packageCategoryId)
    override suspend fun getCompanyPackages(companyId: Long) = htrServicesApi.getCompanyPackages(companyId)
    override suspend fun getCosts(companyId: Long, packageId: Long) = htrServicesApi.getCosts(companyId, packageId)
    override suspend fun saveCosts(companyId: Long, packageId: Long, costs: List<Cost>) = htrServicesApi.saveCosts(companyId, packageId, costs)
    override suspend fun getBankDetails(companyId: Long) = htrServicesApi.getBankDetails(companyId)
    override suspend fun saveBankDetails(companyId: Long, details: BankDetails, document: MultipartBody.Part?) =
        htrServicesApi.saveBankDetails(companyId, details, document)
    override suspend fun getServiceImages(companyId: Long, serviceId: Long) = htrServicesApi.getServiceImages(companyId, serviceId)
    /**
     * companyId, serviceId and files reach uploadProjectImages unchanged, so both kinds of upload
     * go to the same HtrServices method.
     */
    override suspend fun uploadServiceImages(companyId: Long, serviceId: Long, files: List<MultipartBody.Part>) =
        ProjectRemoteSourceImpl(htrServicesApi).uploadProjectImages(companyId, serviceId, files)
}
