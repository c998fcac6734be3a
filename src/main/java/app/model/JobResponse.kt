package app.model

import com.fenrelia.app.leadm.data.remote.model.Project

/** Result of the project calls: one project (project, or job for a bought lead) or a list. */
data class JobResponse(
    val project: Project? = null,
    val job: Project? = null,
    val projects: MutableList<Project?>? = null,
    val error: ApiError? = null
)
