/*
 * Shows schedules in rows of any view-binding type. The caller supplies an inflate function, a
 * bind function that fills one row, and a click callback. replace swaps the whole list and redraws
 * every row.
 */
package com.fenrelia.app.leadm.presentation.ui.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenrelia.app.leadm.data.remote.model.Schedule

/** Schedule rows of one row binding; a row click hands its schedule to onClick. */
class ScheduleRowAdapter<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val bind: (VB, Schedule) -> Unit,
    private val onClick: (Schedule) -> Unit
) : RecyclerView.Adapter<ScheduleRowAdapter<VB>.Holder>() {
    val schedules = mutableListOf<Schedule>()

    inner class Holder(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = schedules.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        bind(holder.binding, schedules[position])
        // Each bind sets a new listener, so a recycled row drops the click of the schedule it
        // showed before.
        holder.binding.root.setOnClickListener { onClick(schedules[position]) }
    }

    /**
     * Copies the given list into schedules, so later changes to the caller's list do not show
     * until the next replace.
     */
    fun replace(list: List<Schedule>) {
        schedules.clear()
        schedules.addAll(list)
        notifyDataSetChanged()
    }
}
