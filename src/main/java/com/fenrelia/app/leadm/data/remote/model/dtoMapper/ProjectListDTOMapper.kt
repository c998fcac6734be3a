/*
 * Gives JobResponse a new mutable project list, empty when the server sends none.
 */
package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import app.model.JobResponse
import com.fenrelia.app.leadm.data.remote.model.dto.ProjectListDTO

class ProjectListDTOMapper {
    fun mapToDomain(dto: ProjectListDTO) = JobResponse(projects = dto.data.orEmpty().toMutableList())
}
