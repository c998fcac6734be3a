/*
 * Body of updateUser; mobileNumber is a Long, not text.
 */
package com.fenrelia.app.leadm.data.remote.requests

data class UserForm(var firstName: String? = null, var email: String? = null, var mobileNumber: Long? = null)
