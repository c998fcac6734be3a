/*
 * A package category's id and name; both nullable.
 */
package com.fenrelia.app.leadm.data.remote.model

data class PackageCategory(var id: Long? = null, var name: String? = null)
