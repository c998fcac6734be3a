package com.fenrelia.app.leadm.data.remote.model

import java.io.Serializable

/** A member of a company's team. */
data class CompanyUserLink(
    var id: Long? = null,
    var companyId: Long? = null,
    var userId: Long? = null,
    var name: String? = null,
    var mobileNumber: String? = null
) : Serializable
