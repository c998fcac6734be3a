/*
 * Holds the signed-in session in LiveData and writes it to AuthTokenDao, CompanyDao and
 * AutoAuthPrefsManager on a background scope. Each change sets the LiveData first and then
 * launches the writes, returning the Job so a caller can wait for storage to finish.
 * clearSession() touches only storage and logout() touches only the LiveData, so ending a session
 * takes both.
 */
package session

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.AuthToken
import com.fenrelia.app.leadm.data.local.AuthTokenDao
import com.fenrelia.app.leadm.data.local.AutoAuthPrefsManager
import com.fenrelia.app.leadm.data.local.CompanyDao
import com.fenrelia.app.leadm.data.local.model.AuthTokenEntity
import com.fenrelia.app.leadm.data.local.model.CompanyEntity
import com.fenrelia.app.leadm.data.remote.model.City
import com.fenrelia.app.leadm.data.remote.model.Company
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The signed-in session: the AuthToken (with its companies) as LiveData, kept in the database and
 * the preferences store so a later start can restore it.
 */
class SessionManager(
    private val authTokenDao: AuthTokenDao,
    private val companyDao: CompanyDao,
    private val autoAuthPrefsManager: AutoAuthPrefsManager
) {
    /**
     * SupervisorJob keeps one failed write from cancelling the writes still running.
     * Dispatchers.IO keeps database and preferences work off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val authTokenData = MutableLiveData<AuthToken?>()
    private val companiesData = MutableLiveData<List<Company>?>()
    /**
     * Filled only by loadCompany() and cleared by logout(). It is separate from the token's
     * company, which selectCompany() sets.
     */
    private val companyData = MutableLiveData<Company?>()

    val authToken: LiveData<AuthToken?> get() = authTokenData
    val companies: LiveData<List<Company>?> get() = companiesData

    fun getCompanyLiveData(): LiveData<Company?> = companyData

    /** Shows the session at once and stores its token row, companies and phone number. */
    fun saveAuthToken(token: AuthToken): Job {
        set(authTokenData, token)
        set(companiesData, token.companies)
        return scope.launch {
            // Same fallback as in selectCompany(): the token's phone number, else the user's
            // mobile number as text, else an empty string. The result keys both the stored row and
            // the preferences entry.
            val phoneNumber = token.phoneNumber ?: token.user?.mobileNumber?.toString() ?: ""
            // A row already stored for this number lends its account_pk, and its clientId when the
            // token has no company, so the new row keeps them.
            val stored = authTokenDao.searchByPhoneNumber(phoneNumber)
            authTokenDao.insert(
                AuthTokenEntity(
                    account_pk = stored?.account_pk,
                    registration_token = token.registrationToken,
                    auth_token = token.authToken,
                    userId = token.user_id ?: token.user?.id,
                    phoneNumber = phoneNumber,
                    clientId = token.company?.id ?: stored?.clientId,
                    name = token.name ?: token.user?.firstName,
                    email = token.email ?: token.user?.email
                )
            )
            token.companies?.forEach { companyDao.insert(toEntity(it)) }
            autoAuthPrefsManager.saveAuthenticatedUserToDataStore(phoneNumber)
        }
    }

    /** Keeps the company picked on Home: the shown session's company and the token row's clientId. */
    fun selectCompany(company: Company): Job {
        // Changes the held token in place and sets no new value, so authToken observers are not
        // notified. Readers see the company on their next read of the value. A company without an
        // id stores nothing.
        val token = authTokenData.value
        token?.company = company
        val phoneNumber = token?.phoneNumber ?: token?.user?.mobileNumber?.toString() ?: ""
        return scope.launch { company.id?.let { authTokenDao.insertAndReplace(it, phoneNumber) } }
    }

    /** Shows a company the server returned in place of the session's copy and stores it in the company table. */
    fun saveCompany(company: Company): Job {
        // Replaces the entry that has the same id, e.g. ids 1 and 2 with a new company 2 give 1
        // and the new 2. A company not in the list is not added, and a null list stays null, yet
        // the table write still runs.
        val companies = companiesData.value?.map { if (it.id == company.id) company else it }
        authTokenData.value?.let { token ->
            token.companies = companies?.toMutableList()
            if (token.company?.id == company.id) token.company = company
        }
        set(companiesData, companies)
        return scope.launch { companyDao.insert(toEntity(company)) }
    }

    /** Forgets the stored session: token rows, companies and the signed-in phone number. */
    fun clearSession(): Job = scope.launch {
        authTokenDao.nullifyToken()
        companyDao.deleteAll()
        autoAuthPrefsManager.saveAuthenticatedUserToDataStore("")
    }

    /** Ends the shown session. */
    fun logout() {
        set(authTokenData, null)
        set(companiesData, null)
        set(companyData, null)
    }

    /**
     * Reads only the shown token. It is false before a session is saved and after logout(),
     * whatever storage holds.
     */
    fun checkSession(): Boolean = authTokenData.value?.authToken != null

    /** Reads a company of the session from the company table into getCompanyLiveData(). */
    fun loadCompany(companyId: Long): Job = scope.launch {
        // Uses postValue because this runs on the IO scope. A missing row posts null.
        companyData.postValue(companyDao.getCompany(companyId)?.let { toCompany(it) })
    }

    private fun <T> set(data: MutableLiveData<T>, value: T) {
        // On the main thread, setValue makes the value readable at once, which matters when
        // saveCompany() reads companiesData.value. From other threads, postValue delivers it
        // later, so a read right after still sees the old value.
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
    }

    private fun toEntity(c: Company) = CompanyEntity(
        id = c.id, name = c.name, email = c.email, mobileNumber = c.mobileNumber, phoneNumber = c.phoneNumber,
        address = c.address, cityId = c.city?.id, cityName = c.city?.name, zipCode = c.zipCode,
        minLongitude = c.city?.minLongitude, minLatitude = c.city?.minLatitude, maxLongitude = c.city?.maxLongitude,
        maxLatitude = c.city?.maxLatitude, paused = c.paused, logoUrl = c.logoUrl, walletBalance = c.walletBalance,
        proSignUpStatus = c.proSignUpStatus, verified = c.verified, status = c.status,
        isPaidLeadsEnable = c.isPaidLeadsEnable, isBlocked = c.isBlocked, profileType = c.profileType
    )

    /**
     * The City is rebuilt even when all its columns are null, so a company stored without a city
     * comes back with a City of nulls.
     */
    private fun toCompany(e: CompanyEntity) = Company(
        id = e.id, name = e.name, email = e.email, mobileNumber = e.mobileNumber, phoneNumber = e.phoneNumber,
        address = e.address,
        city = City(e.cityId, e.cityName, e.minLongitude, e.minLatitude, e.maxLongitude, e.maxLatitude),
        zipCode = e.zipCode, paused = e.paused, logoUrl = e.logoUrl, walletBalance = e.walletBalance,
        proSignUpStatus = e.proSignUpStatus, verified = e.verified, status = e.status,
        isPaidLeadsEnable = e.isPaidLeadsEnable, isBlocked = e.isBlocked, profileType = e.profileType
    )
}
