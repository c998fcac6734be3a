package com.fenrelia.app.leadm.data.remote.requests

/** Workbell CRM credentials. */
data class Crm(var crmId: String? = null, var crmAuthKey: String? = null)
