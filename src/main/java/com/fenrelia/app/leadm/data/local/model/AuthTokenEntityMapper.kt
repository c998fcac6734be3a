/*
 * Builds the app's AuthToken from a stored account row. The two "With" variants start from the
 * same base mapping and add either the company list or the onboarding record. clientId is never
 * copied across; it only chooses the selected company.
 */
package com.fenrelia.app.leadm.data.local.model

import app.model.AuthToken
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.ProOnboard

/** Stored account row to the app's AuthToken. */
class AuthTokenEntityMapper {
    fun fromEntityToDomain(entity: AuthTokenEntity): AuthToken = AuthToken(
        pk = entity.account_pk,
        registrationToken = entity.registration_token,
        authToken = entity.auth_token,
        user_id = entity.userId,
        phoneNumber = entity.phoneNumber,
        name = entity.name,
        email = entity.email
    )

    fun mapToDomain(entity: AuthTokenEntity): AuthToken = fromEntityToDomain(entity)

    fun mapToDomainModelWithCompanyData(entity: AuthTokenEntity, companies: List<Company>): AuthToken =
        fromEntityToDomain(entity).apply {
            this.companies = companies.toMutableList()
            // The stored clientId picks the company, and the first company is used when clientId
            // is null or matches none. An empty list leaves company null. Example: clientId 7 with
            // company ids 3 and 7 selects id 7.
            company = companies.firstOrNull { it.id == entity.clientId } ?: companies.firstOrNull()
        }

    fun mapToDomainModelWithOnboardData(entity: AuthTokenEntity, proOnboard: ProOnboard?): AuthToken =
        fromEntityToDomain(entity).apply { this.proOnboard = proOnboard }
}
