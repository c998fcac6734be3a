/*
 * Shows one row per HereLocation with its address label and passes the tapped location to the
 * wrapped click lambda. The list and the callback are fixed when the adapter is constructed.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrelia.app.leadm.data.remote.model.HereLocation
import app.binding.CreateAddressBinding

class HereAddressAdapter(private var addressList: MutableList<HereLocation>, private val onClickListener: OnClickListener) : RecyclerView.Adapter<HereAddressAdapter.ViewHolder>() {


    inner class ViewHolder(val binding: CreateAddressBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * The address can be null, in which case the label is null and the row shows empty text.
         */
        val data = addressList[position].address
        holder.binding.selectAddress.text = data?.label
        holder.binding.selectAddress.setOnClickListener {
            // Looks up the list item by the bound position only when the row is clicked.
            onClickListener.onClick(addressList[position])
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CreateAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return addressList.size
    }

    /**
     * Wraps a plain lambda so callers pass a function instead of implementing an interface.
     */
    class OnClickListener(val clickListener: (address: HereLocation) -> Unit) {
        fun onClick(address: HereLocation) = clickListener(address)
    }
}
