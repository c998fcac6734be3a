/*
 * Shows each ScheduleLink as a row with its formatted start date, a type badge and a sentence
 * naming the type and start time, and passes tapped items to a callback. The adapter reads and
 * mutates the schedules list it was constructed with, so addAll and clear also change the caller's
 * list, and neither of them notifies RecyclerView.
 */
package com.fenrelia.app.leadm.presentation.ui.workorder

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScheduleLinkItemBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.ScheduleLink
import util.DateFormatHelper
import java.util.Locale

class WorkOrderScheduleLinkRecyclerAdapter(
    var schedules: ArrayList<ScheduleLink>,
    private val onClickListener: OnClickListener
) : RecyclerView.Adapter<WorkOrderScheduleLinkRecyclerAdapter.ViewHolder>() {

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ScheduleLinkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // The number of items in the data set held by the adapter
    override fun getItemCount(): Int {
        return schedules.size
    }

    // Bind data to a view holder
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The context comes from the row view on each bind, so the adapter needs no context of its
        // own.
        val mContext = holder.itemView.context

        val item = schedules[position]

        holder.binding.dateText.text = DateFormatHelper.formatDateTime(item.startDateTime)

        // VISIT and JOB share the light green badge and CALL and FOLLOWUP share the dark green
        // one; each shows its own type name as the text.
        when(item.scheduleType) {
            "VISIT" -> {
                holder.binding.typeText.text = "VISIT"
                holder.binding.typeText.setTextColor(ContextCompat.getColor(mContext, R.color.badge_light_green_text))
                holder.binding.typeText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.badge_light_green))
            }
            "CALL" -> {
                holder.binding.typeText.text = "CALL"
                holder.binding.typeText.setTextColor(ContextCompat.getColor(mContext, R.color.badge_dark_green_text))
                holder.binding.typeText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.badge_dark_green))
            }
            "FOLLOWUP" -> {
                holder.binding.typeText.text = "FOLLOWUP"
                holder.binding.typeText.setTextColor(ContextCompat.getColor(mContext, R.color.badge_dark_green_text))
                holder.binding.typeText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.badge_dark_green))
            }
            "JOB" -> {
                holder.binding.typeText.text = "JOB"
                holder.binding.typeText.setTextColor(ContextCompat.getColor(mContext, R.color.badge_light_green_text))
                holder.binding.typeText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.badge_light_green))
            }
        }
        // Locale.ROOT keeps the lowercasing independent of the device language; "FOLLOWUP" becomes
        // "Followup", and a null type becomes "Schedule".
        val typeLabel = item.scheduleType?.lowercase(Locale.ROOT)?.replaceFirstChar { it.uppercaseChar() } ?: "Schedule"
        // For a CALL item this reads "Call starts from " followed by the formatted start time.
        holder.binding.scheduleText.text = typeLabel + " starts from " + DateFormatHelper.formatStartTime(item.startDateTime)
        // Set again on each bind, so a recycled row passes the schedule it currently shows.
        holder.binding.root.setOnClickListener { onClickListener.onClick(item) }
    }

    /**
     * Appends to the end of schedules; the caller must notify the adapter after this call and
     * after clear.
     */
    fun addAll(schedules: Collection<ScheduleLink>) {
        this.schedules.addAll(schedules)
    }

    fun clear() = schedules.clear()

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    inner class ViewHolder(val binding: ScheduleLinkItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Wraps the lambda passed in by the caller; onClick forwards the tapped schedule unchanged.
     */
    class OnClickListener(val clickListener: (schedule: ScheduleLink) -> Unit) {
        fun onClick(schedule: ScheduleLink) {
            clickListener.invoke(schedule)
        }
    }
}
