/*
 * Nothing runs until a returned flow is collected, and each collection repeats the HtrServices
 * call. The catch operator sees only failures raised above it, so an exception thrown by the
 * collector itself still propagates.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.ScheduleRemoteSource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import logging.AppLog

/**
 * Wraps each HtrServices schedule call in a cold Flow that emits its Response once; when the call
 * throws, the failure is logged and nothing is emitted.
 */
class ScheduleRemoteSourceImpl(private val htrServices: HtrServices) : ScheduleRemoteSource {

    override suspend fun getSchedule(scheduleId: Long) = flow {
        emit(htrServices.getSchedule(scheduleId))
    }.catch { e -> AppLog.log("error loading schedule: $e") }

    override suspend fun updateScheduleStatus(scheduleId: Long, status: String) = flow {
        emit(htrServices.updateScheduleStatus(scheduleId, status))
    }.catch { e -> AppLog.log("error updating schedule: $e") }

    /**
     * After a logged failure the flow completes without emitting, so a consumer that applies
     * toResource gets its onEmpty ERROR, which carries the fixed fallback message instead of the
     * logged text.
     */
    override suspend fun getSchedules(companyId: Long, date: String?) = flow {
        emit(htrServices.getSchedules(companyId, date))
    }.catch { e -> AppLog.log("error loading schedules: $e") }
}
