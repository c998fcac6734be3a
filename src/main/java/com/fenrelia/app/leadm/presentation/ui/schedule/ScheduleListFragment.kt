/*
 * Lists every schedule of the session's first company with no date filter, and leads on to the
 * calendar and to schedule details. A successful schedulesResult refills a ScheduleRowAdapter, and
 * the floating button navigates to the calendar screen. openSchedule is shared with the calendar
 * screen: it stores the id in ScheduleDetailFragment's shared field and then navigates, so the id
 * reaches the detail screen through that field and not through arguments.
 */
package com.fenrelia.app.leadm.presentation.ui.schedule

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentScheduleListBinding
import app.binding.ScheduleListItemBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Schedule
import dagger.hilt.android.AndroidEntryPoint
import util.DateFormatHelper
import util.ResourceStatus

/** All schedules of the signed-in company; a row opens its detail, the button the calendar. */
@AndroidEntryPoint
class ScheduleListFragment : Hilt_ScheduleListFragment(R.layout.fragment_schedule_list) {
    private lateinit var binding: FragmentScheduleListBinding
    private val scheduleViewModel: ScheduleViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentScheduleListBinding.bind(view)
        val adapter = ScheduleRowAdapter(ScheduleListItemBinding::inflate, { row, schedule ->
            row.tvClientName.text = schedule.workOrder?.name
            row.tvProjTitle.text = schedule.title
            row.tvProjLoc.text = schedule.workOrder?.location
            row.tvProjStatus.text = schedule.status
            // The quotation-amount view shows the schedule type on this screen.
            row.tvQuotationAmount.text = schedule.scheduleType
            row.tvScheduledDate.text = DateFormatHelper.formatDateTime(schedule.startDateTime)
        }) { openSchedule(this, it) }
        binding.scheduleRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.scheduleRecyclerview.adapter = adapter
        binding.fab.setOnClickListener { findNavController().navigate(R.id.scheduleCalenderListFragment) }
        scheduleViewModel.schedulesResult.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            if (resource.status == ResourceStatus.SUCCESS) {
                // A null response or a null list counts as empty and shows the empty-message
                // layout.
                adapter.replace(resource.data?.schedules.orEmpty())
                binding.emptyListMessageLayout.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        }
        // A null date asks for all days. With no company known, no request is made and the list
        // stays empty.
        sessionManager.companies.value?.firstOrNull()?.id?.let { scheduleViewModel.getSchedules(it, null) }
    }

    companion object {
        /** Opens the schedule's detail in this activity's graph. */
        fun openSchedule(fragment: androidx.fragment.app.Fragment, schedule: Schedule) {
            // The field has to be set before navigating, because the navigate call carries no
            // arguments.
            ScheduleDetailFragment.scheduleId = schedule.id
            fragment.findNavController().navigate(R.id.scheduleDetailFragment)
        }
    }
}
