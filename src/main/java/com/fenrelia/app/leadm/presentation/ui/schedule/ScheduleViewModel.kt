/*
 * Runs schedule requests through util.collect and posts each reply to the LiveData handed to it.
 * Single-schedule fetches and status updates share scheduleResult, and list requests go to
 * schedulesResult, so the list and calendar screens observe only lists. It also opens a location
 * in the maps app.
 */
package com.fenrelia.app.leadm.presentation.ui.schedule

import android.content.Context
import util.collect
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.ScheduleResponse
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

    fun getSchedule(scheduleId: Long) = collect(scheduleResult) { scheduleRepository.getSchedule(scheduleId) }

    /**
     * Replies on the same stream as getSchedule, so an observer of scheduleResult cannot tell the
     * two by stream alone.
     */
    fun updateScheduleStatus(scheduleId: Long, status: String) =
        collect(scheduleResult) { scheduleRepository.updateScheduleStatus(scheduleId, status) }

    /** The company's schedules; with a date ("yyyy-MM-dd") only those of that day. */
    fun getSchedules(companyId: Long, date: String?) = collect(schedulesResult) { scheduleRepository.getSchedules(companyId, date) }

    fun startGoogleMap(context: Context, location: String) {
        // geo:0,0 with q asks the maps app to search for the text. Uri.encode keeps spaces, commas
        // and '&' in the location from breaking the query.
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(location)))
        mapIntent.setPackage("com.google.android.apps.maps")
        try {
            context.startActivity(mapIntent)
        } catch (e: Exception) {
            AppLog.exception(e)
        }
    }
}
