/*
 * Wrappers that API answers are parsed into. Nearly every type is an envelope whose data field
 * holds one model, a list or a page. HereLocationDTO differs: its items list defaults to empty and
 * it has no status. Every field is null whenever the server leaves it out.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.AuthUser
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.CompanyUserLink
import com.fenrelia.app.leadm.data.remote.model.HereLocation
import com.fenrelia.app.leadm.data.remote.model.PageMetaData
import com.fenrelia.app.leadm.data.remote.model.PaymentConfig
import com.fenrelia.app.leadm.data.remote.model.ProConfig
import com.fenrelia.app.leadm.data.remote.model.ProOnboard
import com.fenrelia.app.leadm.data.remote.model.Review
import com.fenrelia.app.leadm.data.remote.model.Service
import com.fenrelia.app.leadm.data.remote.model.Statistics
import com.fenrelia.app.leadm.data.remote.model.User

// The API's JSON envelopes: the payload in data, an error text in error, a status text in status.

data class StringDTO(var data: String? = null, var error: String? = null, var status: String? = null)

data class AuthUserDTO(var data: AuthUser? = null, var error: String? = null, var status: String? = null)

/** Payload of an OTP verification: the session token t and the account's companies or onboarding record. */
data class AuthTokenData(
    var t: String? = null,
    var msg: String? = null,
    var user: User? = null,
    var companies: MutableList<Company>? = null,
    var proOnboard: ProOnboard? = null
)

data class AuthTokenDTO(var data: AuthTokenData? = null, var error: String? = null, var status: String? = null)

/**
 * Wraps the same remote User type that AuthTokenData.user uses.
 */
data class UserDTO(var data: User? = null, var error: String? = null, var status: String? = null)

data class AppVersion(var appVersion: String? = null)

data class AppVersionDTO(var data: AppVersion? = null, var error: String? = null, var status: String? = null)

/**
 * The onboarding record in an envelope; the same ProOnboard type also arrives inside
 * AuthTokenData.
 */
data class ProOnboardDTO(var data: ProOnboard? = null, var error: String? = null, var status: String? = null)

/** HERE autosuggest answer. */
data class HereLocationDTO(var items: List<HereLocation> = emptyList(), var error: String? = null)

/**
 * The company list is mutable, like AuthTokenData.companies.
 */
data class CompaniesDTO(var data: MutableList<Company>? = null, var error: String? = null, var status: String? = null)

data class CompanyDTO(var data: Company? = null, var error: String? = null, var status: String? = null)

/**
 * data is one page of reviews, with its page number, size and totals in PageMetaData rather than a
 * bare list.
 */
data class ReviewsDTO(var data: PageMetaData<Review>? = null, var error: String? = null, var status: String? = null)

data class ServiceDTO(var data: List<Service>? = null, var error: String? = null, var status: String? = null)

/**
 * The team members of a company.
 */
data class CompanyUserLinksDTO(var data: List<CompanyUserLink>? = null, var error: String? = null, var status: String? = null)

data class PaymentConfigDTO(var data: PaymentConfig? = null, var error: String? = null, var status: String? = null)

data class ProConfigDTO(var data: ProConfig? = null, var error: String? = null, var status: String? = null)

data class StatisticsDTO(var data: Statistics? = null, var error: String? = null, var status: String? = null)
