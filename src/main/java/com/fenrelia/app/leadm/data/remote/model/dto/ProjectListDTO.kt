package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Project

/** Envelope of a list of projects. */
data class ProjectListDTO(val data: List<Project>? = null, val error: String? = null)
