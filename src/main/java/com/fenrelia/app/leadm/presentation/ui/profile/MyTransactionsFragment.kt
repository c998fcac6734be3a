/*
 * Shows the session company's wallet transactions and opens the payment screen from a pending one.
 * It reuses the service-line-item layout and binding and changes only the empty-list text. The
 * observer is registered first, then the load is started, and each result that is not loading
 * replaces the adapter wholesale.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerViewAllTransactionsBinding
import app.binding.FragmentServiceLineItemBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentActivity
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentDetailFragment
import util.DateFormatHelper
import util.ResourceStatus

/** The wallet transactions of the pro's company; a pending one can be paid from the wallet screen. */
class MyTransactionsFragment : Hilt_MyTransactionsFragment(R.layout.fragment_service_line_item) {
    private val viewModel: ProfileViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentServiceLineItemBinding.bind(view)
        // Without a session company the screen stays blank: no observer is set and nothing is
        // requested.
        val company = sessionCompany() ?: return
        // The borrowed layout's empty text is relabelled for transactions.
        binding.noProjects.setText(R.string.no_transactions)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewModel.transactionsResult.observe(viewLifecycleOwner) { event ->
            val result = event.content ?: return@observe
            // No progress indicator here; loading results are skipped, so the previous list stays
            // until data arrives.
            if (result.status == ResourceStatus.LOADING) return@observe
            val transactions = result.data?.transactions.orEmpty()
            binding.noProjects.visibility = if (transactions.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.adapter = GenericAdapterViewBinding(transactions, RecyclerViewAllTransactionsBinding::inflate, { row, item ->
                row.tvTransTitle.text = item.title
                row.tvTransRef.text = item.refId
                row.tvTransactionAmount.text = getString(R.string.package_price, item.amount ?: 0.0)
                row.tvTransactionStatus.text = item.status
                row.tvRequestedOn.text = DateFormatHelper.formatDate(item.createdOn)
                // Pay shows only for the exact string "PENDING"; any other value or casing hides
                // it.
                row.btnPay.visibility = if (item.status == "PENDING") View.VISIBLE else View.GONE
                // No transaction detail is passed. Every pending row opens the payment flow for
                // the same company, which is handed over through PaymentDetailFragment's companion
                // properties. Those must be set before PaymentActivity starts, and the last tap's
                // values win.
                row.btnPay.setOnClickListener {
                    PaymentDetailFragment.company = company
                    PaymentDetailFragment.companyId = company.id
                    startActivity(Intent(requireContext(), PaymentActivity::class.java))
                }
            }) { }
        }
        // company.id must be non-null here, or the !! throws.
        viewModel.getWalletTransactions(company.id!!)
    }
}
