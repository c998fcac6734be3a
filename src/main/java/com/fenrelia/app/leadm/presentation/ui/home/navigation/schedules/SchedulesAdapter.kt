/*
 * Binds a caller-owned, mutable list of projects to schedule rows; the caller replaces the
 * contents and then notifies. Each bound row shows client, service, location, status, quote and
 * formatted date. A tap hands the row's project to the lambda wrapped in OnClickListener.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.schedules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScheduleListItemBinding
import com.fenrelia.app.leadm.data.remote.model.Project
import util.DateFormatHelper

/** One row per appointment (a project with its scheduled date); clear and addAll do not notify. */
class SchedulesAdapter(
    private val projects: ArrayList<Project>,
    private val onClickListener: OnClickListener
) : RecyclerView.Adapter<SchedulesAdapter.ViewHolder>() {

    class ViewHolder(val binding: ScheduleListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ScheduleListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Counts the backing list as it is now, so changes made without a notify leave the displayed
     * rows out of step.
     */
    override fun getItemCount() = projects.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val project = projects[position]
        holder.binding.tvClientName.text = project.customerName
        holder.binding.tvProjTitle.text = project.serviceName
        holder.binding.tvProjLoc.text = project.location
        holder.binding.tvProjStatus.text = project.status
        // A null quote leaves the field blank; a quote of 1500 shows as "₹1500".
        holder.binding.tvQuotationAmount.text = project.quoteAmount?.let { "₹$it" } ?: ""
        holder.binding.tvScheduledDate.text = DateFormatHelper.formatDateTime(project.scheduleDate)
        // The listener is set again on every bind, so a recycled row always reports its current
        // project.
        holder.binding.root.setOnClickListener { onClickListener.onClick(project) }
    }

    fun clear() = projects.clear()

    fun addAll(projects: List<Project?>) {
        // Null entries are dropped, so a list of a, null and b adds two rows.
        this.projects.addAll(projects.filterNotNull())
    }

    /**
     * Wraps a Kotlin lambda so callers can write SchedulesAdapter.OnClickListener { ... } with a
     * trailing block.
     */
    class OnClickListener(val clickListener: (Project) -> Unit) {
        fun onClick(project: Project) = clickListener(project)
    }
}
