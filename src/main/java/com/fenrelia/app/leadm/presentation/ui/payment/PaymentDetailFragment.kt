/*
 * Shows one company's wallet: onResume asks paymentViewModel for the balance and the transactions,
 * and the two observers put the answers on screen. The transactions live in one list that the
 * private adapter holds by reference, so a refresh only refills that list and notifies. The
 * recharge button copies company, id and the last loaded balance into PaymentFragment's static
 * fields before navigating there.
 */
package com.fenrelia.app.leadm.presentation.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PaymentsBinding
import app.binding.PaymentsListItemBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.WalletTransaction
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogHelper
import util.DateFormatHelper
import util.ResourceStatus

/**
 * A company's wallet: its balance and transactions (company set by the wallet list before the
 * activity starts). The button opens the recharge screen.
 */
@AndroidEntryPoint
class PaymentDetailFragment : Hilt_PaymentDetailFragment(R.layout.fragment_payment_detail) {
    private lateinit var binding: PaymentsBinding
    private val transactions = ArrayList<WalletTransaction>()
    /**
     * The last balance from the server; null until the first successful load, and sent on as 0.0
     * while still null.
     */
    private var walletBalance: Double? = null

    companion object {
        var company: Company? = null
        var companyId: Long? = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PaymentsBinding.bind(view)
        binding.paymentsRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.paymentsRecyclerview.adapter = TransactionsAdapter(transactions)
        binding.fab.setText(R.string.opportunity_recharge)
        binding.fab.setOnClickListener {
            PaymentFragment.company = company
            PaymentFragment.companyId = companyId
            // PaymentFragment takes the balance as a string, so 250.5 is passed as "250.5".
            PaymentFragment.walletBalance = (walletBalance ?: 0.0).toString()
            findNavController().navigate(R.id.paymentFragment)
        }
        paymentViewModel.walletBalanceResult.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            if (resource.status == ResourceStatus.SUCCESS) {
                walletBalance = resource.data?.companyWallet?.walletAmt
                // A successful answer without an amount shows ₹ 0.0 and also clears the stored
                // balance.
                binding.mvWalletBalance.text = "₹ ${walletBalance ?: 0.0}"
            } else if (resource.status == ResourceStatus.ERROR) {
                resource.data?.error?.let { DialogHelper.showError(it, requireContext()) }
            }
        }
        paymentViewModel.walletTransactionsResult.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            // Only successful answers are handled; a failed load leaves the earlier list on
            // screen.
            if (resource.status == ResourceStatus.SUCCESS) {
                transactions.clear()
                transactions.addAll(resource.data?.transactions.orEmpty())
                binding.paymentsRecyclerview.adapter?.notifyDataSetChanged()
                // The empty message shows both when the server returns no transactions and when it
                // returns a null list.
                binding.emptyListMessageLayout.visibility = if (transactions.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    /** Every return here (e.g. after a recharge) reloads the balance and the transactions. */
    override fun onResume() {
        super.onResume()
        // Without a companyId nothing loads and the screen keeps what it showed before.
        companyId?.let {
            paymentViewModel.getWalletBalance(it)
            paymentViewModel.getWalletTransactions(it)
        }
    }

    /**
     * Reads the fragment's transactions list directly and keeps no copy, so the fragment must
     * notify after changing that list.
     */
    private class TransactionsAdapter(private val items: List<WalletTransaction>) : RecyclerView.Adapter<TransactionsAdapter.ViewHolder>() {
        class ViewHolder(val binding: PaymentsListItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(PaymentsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.binding.transTitle.text = item.title
            holder.binding.transDesc.text = item.description
            holder.binding.transRef.text = item.refId
            holder.binding.transDate.text = DateFormatHelper.formatDate(item.createdOn)
            /**
             * The transaction amount and the balance after it both fall back to 0.0 when missing.
             */
            holder.binding.transAmount.text = "₹ ${item.amount ?: 0.0}"
            holder.binding.actualAmount.text = "₹ ${item.balance ?: 0.0}"
        }

        override fun getItemCount() = items.size
    }
}
