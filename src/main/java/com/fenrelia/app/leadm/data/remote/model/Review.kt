/*
 * A customer's rating and comment for a company; ReviewsDTO delivers these one page at a time.
 */
package com.fenrelia.app.leadm.data.remote.model

import java.util.Date

data class Review(
    var id: Long? = null,
    var companyId: Long? = null,
    var customerName: String? = null,
    var rating: Double? = null,
    var comment: String? = null,
    var createdOn: Date? = null,
    var serviceName: String? = null // shown by ReviewsFragment
)
