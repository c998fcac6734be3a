/*
 * Holds a customer's service request with its client, address, package group, dates, status and
 * booking flow, plus the cart the customer filled. It is Serializable, as are its cart types.
 */
package com.fenrelia.app.leadm.data.remote.model

import java.io.Serializable
import java.util.Date

/** A customer's request for a service (an opportunity). */
data class UserRequest(
    var id: Long? = null,
    var companyId: Long? = null,
    var customerName: String? = null,
    var location: String? = null,
    var service: String? = null,
    var serviceId: Long? = null,
    var serviceUname: String? = null,
    var mobileNumber: String? = null,
    var clientId: Long? = null,
    var clientAddressId: Long? = null,
    var packageGroupId: Long? = null,
    var createdOn: Date? = null,
    var scheduleDate: Date? = null,
    var status: String? = null,
    var bookingFlow: String? = null,
    var userRequestCartDTO: UserRequestCart? = null
) : Serializable

/**
 * The cart of a request: its line items and their computed totals.
 */
data class UserRequestCart(
    var lineItems: List<LineItemLink>? = null,
    var calculation: Calculation? = null
) : Serializable
