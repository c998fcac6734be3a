/*
 * Holds the result of company-related calls: statistics, company lists, company-user links, paged
 * reviews, unsigned agreements, a raw restResponse string and error details. Every field defaults
 * to null, so each result sets only the fields it needs.
 */
package app.model

import com.fenrelia.app.leadm.data.remote.model.Agreement
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.CompanyUserLink
import com.fenrelia.app.leadm.data.remote.model.PageMetaData
import com.fenrelia.app.leadm.data.remote.model.Review
import com.fenrelia.app.leadm.data.remote.model.Statistics

data class CompanyResponse(
    val statistics: Statistics? = null,
    val companies: List<Company>? = null,
    val companyUsers: List<CompanyUserLink>? = null,
    val company: Company? = null,
    val reviews: PageMetaData<Review>? = null,
    val unsignedAgreementList: List<Agreement>? = null,
    val restResponse: String? = null,
    val error: String? = null,
    val errorResponse: ApiError? = null
)
