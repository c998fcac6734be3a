package com.fenrelia.app.leadm.data.remote.requests

/** A lead pushed to Workbell CRM as an external project. */
data class ExternalProjectForm(
    var title: String? = null,
    var description: String? = null,
    var leadSource: String? = null,
    var clientName: String? = null,
    var mobileNumber: String? = null,
    var address1: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var fenreLiaJobId: Long? = null,
    var city: String? = null,
    var crmValue: Crm? = null
)
