package com.fenrelia.app.leadm.data.remote.model

import java.io.Serializable

/** One page of a list. */
data class PageMetaData<T>(
    var content: List<T>? = null,
    var page: Int? = null,
    var size: Int? = null,
    var totalElements: Long? = null,
    var totalPages: Int? = null
) : Serializable
