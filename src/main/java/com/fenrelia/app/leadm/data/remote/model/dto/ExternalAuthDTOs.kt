/*
 * Holds the CRM sign-in reply; ExternalAuthTokenDTOMapper keeps only its crmId and token, as a
 * Crm.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

/** Workbell CRM sign-in answer: its access token and account. */
data class ExternalAuthData(var token: String? = null, var crmId: String? = null, var name: String? = null, var mobileNumber: String? = null)

data class ExternalAuthTokenDTO(var data: ExternalAuthData? = null, var error: String? = null, var status: String? = null)
