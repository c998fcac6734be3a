/*
 * Shows a calendar above the schedules of one day, and reloads that list each time a day is
 * tapped. The first show with today's date and every tap go through showDay, which asks
 * ScheduleViewModel.getSchedules for the session's first company and that day as "yyyy-MM-dd". The
 * schedulesResult that comes back refills a ScheduleRowAdapter, and tapping a row passes the
 * schedule to ScheduleListFragment.openSchedule.
 */
package com.fenrelia.app.leadm.presentation.ui.schedule

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScheduleCalendarItemBinding
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import com.fenrelia.app.leadm.R
import dagger.hilt.android.AndroidEntryPoint
import util.DateFormatHelper
import util.ResourceStatus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** A calendar; the schedules of the chosen day (today at first) are listed below it. */
@AndroidEntryPoint
class ScheduleCalenderListFragment : Hilt_ScheduleCalenderListFragment(R.layout.fragment_schedule_calender_list) {
    private val scheduleViewModel: ScheduleViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.requireViewById<RecyclerView>(R.id.schedule_calendar_recyclerview)
        val empty = view.requireViewById<TextView>(R.id.no_schedules_day)
        val adapter = ScheduleRowAdapter(ScheduleCalendarItemBinding::inflate, { row, schedule ->
            row.clientName.text = schedule.workOrder?.name
            // The text is the title, two spaces, a bar, two spaces, and then the start time as
            // DateFormatHelper.formatTime prints it.
            row.wrkDesc.text = schedule.title + "  |  " + DateFormatHelper.formatTime(schedule.startDateTime)
            row.wrkLocation.text = schedule.workOrder?.location
            row.wrkStatus.text = schedule.status
        }) { ScheduleListFragment.openSchedule(this, it) }
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        scheduleViewModel.schedulesResult.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            // Only SUCCESS is drawn, so LOADING and ERROR leave the rows and the empty message as
            // they were.
            if (resource.status == ResourceStatus.SUCCESS) {
                // A null response or a null schedule list clears the rows and brings up the empty
                // message.
                adapter.replace(resource.data?.schedules.orEmpty())
                empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        }
        view.requireViewById<CalendarView>(R.id.schedule_calendar).setOnDayClickListener(object : OnDayClickListener {
            override fun onDayClick(eventDay: com.applandeo.materialcalendarview.EventDay) = showDay(eventDay.calendar)
        })
        showDay(Calendar.getInstance())
    }

    private fun showDay(day: Calendar) {
        // With no company known yet, nothing is requested and the list keeps its previous rows.
        val companyId = sessionManager.companies.value?.firstOrNull()?.id ?: return
        // Locale.ENGLISH keeps the digits Western whatever the device locale is.
        scheduleViewModel.getSchedules(companyId, SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.time))
    }
}
