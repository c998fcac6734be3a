/*
 * Puts the one project into both project and job of a JobResponse.
 */
package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import app.model.JobResponse
import com.fenrelia.app.leadm.data.remote.model.dto.ProjectDTO

class ProjectDTOMapper {
    fun mapToDomain(dto: ProjectDTO) = JobResponse(project = dto.data, job = dto.data)
}
