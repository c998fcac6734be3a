package com.fenrelia.app.leadm.data.remote.model

import com.fenrelia.app.leadm.data.remote.requests.Crm

/** A company's settings, among them its Workbell CRM credentials. */
data class ProConfig(var companyId: Long? = null, var crmValue: Crm? = null)
