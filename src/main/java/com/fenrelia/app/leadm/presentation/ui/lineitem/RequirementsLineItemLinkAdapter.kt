/*
 * Shows a list of LineItemLink entries as rows, each with the item name, a fixed "units N/A"
 * quantity and a rupee-prefixed price followed by its unit type. The adapter keeps the caller's
 * ArrayList as its backing store, and addAll and clear change it without notifying, so callers
 * must notify the adapter themselves.
 */
package com.fenrelia.app.leadm.presentation.ui.lineitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RequirementsItemBinding
import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import helper.PriceFormatter

class RequirementsLineItemLinkAdapter(
    private var requirementsLineItemLinkList: ArrayList<LineItemLink>,
) : RecyclerView.Adapter<RequirementsLineItemLinkAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: RequirementsItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * Reads straight from the backing list, so position must be below getItemCount; a list
         * changed without a notify can make this index stale.
         */
        var lineItemLink: LineItemLink = requirementsLineItemLinkList[position]
        holder.binding.tvItemName.text = lineItemLink.name.toString()
        holder.binding.tvItemQuantity.text = "units N/A"
        /**
         * A null unit price becomes 0.0 and a null unit type becomes empty, so for a formatted
         * price P, unit type kg gives "₹P kg" while a null type gives "₹P " with a trailing space.
         */
        val unitPrice = lineItemLink.unitPrice ?: 0.0
        val price = PriceFormatter.format(unitPrice)
        val unitType = lineItemLink.unitType ?: ""
        holder.binding.tvItemTotal.text = "₹%s".format(
            String.format("%s %s", price, unitType)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RequirementsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)

    }

    /**
     * Appends to the existing rows instead of replacing them; call clear first to replace them,
     * then notify.
     */
    fun addAll(requirementsList: Collection<LineItemLink>) {
        requirementsLineItemLinkList.addAll(requirementsList)
    }

    fun clear() {
        requirementsLineItemLinkList.clear()
    }

    override fun getItemCount(): Int = requirementsLineItemLinkList.size}
