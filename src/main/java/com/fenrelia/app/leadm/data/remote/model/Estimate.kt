/*
 * An estimate tied to a company and a pro job, with customer details, line items and totals. Being
 * Serializable depends on LineItemLink, Calculation and Date being Serializable as well.
 */
package com.fenrelia.app.leadm.data.remote.model

import java.io.Serializable
import java.util.Date

data class Estimate(
    var id: Long? = null,
    var companyId: Long? = null,
    var proJobId: Long? = null,
    var name: String? = null,
    var title: String? = null,
    var mobileNumber: String? = null,
    var location: String? = null,
    var createdOn: Date? = null,
    var status: String? = null,
    var lineItems: MutableList<LineItemLink>? = null,
    var calculation: Calculation? = null,
    // the discount the user entered (discountType "PERCENTAGE": percent of the items total)
    var discount: Double? = null,
    var discountType: String? = null
) : Serializable
