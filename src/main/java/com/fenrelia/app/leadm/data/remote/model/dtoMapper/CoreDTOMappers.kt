/*
 * Turns auth, user, company, service and config envelopes into the app's response models; every
 * mapper is stateless and reads only the DTO passed in. Sign-in and sign-up share one AuthToken
 * mapping, and both plain-text answers go through StringDTOMapper.
 */
package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import app.model.ApiError
import app.model.ApiErrorResponse
import app.model.AuthToken
import app.model.CompanyResponse
import app.model.ErrorTypes
import com.fenrelia.app.leadm.data.remote.model.Service
import com.fenrelia.app.leadm.data.remote.model.dto.AuthTokenDTO
import com.fenrelia.app.leadm.data.remote.model.dto.CompaniesDTO
import com.fenrelia.app.leadm.data.remote.model.dto.CompanyDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ExternalAuthTokenDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProConfigDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ReviewsDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ServiceDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.model.dto.UserDTO
import com.fenrelia.app.leadm.data.remote.requests.Crm
import model.ProConfigResponse

/** OTP verification answer to the signed-in AuthToken (token, user, companies, onboarding record). */
class AuthTokenDTOMapper {
    fun mapToDomain(dto: AuthTokenDTO): AuthToken {
        val data = dto.data
        // Every field is read through data?., so a missing data block still gives an AuthToken,
        // with all fields null. phoneNumber takes the user's mobile number and falls back to the
        // onboarding record's, e.g. user number null and onboarding number set gives the
        // onboarding number as text; company is the first entry of companies, null when the list
        // is empty or absent.
        return AuthToken(
            authToken = data?.t,
            user = data?.user,
            user_id = data?.user?.id,
            name = data?.user?.firstName,
            email = data?.user?.email,
            phoneNumber = (data?.user?.mobileNumber ?: data?.proOnboard?.mobileNumber)?.toString(),
            companies = data?.companies,
            company = data?.companies?.firstOrNull(),
            proOnboard = data?.proOnboard
        )
    }
}

/** Sign-up OTP verification answer to the AuthToken (the same fields as a sign-in). */
class AuthTokenDTOMapperAfterVerification {
    /**
     * Delegates to a fresh AuthTokenDTOMapper, so sign-up and sign-in tokens are always built the
     * same way.
     */
    fun mapToDomain(dto: AuthTokenDTO): AuthToken = AuthTokenDTOMapper().mapToDomain(dto)
}

/** A text answer to ApiErrorResponse: the text in message, the error (if any) in error. */
class StringDTOMapper {
    /**
     * A null error stays null; otherwise the error is wrapped in an ApiError whose category is
     * always UNKNOWN.
     */
    fun mapToDomain(dto: StringDTO): ApiErrorResponse =
        ApiErrorResponse(message = dto.data, error = dto.error?.let { ApiError(it, ErrorTypes.ErrorCategory.UNKNOWN) })

    fun mapToDomainModel(dto: StringDTO): ApiErrorResponse = mapToDomain(dto)
}

class UserDTOMapper {
    /**
     * Unlike the sign-in mapper, returns null when data is missing; the user object fills user and
     * also the copied id, name, email and phone fields.
     */
    fun mapToDomain(dto: UserDTO): AuthToken? = dto.data?.let {
        AuthToken(user = it, user_id = it.id, name = it.firstName, email = it.email, phoneNumber = it.mobileNumber?.toString())
    }
}

class CompanyDTOMapper {
    fun mapToDomain(dto: CompanyDTO): CompanyResponse = CompanyResponse(company = dto.data)
}

class CompaniesDTOMapper {
    fun mapToDomain(dto: CompaniesDTO): CompanyResponse = CompanyResponse(companies = dto.data)
}

class ReviewsDTOMapper {
    fun mapToDomain(dto: ReviewsDTO): CompanyResponse = CompanyResponse(reviews = dto.data)
}

class ServiceDTOMapper {
    fun mapToDomain(dto: ServiceDTO): List<Service> = dto.data.orEmpty()
}

class ProConfigDTOMapper {
    fun mapToDomain(dto: ProConfigDTO): ProConfigResponse = ProConfigResponse(config = dto.data)
}

/** Workbell sign-in answer to the CRM credentials (account id and access token). */
class ExternalAuthTokenDTOMapper {
    /**
     * Keeps only crmId and the token, which becomes crmAuthKey; a null data gives a Crm with both
     * fields null.
     */
    fun mapToDomain(dto: ExternalAuthTokenDTO): Crm = Crm(crmId = dto.data?.crmId, crmAuthKey = dto.data?.token)
}

/** Workbell OTP request answer to ApiErrorResponse. */
class ExternalAuthUserDTOMapper {
    fun mapToDomain(dto: StringDTO): ApiErrorResponse = StringDTOMapper().mapToDomain(dto)
}

