package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Project

/** Envelope of one project. */
data class ProjectDTO(val data: Project? = null, val error: String? = null)
