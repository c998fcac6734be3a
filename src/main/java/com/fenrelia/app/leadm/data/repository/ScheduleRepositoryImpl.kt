/*
 * Schedule reads and status updates for a company. Each success puts the body's data into one
 * ScheduleResponse field, either schedule or schedules, and a null body leaves that field null.
 * All three calls share scheduleError.
 */
package com.fenrelia.app.leadm.data.repository

import app.model.ApiError
import app.model.ScheduleResponse
import com.fenrelia.app.leadm.data.local.AuthTokenDao
import com.fenrelia.app.leadm.data.remote.sources.ScheduleRemoteSource
import repository.ScheduleRepository

/** Maps each ScheduleRemoteSource response to a Resource<ScheduleResponse> with the server's error text (toResource). */
class ScheduleRepositoryImpl(
    private val scheduleRemoteSource: ScheduleRemoteSource,
    private val authTokenDao: AuthTokenDao
) : ScheduleRepository {

    override suspend fun getSchedule(scheduleId: Long) =
        scheduleRemoteSource.getSchedule(scheduleId).toResource(scheduleError, true) { ScheduleResponse(schedule = it?.data) }

    /**
     * A status update answers with the updated schedule, which is put into the same field a read
     * fills.
     */
    override suspend fun updateScheduleStatus(scheduleId: Long, status: String) =
        scheduleRemoteSource.updateScheduleStatus(scheduleId, status).toResource(scheduleError, true) { ScheduleResponse(schedule = it?.data) }

    /**
     * date may be null and is passed to the remote source unchanged.
     */
    override suspend fun getSchedules(companyId: Long, date: String?) =
        scheduleRemoteSource.getSchedules(companyId, date).toResource(scheduleError, true) { ScheduleResponse(schedules = it?.data) }

    /**
     * Initialised in the constructor, before any of the methods above can run.
     */
    private val scheduleError = { e: ApiError -> ScheduleResponse(error = e) }
}
