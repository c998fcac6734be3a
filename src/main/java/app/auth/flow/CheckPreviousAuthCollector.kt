/*
 * Restores a stored authenticated session for the given user from local storage and emits it
 * downstream as a Resource<AuthToken>. The user's phone number finds an auth token entity, and
 * that entity's account_pk then finds the token by primary key. A missing entity, pk or token ends
 * in an error result, and so do a negative pk and a null auth_token. When a token is found, the
 * result attaches either every stored company or, if none are stored, the onboarding record kept
 * under id 0, and the repository's auth mapper builds the domain AuthToken.
 */
package app.auth.flow

import app.model.AuthToken
import logging.AppLog
import util.Resource
import com.fenrelia.app.leadm.data.local.model.User
import com.fenrelia.app.leadm.data.remote.model.City
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.ProOnboard
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow Collector for Checking User's Previous Authenticated Session
 */
class CheckPreviousAuthCollector(
    private val downstream: FlowCollector<Resource<AuthToken>>,
    private val repository: AuthRepositoryImpl
) : FlowCollector<User> {
    override suspend fun emit(user: User) {
        // A null phoneNumber throws NullPointerException from the !!. A blank one is treated as no
        // saved session and emits an error result right away.
        if (user.phoneNumber!!.isBlank()) {
            AppLog.log("checkPreviousAuthUser: No previously authenticated user found.")
            return downstream.emit(repository.errorResultOf())
        }
        // Each return@run null leaves result null, and the final emit turns null into the same
        // errorResultOf() that the explicit error returns produce, so every failure path emits
        // alike.
        val result: Resource<AuthToken>? = run {
            val authTokenEntity = repository.getAuthTokenDao().searchByPhoneNumber(user.phoneNumber!!)
                ?: return@run null
            // A null account_pk ends the lookup; otherwise it is converted with toInt() before the
            // range check.
            val accountPk = authTokenEntity.account_pk?.toInt() ?: return@run null
            // Any pk of -1 or lower counts as no account; for example, a stored -1 emits an error,
            // while 0 goes on to the pk lookup.
            if (accountPk <= -1) {
                return@run repository.errorResultOf()
            }
            val authToken = repository.getAuthTokenDao().searchByPk(accountPk) ?: return@run null
            if (authToken.auth_token == null) {
                return@run repository.errorResultOf()
            }
            val companies = ArrayList<Company>()
            // Assigned in both branches: to the onboarding record when no companies are stored,
            // otherwise to null.
            val proOnboard: ProOnboard?
            if (repository.getCompanyDao().getAllCompanies().isEmpty()) {
                // No stored companies: fall back to the stored onboarding data
                proOnboard = repository.getProOnboardDao().getProOnboardData(0L)?.let { entity ->
                    ProOnboard(
                        id = entity.proOnboardId,
                        companyName = entity.companyName,
                        email = entity.email,
                        mobileNumber = entity.mobileNumber,
                        address = entity.address,
                        city = City(
                            id = entity.cityId,
                            name = entity.cityName,
                            minLongitude = entity.minLongitude,
                            minLatitude = entity.minLatitude,
                            maxLongitude = entity.maxLongitude,
                            maxLatitude = entity.maxLatitude
                        ),
                        zipCode = entity.zipCode,
                        proOnboardStatus = entity.proSignUpStatus
                    )
                }
            } else {
                // The company list is read again here, and each entity is copied field by field
                // into a Company, with its city fields grouped into a City.
                for (entity in repository.getCompanyDao().getAllCompanies()) {
                    companies.add(
                        Company(
                            id = entity.id,
                            name = entity.name,
                            email = entity.email,
                            mobileNumber = entity.mobileNumber,
                            phoneNumber = entity.phoneNumber,
                            address = entity.address,
                            city = City(
                                id = entity.cityId,
                                name = entity.cityName,
                                minLongitude = entity.minLongitude,
                                minLatitude = entity.minLatitude,
                                maxLongitude = entity.maxLongitude,
                                maxLatitude = entity.maxLatitude
                            ),
                            zipCode = entity.zipCode,
                            paused = entity.paused,
                            logoUrl = entity.logoUrl,
                            walletBalance = entity.walletBalance,
                            proSignUpStatus = entity.proSignUpStatus,
                            verified = entity.verified,
                            status = entity.status,
                            isPaidLeadsEnable = entity.isPaidLeadsEnable,
                            isBlocked = entity.isBlocked,
                            profileType = entity.profileType
                        )
                    )
                }
                proOnboard = null
            }
            Resource.success(
                data = if (companies.isNotEmpty()) {
                    repository.getAuthMapper().mapToDomainModelWithCompanyData(authToken, companies)
                } else {
                    repository.getAuthMapper().mapToDomainModelWithOnboardData(authToken, proOnboard)
                }
            )
        }
        downstream.emit(
            result ?: repository.errorResultOf()
        )
    }
}
