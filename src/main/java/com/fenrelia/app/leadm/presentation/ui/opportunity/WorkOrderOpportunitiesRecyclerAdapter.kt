/*
 * Binds each WorkOrderMini to one row: the customer name is masked, both dates go through
 * DateFormatHelper, and the status always reads AVAILABLE. The list passed in is held by
 * reference, so clear and addAll change what getItemCount and onBindViewHolder see, and the owner
 * must notify the adapter afterwards.
 */
package com.fenrelia.app.leadm.presentation.ui.opportunity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.WorkOrderOpportunityItemBinding
import com.fenrelia.app.leadm.data.remote.model.WorkOrderMini
import util.DateFormatHelper

/** Rows of open jobs with the customer name masked. addAll and clear do not notify. */
class WorkOrderOpportunitiesRecyclerAdapter(
    private val workOrders: MutableList<WorkOrderMini>,
    private val onClickListener: OnClickListener
) : RecyclerView.Adapter<WorkOrderOpportunitiesRecyclerAdapter.ViewHolder>() {

    class ViewHolder(val binding: WorkOrderOpportunityItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Wraps one lambda so the owner can hand a single click handler to every row.
     */
    class OnClickListener(val clickListener: (WorkOrderMini) -> Unit) {
        fun onClick(workOrder: WorkOrderMini) = clickListener(workOrder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(WorkOrderOpportunityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val workOrder = workOrders[position]
        val name = workOrder.customerName
        // At most the first three letters are kept: "Abcd" becomes "Abc* *****", "Ab" becomes
        // "Ab** *****", and a null or one-letter name shows only stars.
        holder.binding.tvClientName.text = when {
            name == null || name.length < 2 -> "***** *****"
            name.length >= 3 -> "${name.take(3)}* *****"
            else -> "${name.take(2)}** *****"
        }
        holder.binding.tvLocation.text = workOrder.location
        holder.binding.tvOpportunityDate.text = DateFormatHelper.formatDate(workOrder.createdOn)
        holder.binding.tvScheduledDate.text = DateFormatHelper.formatDate(workOrder.scheduledOn)
        holder.binding.tvProjStatus.text = "AVAILABLE"
        holder.binding.tvServiceName.text = workOrder.serviceName
        // Set again on every bind, so a recycled row reports the item it shows now, not the one it
        // was created for.
        holder.itemView.setOnClickListener { onClickListener.onClick(workOrder) }
    }

    override fun getItemCount() = workOrders.size

    fun clear() = workOrders.clear()

    fun addAll(items: List<WorkOrderMini>) = workOrders.addAll(items)
}
