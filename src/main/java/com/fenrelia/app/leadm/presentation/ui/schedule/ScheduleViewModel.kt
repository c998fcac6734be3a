package com.fenrelia.app.leadm.presentation.ui.schedule

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ScheduleResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logging.AppLog
import repository.ScheduleRepository
import repository.WorkOrderRepository
import util.Resource
import util.ResourceEvent

/** Schedule calls: one schedule (and its status changes) in scheduleResult, lists in schedulesResult. */
class ScheduleViewModel(
    private val scheduleRepository: ScheduleRepository,
    private val workOrderRepository: WorkOrderRepository
) : ViewModel() {

    val scheduleResult = MutableLiveData<ResourceEvent<Resource<ScheduleResponse>>>()
    val schedulesResult = MutableLiveData<ResourceEvent<Resource<ScheduleResponse>>>()

    private fun MutableLiveData<ResourceEvent<Resource<ScheduleResponse>>>.load(call: suspend () -> Flow<Resource<ScheduleResponse>>) {
        value = ResourceEvent(Resource.loading())
        viewModelScope.launch { call().collect { value = ResourceEvent(it) } }
    }

    fun getSchedule(scheduleId: Long) = scheduleResult.load { scheduleRepository.getSchedule(scheduleId) }

    fun updateScheduleStatus(scheduleId: Long, status: String) =
        scheduleResult.load { scheduleRepository.updateScheduleStatus(scheduleId, status) }

    /** The company's schedules; with a date ("yyyy-MM-dd") only those of that day. */
    fun getSchedules(companyId: Long, date: String?) = schedulesResult.load { scheduleRepository.getSchedules(companyId, date) }

    fun startGoogleMap(context: Context, location: String) {
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(location)))
        mapIntent.setPackage("com.google.android.apps.maps")
        try {
            context.startActivity(mapIntent)
        } catch (e: Exception) {
            AppLog.exception(e)
        }
    }
}
