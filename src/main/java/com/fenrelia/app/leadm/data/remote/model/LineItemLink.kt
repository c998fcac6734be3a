/*
 * One priced line of a cart, estimate or work order. It is Serializable like the holders that list
 * it: UserRequestCart, Estimate and WorkOrder.
 */
package com.fenrelia.app.leadm.data.remote.model

import java.io.Serializable

data class LineItemLink(
    var id: Long? = null,
    var name: String? = null,
    var description: String? = null,
    var quantity: Double? = null,
    var rate: Double? = null,
    var amount: Double? = null,
    var unitPrice: Double? = null,
    var unitType: String? = null,
    var serviceTypeId: Long? = null
) : Serializable
