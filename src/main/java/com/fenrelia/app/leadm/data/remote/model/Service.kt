/*
 * A service's id, name and uname; ServiceDTO carries a list of these.
 */
package com.fenrelia.app.leadm.data.remote.model

data class Service(var id: Long? = null, var name: String? = null, var uname: String? = null)
