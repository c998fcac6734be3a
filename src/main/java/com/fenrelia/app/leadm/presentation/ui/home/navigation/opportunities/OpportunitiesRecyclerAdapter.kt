/*
 * Binds a list of UserRequest records to opportunity rows in a RecyclerView, showing a masked
 * customer name, location, date, service and a fixed status, and passing row taps to a
 * caller-supplied lambda. The adapter reads and changes the list it was constructed with, so
 * addAll and clear act on that same list, and getItemCount reports its current size.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.opportunities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.OpportunityItemBinding
import com.fenrelia.app.leadm.data.remote.model.UserRequest
import util.DateFormatHelper

class OpportunitiesRecyclerAdapter(
    private var userRequests: ArrayList<UserRequest>,
    private val onClickListener: OnClickListener
) : RecyclerView.Adapter<OpportunitiesRecyclerAdapter.ViewHolder>() {

    /**
     * Keeps the row's view binding so onBindViewHolder sets each field directly, without looking
     * views up again.
     */
    inner class ViewHolder(val binding: OpportunityItemBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val userRequest = userRequests[position]

        // Show only the first letters of the customer name, mask the rest
        if (userRequest.customerName != null) {
            // For "Anna" the row shows "Ann* *****" and for "Al" it shows "Al** *****"; a
            // one-letter or empty name falls through to the fully masked text.
            if(userRequest.customerName!!.length >= 3)
                holder.binding.tvClientName.text = "${userRequest.customerName?.take(3)}* *****"
            else if(userRequest.customerName!!.length >= 2) {
                holder.binding.tvClientName.text = "${userRequest.customerName?.take(2)}** *****"
            } else {
                holder.binding.tvClientName.text = "***** *****"
            }
        } else {
            holder.binding.tvClientName.text = "***** *****"
        }

        holder.binding.tvLocation.text = userRequest.location

        // With a null createdOn the date view is emptied, so a recycled row shows no other date.
        holder.binding.tvOpportunityDate.text = userRequest.createdOn?.let { DateFormatHelper.formatDate(it) }

        // Default project status
        holder.binding.tvProjStatus.text = "AVAILABLE"

        holder.binding.tvServiceName.text = userRequest.service

        // Set click event
        holder.itemView.setOnClickListener {
            // The handler hands the caller the item from the list at the index captured when the
            // row was bound.
            onClickListener.onClick(userRequests[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = OpportunityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return userRequests.size
    }

    fun addAll(request: Collection<UserRequest>) {
        userRequests.addAll(request)
    }
    fun clear() {
        userRequests.clear()
    }

    /**
     * Wraps a Kotlin function so callers pass a lambda, and onClick forwards the tapped request to
     * it.
     */
    class OnClickListener(val clickListener: (userRequest: UserRequest) -> Unit) {
        fun onClick(userRequest: UserRequest) = clickListener(userRequest)
    }

}
