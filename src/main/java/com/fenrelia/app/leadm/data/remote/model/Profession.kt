/*
 * A profession's id and name, both nullable and defaulting to null.
 */
package com.fenrelia.app.leadm.data.remote.model

data class Profession(var id: Long? = null, var name: String? = null)
