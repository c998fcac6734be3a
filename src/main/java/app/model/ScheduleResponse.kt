package app.model

import com.fenrelia.app.leadm.data.remote.model.Schedule

/** Result of a schedule call: one schedule or a list, or an error. */
data class ScheduleResponse(
    val schedule: Schedule? = null,
    val schedules: List<Schedule>? = null,
    val message: String? = null,
    val error: ApiError? = null
)
