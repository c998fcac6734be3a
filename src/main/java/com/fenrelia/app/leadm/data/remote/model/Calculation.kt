package com.fenrelia.app.leadm.data.remote.model

import java.io.Serializable

/** Totals of a cart, work order or estimate. */
data class Calculation(
    var subTotal: Double? = null,
    var discount: Double? = null,
    var total: Double? = null
) : Serializable
