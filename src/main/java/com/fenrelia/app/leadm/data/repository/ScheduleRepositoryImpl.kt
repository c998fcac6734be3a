package com.fenrelia.app.leadm.data.repository

import app.model.ApiError
import app.model.ErrorTypes
import app.model.ScheduleResponse
import com.fenrelia.app.leadm.data.local.AuthTokenDao
import com.fenrelia.app.leadm.data.remote.sources.ScheduleRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.ScheduleRepository
import app.network.ApiResponse
import util.Resource

/** Maps each ScheduleRemoteSource response to a Resource<ScheduleResponse>, as WorkOrderRepositoryImpl does. */
class ScheduleRepositoryImpl(
    private val scheduleRemoteSource: ScheduleRemoteSource,
    private val authTokenDao: AuthTokenDao
) : ScheduleRepository {

    override suspend fun getSchedule(scheduleId: Long) =
        scheduleRemoteSource.getSchedule(scheduleId).map { toResource(it) { dto -> ScheduleResponse(schedule = dto?.data) } }

    override suspend fun updateScheduleStatus(scheduleId: Long, status: String) =
        scheduleRemoteSource.updateScheduleStatus(scheduleId, status).map { toResource(it) { dto -> ScheduleResponse(schedule = dto?.data) } }

    override suspend fun getSchedules(companyId: Long, date: String?) =
        scheduleRemoteSource.getSchedules(companyId, date).map { toResource(it) { dto -> ScheduleResponse(schedules = dto?.data) } }

    private fun <T> toResource(response: ApiResponse<T>, result: (T?) -> ScheduleResponse): Resource<ScheduleResponse> =
        if (response.isSuccessful && response.code == 200 && response.body != null) {
            Resource.success(result(response.body))
        } else {
            val message = response.message ?: "Something went wrong"
            Resource.error(message, ScheduleResponse(error = ApiError(message, ErrorTypes.ErrorCategory.UNKNOWN)))
        }
}
