/*
 * Suspend calls that each return one Resource<PackageResponse>, a response type shared by all
 * calls. Reads are keyed by company, service uname or package category id. Save and upload calls
 * send their data along with the company id.
 */
package repository

import app.model.PackageResponse
import com.fenrelia.app.leadm.data.remote.model.BankDetails
import com.fenrelia.app.leadm.data.remote.model.Cost
import util.Resource
import java.io.File

/** A company's services, the package categories and packages of a service, their costs, bank details and service images. */
interface PackageRepository {
    suspend fun getCompanyServices(companyId: Long): Resource<PackageResponse>
    suspend fun getPackageCategories(serviceUname: String): Resource<PackageResponse>
    suspend fun getServicePackages(packageCategoryId: Long): Resource<PackageResponse>
    suspend fun getCompanyPackages(companyId: Long): Resource<PackageResponse>
    suspend fun getCosts(companyId: Long, packageId: Long): Resource<PackageResponse>
    /**
     * Sends the full list of costs for one package of the company.
     */
    suspend fun saveCosts(companyId: Long, packageId: Long, costs: List<Cost>): Resource<PackageResponse>
    suspend fun getBankDetails(companyId: Long): Resource<PackageResponse>
    /**
     * The document is nullable, so bank details can be saved without a file.
     */
    suspend fun saveBankDetails(companyId: Long, details: BankDetails, document: File?): Resource<PackageResponse>
    suspend fun getServiceImages(companyId: Long, serviceId: Long): Resource<PackageResponse>
    /**
     * Takes a list of files, so several images go up in one call.
     */
    suspend fun uploadServiceImages(companyId: Long, serviceId: Long, files: List<File>): Resource<PackageResponse>
}
