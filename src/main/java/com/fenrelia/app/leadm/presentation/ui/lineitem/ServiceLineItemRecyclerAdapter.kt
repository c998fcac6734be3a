/*
 * Shows either the whole caller-owned list or a filtered copy of it, and shown points at one or
 * the other. clear and addAll change the backing list and reset shown to all items without
 * notifying. filter rebuilds the copy and notifies by itself.
 */
package com.fenrelia.app.leadm.presentation.ui.lineitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ServiceLineItemBinding
import com.fenrelia.app.leadm.data.remote.model.ServiceLineItem

/** A service's catalogue line items; filter(text) shows only those whose name contains the text. */
class ServiceLineItemRecyclerAdapter(
    private val serviceLineItems: ArrayList<ServiceLineItem>,
    private val onClickListener: OnClickListener
) : RecyclerView.Adapter<ServiceLineItemRecyclerAdapter.ViewHolder>() {
    /**
     * Starts as the backing list itself, so edits to that list show without a copy until filter
     * replaces it.
     */
    private var shown: List<ServiceLineItem> = serviceLineItems

    class ViewHolder(val binding: ServiceLineItemBinding) : RecyclerView.ViewHolder(binding.root)

    class OnClickListener(val clickListener: (ServiceLineItem) -> Unit) {
        fun onClick(serviceLineItem: ServiceLineItem) = clickListener(serviceLineItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ServiceLineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = shown[position]
        holder.binding.tvServiceLineItemName.text = item.name
        holder.binding.tvDescription.text = item.description
        holder.binding.root.setOnClickListener { onClickListener.onClick(item) }
    }

    override fun getItemCount(): Int = shown.size

    /**
     * Also drops any active filter; a search has to be reapplied by calling filter again.
     */
    fun clear() = serviceLineItems.clear().also { shown = serviceLineItems }

    fun addAll(items: List<ServiceLineItem>) = serviceLineItems.addAll(items).also { shown = serviceLineItems }

    fun filter(query: String) {
        // Case-insensitive substring match, and items with a null name never match. For example,
        // "pipe" keeps "PVC Pipe Fitting", while an empty query keeps every named item.
        shown = serviceLineItems.filter { it.name?.contains(query, ignoreCase = true) == true }
        notifyDataSetChanged()
    }
}
