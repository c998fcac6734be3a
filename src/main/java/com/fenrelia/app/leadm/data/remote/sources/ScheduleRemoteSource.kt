package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.dto.ScheduleDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ScheduleListDTO
import kotlinx.coroutines.flow.Flow
import app.network.ApiResponse

interface ScheduleRemoteSource {
    suspend fun getSchedule(scheduleId: Long): Flow<ApiResponse<ScheduleDTO>>
    suspend fun updateScheduleStatus(scheduleId: Long, status: String): Flow<ApiResponse<ScheduleDTO>>
    suspend fun getSchedules(companyId: Long, date: String?): Flow<ApiResponse<ScheduleListDTO>>
}
