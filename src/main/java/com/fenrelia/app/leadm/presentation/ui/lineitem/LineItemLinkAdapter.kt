/*
 * Binds a caller-owned list of LineItemLink to rows. The adapter reads and changes that same
 * ArrayList, so any change through clear or addAll, or by the owner, reaches the screen only after
 * the caller notifies the adapter.
 */
package com.fenrelia.app.leadm.presentation.ui.lineitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LineItemLinkBinding
import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import helper.PriceFormatter

/**
 * Line item rows (name, description, quantity x rate, amount). When editable, each row shows a delete
 * icon that hands its item to the OnClickListener. addAll and clear do not notify.
 */
class LineItemLinkAdapter(
    private val editable: Boolean,
    private val lineItemLinks: ArrayList<LineItemLink>,
    private val onClickListener: OnClickListener
) : RecyclerView.Adapter<LineItemLinkAdapter.ViewHolder>() {

    class ViewHolder(val binding: LineItemLinkBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Wraps a lambda so callers pass one object. The adapter calls it only from a row's delete
     * icon.
     */
    class OnClickListener(val clickListener: (LineItemLink) -> Unit) {
        fun onClick(lineItemLink: LineItemLink) = clickListener(lineItemLink)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LineItemLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = lineItemLinks[position]
        holder.binding.nameText.text = item.name
        holder.binding.descriptionText.text = item.description
        // Nulls show as 0.0 and an empty unit. For example, quantity 2.0, unit "hr" and rate 500
        // read as "2.0 hr x ₹" followed by the formatted 500.
        holder.binding.quantityPriceText.text =
            "${item.quantity ?: 0.0} ${item.unitType ?: ""} x ₹${PriceFormatter.format(item.rate ?: 0.0)}"
        // Shows the stored amount as given, without recomputing it from quantity and rate.
        holder.binding.totalText.text = "₹" + PriceFormatter.format(item.amount ?: 0.0)
        holder.binding.deleteIcon.visibility = if (editable) View.VISIBLE else View.GONE
        // The listener is set even when the icon is gone, but a gone view receives no taps.
        holder.binding.deleteIcon.setOnClickListener { onClickListener.onClick(item) }
    }

    override fun getItemCount(): Int = lineItemLinks.size

    fun clear() = lineItemLinks.clear()

    fun addAll(items: Collection<LineItemLink>) = lineItemLinks.addAll(items)
}
