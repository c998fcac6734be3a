/*
 * Schedules the job of ProjectDetailFragment.project. One button is made for each entry of
 * R.array.schedule_time_slots, and a tap stores that slot and shows it as the title. The schedule
 * button joins the date picker's day with the chosen slot into a date-time text and sends it
 * through ProjectViewModel.updateScheduleDate. Success shows a toast and goes back; an error opens
 * a dialog.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.binding.FragmentScheduleJobBinding
import com.fenrelia.app.leadm.R
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogHelper
import util.ResourceStatus

/** Schedules the open project's job: a day from the date picker and one of the time slots. */
@AndroidEntryPoint
class ScheduleJobFragment : Hilt_ScheduleJobFragment(R.layout.fragment_schedule_job) {
    private lateinit var binding: FragmentScheduleJobBinding
    /**
     * Null until a slot is tapped, and schedule() sends nothing before then.
     */
    private var timeSlot: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentScheduleJobBinding.bind(view)
        // Buttons are created in array order and made again with every new view.
        for (slot in resources.getStringArray(R.array.schedule_time_slots)) {
            binding.timeSlotsContainer.addView(Button(requireContext()).apply {
                text = slot
                setOnClickListener {
                    timeSlot = slot
                    binding.timePickerTitle.text = slot
                }
            })
        }
        binding.scheduleButton.setOnClickListener { schedule() }
        projectViewModel.getUpdateScheduleDateResult().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        Toast.makeText(requireContext(), "Thanks, schedule Date has been updated", Toast.LENGTH_LONG).show()
                        // Returns to the previous screen once the date is saved.
                        findNavController().popBackStack()
                    }
                    ResourceStatus.ERROR -> it.data?.error?.let { e -> DialogHelper.showError(e, requireContext()) }
                    else -> {}
                }
            }
        }
    }

    private fun schedule() {
        val slot = timeSlot
        if (slot == null) {
            Toast.makeText(requireContext(), "Please select a time slot", Toast.LENGTH_SHORT).show()
            return
        }
        val picker = binding.datePicker
        // DatePicker.month counts from 0, hence the +1, so month index 0 and day 5 become 01 and
        // 05. Only the slot text before its first space is used as the time, and a slot with no
        // space is used whole. ":00" adds the seconds.
        val date = String.format("%04d-%02d-%02d %s:00", picker.year, picker.month + 1, picker.dayOfMonth, slot.substringBefore(" "))
        // When no project is open or it has no id, nothing is sent and no message appears.
        ProjectDetailFragment.project?.id?.let { projectViewModel.updateScheduleDate(it, "SCHEDULED_JOB", date) }
    }
}
