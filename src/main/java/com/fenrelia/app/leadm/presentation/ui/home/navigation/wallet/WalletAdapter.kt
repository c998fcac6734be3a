/*
 * Shows one row per company with a coloured status badge, the company name and its wallet balance,
 * and hands row taps to the caller's OnClickListener. The adapter works on the list it was given
 * and changes it in place through addAll and clear. Neither method tells the RecyclerView about
 * the change, so the caller has to call notifyDataSetChanged afterwards, as WalletFragment does.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.wallet

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import app.binding.CompaniesBalanceBinding

/**
 * The list is kept by reference, so addAll and clear change the very list passed in here.
 */
class WalletAdapter(
    private var companiesList: ArrayList<Company>,
    private val onClickListener: OnClickListener,
) :
    RecyclerView.Adapter<WalletAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: CompaniesBalanceBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Wraps a plain lambda, so the screen that owns the adapter decides what a tap on a company
     * does.
     */
    class OnClickListener(val clickListener: (Company) -> Unit) {
        fun onClick(company: Company) = clickListener(company)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val company = companiesList[position]
        // The order of the branches matters: a company flagged both paused and blocked shows
        // "Paused". A company whose flags are false or null falls through to "Active".
        when {
            company.paused == true -> {
                holder.binding.companyLeadStatus.text = "Paused"
                holder.binding.companyLeadStatus.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.badge_blue_grey
                        )
                    )
            }
            company.isBlocked == true -> {
                holder.binding.companyLeadStatus.text = "Blocked"
                holder.binding.companyLeadStatus.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.error
                        )
                    )
            }
            else -> {
                holder.binding.companyLeadStatus.text = "Active"
                holder.binding.companyLeadStatus.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.badge_green
                        )
                    )
            }
        }

        holder.binding.companyName.text = company.name
        // The balance appears in its default string form after the rupee sign, e.g. 250 shows as
        // "₹ 250.0"; no balance shows as "₹ 0.0".
        holder.binding.walletBalance.text = "₹ ${company.walletBalance ?: 0.0}"
        // Rows are recycled, so the listener is set again on every bind and replaces the one left
        // from the row's previous company.
        holder.itemView.setOnClickListener { onClickListener.onClick(companiesList[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CompaniesBalanceBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * The new items go after any that are already there, so call clear first to replace the
     * contents, then notifyDataSetChanged.
     */
    fun addAll(company: Collection<Company>) {
        companiesList.addAll(company)
    }

    fun clear() {
        companiesList.clear()
    }


    override fun getItemCount(): Int = companiesList.size
}
