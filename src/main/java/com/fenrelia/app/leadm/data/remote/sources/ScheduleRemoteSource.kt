/*
 * Declares schedule reads and a status update, each a Flow of retrofit Response;
 * ScheduleRemoteSourceImpl's flows emit nothing when the call throws.
 */
package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.dto.ScheduleDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ScheduleListDTO
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface ScheduleRemoteSource {
    suspend fun getSchedule(scheduleId: Long): Flow<Response<ScheduleDTO>>
    suspend fun updateScheduleStatus(scheduleId: Long, status: String): Flow<Response<ScheduleDTO>>
    /**
     * date is nullable, and null is passed on to HtrServices unchanged.
     */
    suspend fun getSchedules(companyId: Long, date: String?): Flow<Response<ScheduleListDTO>>
}
