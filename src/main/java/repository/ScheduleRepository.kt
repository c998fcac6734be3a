/*
 * Schedule calls return Flows. getSchedules takes a nullable date, so a caller can ask without
 * one.
 */
package repository

import app.model.ScheduleResponse
import kotlinx.coroutines.flow.Flow
import util.Resource

interface ScheduleRepository {
    suspend fun getSchedule(scheduleId: Long): Flow<Resource<ScheduleResponse>>
    suspend fun updateScheduleStatus(scheduleId: Long, status: String): Flow<Resource<ScheduleResponse>>
    suspend fun getSchedules(companyId: Long, date: String?): Flow<Resource<ScheduleResponse>>
}
