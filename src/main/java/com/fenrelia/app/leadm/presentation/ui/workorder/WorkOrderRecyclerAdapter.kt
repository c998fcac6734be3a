/*
 * Binds each work order summary to one row showing the customer name, a coloured status badge, an
 * id-and-date line and the service name, and passes row taps to a callback supplied by the caller.
 * onCreateViewHolder inflates the row binding, onBindViewHolder fills it from workOrderMiniList at
 * the given position, and getItemCount reports that list's size. addAll and clear change the list
 * in place without notifying RecyclerView, so the caller must make the matching notify call
 * afterwards.
 */
package com.fenrelia.app.leadm.presentation.ui.workorder

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.WorkOrderItemBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.WorkOrderMini
import util.DateFormatHelper

/**
 * mContext is used only to resolve badge colours; onClickListener receives the WorkOrderMini of
 * the tapped row.
 */
class WorkOrderRecyclerAdapter(
    private val mContext:Context,
    private val onClickListener: OnClickListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(val binding: WorkOrderItemBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * Backing list that onBindViewHolder reads by position; it is public and mutable, so replacing
     * or changing it from outside also needs a notify call on the adapter.
     */
    var workOrderMiniList = ArrayList<WorkOrderMini>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val workOrderMini = workOrderMiniList[position]

        (holder as ViewHolder).binding.apply {
            // A null or empty customer name falls back to the literal "Customer".
            clientName.text = if(workOrderMini.customerName.isNullOrEmpty()) "Customer" else workOrderMini.customerName
            // A reported order always gets the red reported badge, whatever its status; an
            // isReported of null counts as not reported because only true passes.
            if(workOrderMini.isReported == true) {
                statusText.setText(R.string.reported)
                statusText.setTextColor(ContextCompat.getColor(mContext, R.color.badge_red_text))
                statusText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.badge_red))
            }
            else {
                // A status outside these cases shows the status itself in the neutral colours, so
                // a recycled row does not keep the badge it had.
                when(workOrderMini.status) {
                    "PENDING"-> {
                        // For PENDING, ASSIGNED, IN_PROGRESS and ON_HOLD the badge shows
                        // scheduleType rather than the status, and only the colour tells them
                        // apart; PENDING and ASSIGNED share blue-grey, so an IN_PROGRESS order
                        // with scheduleType "VISIT" shows "VISIT" in light green.
                        statusText.text =  workOrderMini.scheduleType
                        statusText.setTextColor(ContextCompat.getColor(mContext, R.color.badge_blue_grey_text))
                        statusText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.badge_blue_grey))
                    }
                    "ASSIGNED"-> {
                        statusText.text =  workOrderMini.scheduleType
                        statusText.setTextColor(ContextCompat.getColor(mContext, R.color.badge_blue_grey_text))
                        statusText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.badge_blue_grey))
                    }
                    "IN_PROGRESS"-> {
                        statusText.text = workOrderMini.scheduleType
                        statusText.setTextColor(ContextCompat.getColor(mContext, R.color.badge_light_green_text))
                        statusText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.badge_light_green))
                    }
                    "REPORTED"-> {
                        // A REPORTED status with isReported not true uses a different string from
                        // the isReported branch, in the same red.
                        statusText.setText(R.string.reportedReq)
                        statusText.setTextColor(ContextCompat.getColor(mContext, R.color.badge_red_text))
                        statusText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.badge_red))
                    }
                    "ON_HOLD"-> {
                        statusText.text =  workOrderMini.scheduleType
                        statusText.setTextColor(ContextCompat.getColor(mContext, R.color.badge_brown_text))
                        statusText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.badge_brown))
                    }
                    "CANCELLED"-> {
                        // CANCELLED and CANCELLATION_REQUESTED share the red badge and differ only
                        // in their text.
                        statusText.setText(R.string.cancelled)
                        statusText.setTextColor(ContextCompat.getColor(mContext, R.color.badge_red_text))
                        statusText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.badge_red))
                    }
                    "COMPLETED"-> {
                        statusText.setText(R.string.completed)
                        statusText.setTextColor(ContextCompat.getColor(mContext, R.color.badge_dark_green_text))
                        statusText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.badge_dark_green))
                    }
                    "CANCELLATION_REQUESTED"-> {
                        statusText.setText(R.string.pending_cancellation)
                        statusText.setTextColor(ContextCompat.getColor(mContext, R.color.badge_red_text))
                        statusText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.badge_red))
                    }
                    else -> {
                        statusText.text = workOrderMini.status
                        statusText.setTextColor(ContextCompat.getColor(mContext, R.color.badge_blue_grey_text))
                        statusText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.badge_blue_grey))
                    }
                }
            }
            // The date prefers latestScheduleStartTime and falls back to scheduledOn; with id 42
            // the text reads "Id-42  |  " followed by the formatted date.
            if(workOrderMini.latestScheduleStartTime!= null) {
                descText.text = "Id-" + workOrderMini.id + "  |  " + DateFormatHelper.formatDate(workOrderMini.latestScheduleStartTime)
            }
            else {
                descText.text = "Id-" + workOrderMini.id + "  |  " + DateFormatHelper.formatDate(workOrderMini.scheduledOn)
            }
            // A null or empty service name shows "No items available".
            itemsText.text = if(workOrderMini.serviceName.isNullOrEmpty()) "No items available" else workOrderMini.serviceName

            // The listener is set again on every bind, so a recycled row reports the order it now
            // shows, not the one it first held.
            root.setOnClickListener {
                onClickListener.onClick(workOrderMini)
            }
        }
    }

    /**
     * Every holder created here is a ViewHolder, which is why the cast in onBindViewHolder holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = WorkOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Appends after the existing items; call clear first to replace the list instead.
     */
    fun addAll(workOrderMiniList: List<WorkOrderMini>) {
        this.workOrderMiniList.addAll(workOrderMiniList)
    }

    fun clear() = workOrderMiniList.clear()

    override fun getItemCount() = workOrderMiniList.size

    /**
     * Wraps a lambda so callers can pass a plain function; onClick forwards the tapped order to
     * it.
     */
    class OnClickListener(val onClickListener: (workOrderMini: WorkOrderMini) -> Unit) {
        fun onClick(workOrderMini: WorkOrderMini) {
            onClickListener.invoke(workOrderMini)
        }
    }
}
