package com.fenrelia.app.leadm.data.repository

import app.model.ApiError
import app.model.ErrorTypes
import app.model.PackageResponse
import com.fenrelia.app.leadm.data.remote.model.BankDetails
import com.fenrelia.app.leadm.data.remote.model.Cost
import com.fenrelia.app.leadm.data.remote.model.ProPackage
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.CostDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProPackageDTOGenMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProPacketDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ServiceDTOMapper
import com.fenrelia.app.leadm.data.remote.sources.ServiceRemoteSource
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import repository.PackageRepository
import retrofit2.Response
import util.Resource
import util.ResourceStatus
import java.io.File

class PackageRepositoryImpl(
    private val serviceRemoteSource: ServiceRemoteSource,
    private val serviceDTOMapper: ServiceDTOMapper,
    private val proPacketDTOMapper: ProPacketDTOMapper,
    private val costDTOMapper: CostDTOMapper,
    private val proPackageDTOGenMapper: ProPackageDTOGenMapper<List<ProPackage>>
) : PackageRepository {

    override suspend fun getCompanyServices(companyId: Long) =
        call({ serviceRemoteSource.getCompanyServices(companyId) }) { PackageResponse(services = it.data) }

    override suspend fun getPackageCategories(serviceUname: String) =
        call({ serviceRemoteSource.getPackageCategories(serviceUname) }) { proPacketDTOMapper.mapToDomain(it) }

    override suspend fun getServicePackages(packageCategoryId: Long) =
        call({ serviceRemoteSource.getServicePackages(packageCategoryId) }) { PackageResponse(packages = proPackageDTOGenMapper.mapToDomain(it)) }

    override suspend fun getCompanyPackages(companyId: Long) =
        call({ serviceRemoteSource.getCompanyPackages(companyId) }) { PackageResponse(packages = proPackageDTOGenMapper.mapToDomain(it)) }

    override suspend fun getCosts(companyId: Long, packageId: Long) =
        call({ serviceRemoteSource.getCosts(companyId, packageId) }) { costDTOMapper.mapToDomain(it) }

    override suspend fun saveCosts(companyId: Long, packageId: Long, costs: List<Cost>) =
        call({ serviceRemoteSource.saveCosts(companyId, packageId, costs) }) { costDTOMapper.mapToDomain(it) }

    override suspend fun getBankDetails(companyId: Long) =
        call({ serviceRemoteSource.getBankDetails(companyId) }) { PackageResponse(bankDetails = it.data) }

    override suspend fun saveBankDetails(companyId: Long, details: BankDetails, document: File?) =
        call({ serviceRemoteSource.saveBankDetails(companyId, details, document?.let { part("document", it) }) }) {
            PackageResponse(bankDetails = it.data)
        }

    override suspend fun getServiceImages(companyId: Long, serviceId: Long) =
        call({ serviceRemoteSource.getServiceImages(companyId, serviceId) }) { PackageResponse(images = it.data) }

    override suspend fun uploadServiceImages(companyId: Long, serviceId: Long, files: List<File>) =
        call({ serviceRemoteSource.uploadServiceImages(companyId, serviceId, files.map { part("files", it) }) }) { PackageResponse() }
            .let { if (it.status == ResourceStatus.SUCCESS) getServiceImages(companyId, serviceId) else it }

    private fun part(name: String, file: File) =
        MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/*".toMediaType()))

    /** Success needs a 2xx answer with a body; anything else (or no answer) is an error carrying its message. */
    private suspend fun <D> call(request: suspend () -> Response<D>, map: (D) -> PackageResponse): Resource<PackageResponse> {
        val response = try { request() } catch (e: Exception) { null }
        val body = response?.body()
        if (response != null && response.isSuccessful && body != null) return Resource.success(map(body))
        val message = "Something went wrong"
        return Resource.error(message, PackageResponse(error = ApiError(message, ErrorTypes.ErrorCategory.UNKNOWN)))
    }
}
