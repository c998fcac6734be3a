/*
 * Drives a RecyclerView from a plain list and three lambdas, so each screen supplies only its row
 * binding and how to fill it. Rows are inflated against the parent but left unattached, because
 * RecyclerView attaches them itself. updateItems swaps the whole list and redraws every row, since
 * no diff is computed.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list of one row layout: createBinding inflates a row, bind fills it, a tap on a row calls onItemClick. */
class GenericAdapterViewBinding<T, VB : ViewBinding>(
    private var items: List<T>,
    private val createBinding: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val bind: (VB, T) -> Unit,
    private val onItemClick: (T) -> Unit
) : RecyclerView.Adapter<GenericAdapterViewBinding.Holder<VB>>() {
    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(createBinding(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) {
        val item = items[position]
        bind(holder.binding, item)
        /**
         * The listener is set on every bind because holders are recycled, so each tap reports the
         * item now shown, not the one the holder first displayed.
         */
        holder.binding.root.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount() = items.size

    fun updateItems(newItems: List<T>) {
        items = newItems
        notifyDataSetChanged()
    }
}
