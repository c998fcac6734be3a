/*
 * Company services, package catalogue, costs, bank details and service images. Every call goes
 * through resourceOf with the shared packageError mapper, which wraps an ApiError in a
 * PackageResponse. Each call also passes a success mapper that either feeds the body to a DTO
 * mapper or puts its data into one PackageResponse field. Files to send are turned into multipart
 * form parts by part(). Image upload chains a second request: on success, the fresh image list
 * replaces the empty PackageResponse the upload itself yields.
 */
package com.fenrelia.app.leadm.data.repository

import app.model.ApiError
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
import util.ResourceStatus
import java.io.File

class PackageRepositoryImpl(
    private val serviceRemoteSource: ServiceRemoteSource,
    private val serviceDTOMapper: ServiceDTOMapper,
    private val proPacketDTOMapper: ProPacketDTOMapper,
    private val costDTOMapper: CostDTOMapper,
    private val proPackageDTOGenMapper: ProPackageDTOGenMapper<List<ProPackage>>
) : PackageRepository {

    /**
     * Every success mapper in this class dereferences the body with it!!. It therefore relies on a
     * body being present on success, and a null body throws NullPointerException inside the
     * mapper.
     */
    override suspend fun getCompanyServices(companyId: Long) =
        resourceOf({ serviceRemoteSource.getCompanyServices(companyId) }, packageError, true) { PackageResponse(services = it!!.data) }

    /**
     * The whole body goes to ProPacketDTOMapper, which builds the domain result itself, rather
     * than one field being copied out.
     */
    override suspend fun getPackageCategories(serviceUname: String) =
        resourceOf({ serviceRemoteSource.getPackageCategories(serviceUname) }, packageError, true) { proPacketDTOMapper.mapToDomain(it!!) }

    override suspend fun getServicePackages(packageCategoryId: Long) =
        resourceOf({ serviceRemoteSource.getServicePackages(packageCategoryId) }, packageError, true) { PackageResponse(packages = proPackageDTOGenMapper.mapToDomain(it!!)) }

    override suspend fun getCompanyPackages(companyId: Long) =
        resourceOf({ serviceRemoteSource.getCompanyPackages(companyId) }, packageError, true) { PackageResponse(packages = proPackageDTOGenMapper.mapToDomain(it!!)) }

    /**
     * getCosts and saveCosts share CostDTOMapper, so a save answers with the costs as the server
     * stored them.
     */
    override suspend fun getCosts(companyId: Long, packageId: Long) =
        resourceOf({ serviceRemoteSource.getCosts(companyId, packageId) }, packageError, true) { costDTOMapper.mapToDomain(it!!) }

    override suspend fun saveCosts(companyId: Long, packageId: Long, costs: List<Cost>) =
        resourceOf({ serviceRemoteSource.saveCosts(companyId, packageId, costs) }, packageError, true) { costDTOMapper.mapToDomain(it!!) }

    override suspend fun getBankDetails(companyId: Long) =
        resourceOf({ serviceRemoteSource.getBankDetails(companyId) }, packageError, true) { PackageResponse(bankDetails = it!!.data) }

    /**
     * The bank document is optional. Null sends no part, and a file is sent under the form field
     * "document".
     */
    override suspend fun saveBankDetails(companyId: Long, details: BankDetails, document: File?) =
        resourceOf({ serviceRemoteSource.saveBankDetails(companyId, details, document?.let { part("document", it) }) }, packageError, true) {
            PackageResponse(bankDetails = it!!.data)
        }

    override suspend fun getServiceImages(companyId: Long, serviceId: Long) =
        resourceOf({ serviceRemoteSource.getServiceImages(companyId, serviceId) }, packageError, true) { PackageResponse(images = it!!.data) }

    /**
     * Each file becomes its own part under the repeated field name "files", and an empty list
     * sends no parts. A SUCCESS then triggers getServiceImages for the same company and service,
     * and that second call's Resource is returned. Any other status returns the upload's own
     * Resource.
     */
    override suspend fun uploadServiceImages(companyId: Long, serviceId: Long, files: List<File>) =
        resourceOf({ serviceRemoteSource.uploadServiceImages(companyId, serviceId, files.map { part("files", it) }) }, packageError, true) { PackageResponse() }
            .let { if (it.status == ResourceStatus.SUCCESS) getServiceImages(companyId, serviceId) else it }

    private fun part(name: String, file: File) =
        MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/*".toMediaType()))

    /**
     * Property initialisers run in the constructor, so this lambda is set before any method can be
     * called, even though it is declared after them.
     */
    private val packageError = { e: ApiError -> PackageResponse(error = e) }
}
