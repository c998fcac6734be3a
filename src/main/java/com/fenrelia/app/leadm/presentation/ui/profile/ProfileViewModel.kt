/*
 * Holds one LiveData per profile request, so each screen observes only the result it asked for.
 * Every request method hands a repository call to one of two util helpers, collect or load, which
 * publish into the given LiveData. Each fragment gets its own instance through viewModels(), so
 * these values are not shared between screens. A screen sees only the results of requests it made
 * itself.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.content.Context
import util.collect
import util.load
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.model.ApiErrorResponse
import app.model.AuthToken
import app.model.CompanyResponse
import app.model.PackageResponse
import app.model.ProfileResponse
import com.fenrelia.app.leadm.data.remote.model.BankDetails
import com.fenrelia.app.leadm.data.remote.model.Cost
import com.fenrelia.app.leadm.data.remote.requests.CompanyRequest
import com.fenrelia.app.leadm.data.remote.requests.UserForm
import model.WalletBalanceResponse
import repository.AuthRepository
import repository.PackageRepository
import repository.ProfileRepository
import repository.UserRepository
import util.Resource
import util.ResourceEvent
import java.io.File

/** The profile screens' calls: company, user, packages and services, bank details, reviews, transactions. */
class ProfileViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val profileRepository: ProfileRepository,
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val packageRepository: PackageRepository
) : ViewModel() {
    /**
     * Only this result is exposed read-only, through getUpdatedCompanyResult. The others are
     * public MutableLiveData fields that fragments observe directly.
     */
    private val updatedCompanyResult = MutableLiveData<ResourceEvent<Resource<CompanyResponse>>>()
    val uploadedLogoResult = MutableLiveData<ResourceEvent<Resource<CompanyResponse>>>()
    /**
     * Most package calls share the PackageResponse type. Each screen reads its own field of it,
     * such as packages, services or costs, and takes the error field on failure.
     */
    val getPackageCategoriesResult = MutableLiveData<ResourceEvent<Resource<PackageResponse>>>()
    val getServicePackagesResult = MutableLiveData<ResourceEvent<Resource<PackageResponse>>>()
    val servicesResult = MutableLiveData<ResourceEvent<Resource<PackageResponse>>>()
    val packagesResult = MutableLiveData<ResourceEvent<Resource<PackageResponse>>>()
    val costsResult = MutableLiveData<ResourceEvent<Resource<PackageResponse>>>()
    /**
     * Kept apart from costsResult so the cost screen can tell a save (toast, then navigate) from a
     * fetch (refill the list).
     */
    val savedCostsResult = MutableLiveData<ResourceEvent<Resource<PackageResponse>>>()
    /**
     * getBankDetails and saveBankDetails both publish here, so an observer sees fetch and save
     * results in one stream.
     */
    val bankDetailsResult = MutableLiveData<ResourceEvent<Resource<PackageResponse>>>()
    val imagesResult = MutableLiveData<ResourceEvent<Resource<PackageResponse>>>()
    val profileDetailsResult = MutableLiveData<ResourceEvent<Resource<ProfileResponse>>>()
    val reviewsResult = MutableLiveData<ResourceEvent<Resource<CompanyResponse>>>()
    val updatedUserResult = MutableLiveData<ResourceEvent<Resource<AuthToken?>>>()
    val emailVerificationResult = MutableLiveData<ResourceEvent<Resource<ApiErrorResponse>>>()
    /**
     * MyTransactionsFragment reads the transactions field of this response.
     */
    val transactionsResult = MutableLiveData<ResourceEvent<Resource<WalletBalanceResponse>>>()

    fun getUpdatedCompanyResult(): LiveData<ResourceEvent<Resource<CompanyResponse>>> = updatedCompanyResult

    fun updateCompany(companyId: Long, companyRequest: CompanyRequest) =
        collect(updatedCompanyResult) { userRepository.updateCompany(companyId, companyRequest) }

    fun uploadCompanyLogo(companyId: Long, logoFile: File) = collect(uploadedLogoResult) { userRepository.uploadCompanyLogo(companyId, logoFile) }

    fun getPackageCategoriesByServiceUname(serviceUname: String) =
        load(getPackageCategoriesResult) { packageRepository.getPackageCategories(serviceUname) }

    fun getServicePackagesByPackageCategoryId(packageCategoryId: Long) =
        load(getServicePackagesResult) { packageRepository.getServicePackages(packageCategoryId) }

    fun getCompanyServices(companyId: Long) = load(servicesResult) { packageRepository.getCompanyServices(companyId) }

    fun getCompanyPackages(companyId: Long) = load(packagesResult) { packageRepository.getCompanyPackages(companyId) }

    /**
     * ServiceCostFragment calls this with the ids from its arguments and fills its list from the
     * costs field of the result.
     */
    fun getCosts(companyId: Long, packageId: Long) = load(costsResult) { packageRepository.getCosts(companyId, packageId) }

    /**
     * The Cost objects are sent as the caller holds them. ServiceCostFragment changes their price
     * in place before submitting.
     */
    fun saveCosts(companyId: Long, packageId: Long, costs: List<Cost>) =
        load(savedCostsResult) { packageRepository.saveCosts(companyId, packageId, costs) }

    fun getBankDetails(companyId: Long) = load(bankDetailsResult) { packageRepository.getBankDetails(companyId) }

    /**
     * The document may be null and is passed on unchanged. The outcome lands in bankDetailsResult,
     * shared with getBankDetails.
     */
    fun saveBankDetails(companyId: Long, details: BankDetails, document: File?) =
        load(bankDetailsResult) { packageRepository.saveBankDetails(companyId, details, document) }

    fun uploadServiceImages(companyId: Long, serviceId: Long, files: List<File>) =
        load(imagesResult) { packageRepository.uploadServiceImages(companyId, serviceId, files) }

    fun getProfileDetails(companyId: Long) = load(profileDetailsResult) { profileRepository.getProfileDetails(companyId) }

    /**
     * Goes through collect, while getProfileDetails on the same repository goes through load.
     */
    fun getWalletTransactions(companyId: Long) = collect(transactionsResult) { profileRepository.getWalletTransactions(companyId) }

    fun getCompanyReviews(companyId: Long) = collect(reviewsResult) { userRepository.getCompanyReviews(companyId) }

    fun updateUser(userForm: UserForm) = collect(updatedUserResult) { authRepository.updateUser(userForm) }

    fun sendEmailVerificationLink(companyId: Long, emailId: String) =
        collect(emailVerificationResult) { userRepository.sendEmailVerificationLink(companyId, emailId) }

}
