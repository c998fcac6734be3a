/*
 * Loads the work order whose id is in the companion, shows it with the customer name masked, and
 * lets the pro accept it. Loading and accepting both answer through viewModel.workOrderResult, and
 * handle tells them apart by whether confirmEnquiryResult is present. A successful accept hands
 * the new job to WorkOrderActivity and closes this screen. While the recharge dialog is open, a
 * Razorpay success relayed by opportunityViewModel is passed to it, and fresh balances from
 * homeViewModel are written into company so the next accept sees them.
 */
package com.fenrelia.app.leadm.presentation.ui.opportunity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LeadDetailBinding
import app.model.WorkOrderResponse
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderDetailFragment
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderViewModel
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogHelper
import util.Resource
import util.ResourceStatus

/**
 * One open job (work-order opportunity). Accept confirms it for the company when the wallet holds at
 * least 100, and for a BOOKING_FLOW service at least 10% of the job total; else the recharge dialog opens.
 * The list screen sets workOrderId, companyId and company (with its current balance) before showing it; a
 * recharge made here (RechargeDialog) reloads that balance.
 */
@AndroidEntryPoint
class WorkOrderOpportunityDetailFragment : Hilt_WorkOrderOpportunityDetailFragment(R.layout.fragment_lead_detail) {
    private lateinit var binding: LeadDetailBinding
    private val viewModel: WorkOrderViewModel by viewModels()
    private val lineItemAdapter = LineItemLinkAdapter(false, ArrayList(), LineItemLinkAdapter.OnClickListener { })
    private var workOrder: WorkOrder? = null
    /**
     * Kept so the Razorpay observer can reach the dialog that accept opened; null until a recharge
     * is first needed.
     */
    var dialog: RechargeDialog? = null

    companion object {
        var workOrderId: Long? = null
        var companyId: String? = null
        var company: Company? = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LeadDetailBinding.bind(view)
        binding.lineitemslinkRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.lineitemslinkRecyclerview.adapter = lineItemAdapter
        binding.btnInterested.setText(R.string.opportunity_accept)
        binding.btnInterested.setOnClickListener { accept() }
        viewModel.workOrderResult.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { handle(it) } }
        // Setting the value back to null after handing it on keeps the same order id from being
        // checked again when the observer is attached anew; the null check skips that reset value.
        opportunityViewModel.getSendRazorPaySuccessResponse().observe(viewLifecycleOwner) {
            if (it != null) {
                dialog?.checkRazorpayPaymentStatus(it)
                opportunityViewModel.getSendRazorPaySuccessResponse().value = null
            }
        }
        homeViewModel.walletBalanceResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.data?.companyWallet?.walletAmt?.let { company?.walletBalance = it }
        }
        workOrderId?.let { viewModel.getWorkOrder(it) }
    }

    private fun handle(resource: Resource<WorkOrderResponse>) {
        when (resource.status) {
            ResourceStatus.LOADING -> DialogHelper.showLoading(context, "Loading...", false)
            ResourceStatus.SUCCESS -> {
                DialogHelper.hideLoading()
                val accepted = resource.data?.confirmEnquiryResult
                if (accepted != null) openWorkOrder(accepted) else resource.data?.workOrderResponse?.let { fillData(it) }
            }
            else -> {
                DialogHelper.hideLoading()
                resource.data?.errorResponse?.let { DialogHelper.showError(it, requireContext()) }
            }
        }
    }

    private fun fillData(workOrder: WorkOrder) {
        // Stored for accept, which reads the service's booking flow and the job total from it.
        this.workOrder = workOrder
        binding.tvServiceName.text = workOrder.service?.name
        binding.tvOpprStatus.text = "AVAILABLE"
        val name = workOrder.name
        binding.tvFullName.text = when {
            name == null || name.length < 2 -> "***** *****"
            // Unlike the list rows, three or more letters are followed by a space and six stars:
            // "Abcd" becomes "Abc ******".
            name.length >= 3 -> name.take(3) + " ******"
            else -> name.take(2) + "** *****"
        }
        binding.tvLocation.text = workOrder.location
        binding.tvCity.text = company?.city?.name
        binding.tvProjLeadCost.text = workOrder.calculation?.total?.let { "₹ $it" }
        lineItemAdapter.clear()
        workOrder.lineItems?.let { lineItemAdapter.addAll(it) }
        lineItemAdapter.notifyDataSetChanged()
        binding.btnInterested.visibility = View.VISIBLE
    }

    private fun accept() {
        // With no company the balance counts as 0, so the dialog always opens. Example: a balance
        // of 150 passes the floor of 100; for a BOOKING_FLOW job with total 2000 it must also
        // reach 200, so the recharge dialog opens, while a job of any other flow is confirmed.
        val balance = company?.walletBalance ?: 0.0
        val total = workOrder?.calculation?.total
        if (balance < 100 || (workOrder?.service?.bookingFlow == "BOOKING_FLOW" && (total == null || balance < 0.1 * total))) {
            // companyId must hold a numeric string here; the dialog gets the company id and the
            // work order's name, or an empty string if it has none.
            dialog = RechargeDialog().create().setData(companyId!!.toLong(), workOrder?.name ?: "")
            dialog?.show(requireActivity().supportFragmentManager, "rechargeDialogue")
        } else {
            // workOrderId and companyId must both be set; the answer comes back through
            // workOrderResult.
            viewModel.confirmWorkOrderEnquiry(workOrderId!!, companyId!!.toLong())
        }
    }

    private fun openWorkOrder(accepted: WorkOrder) {
        Toast.makeText(requireContext(), "Job accepted", Toast.LENGTH_SHORT).show()
        // The job screen gets these static fields as well as the extra, so they are set before it
        // starts; finishing this activity keeps Back from returning to the opportunity already
        // taken.
        WorkOrderActivity.companyId = accepted.companyId
        WorkOrderDetailFragment.workOrderId = accepted.id
        startActivity(Intent(activity, WorkOrderActivity::class.java).putExtra("workOrderId", accepted.id))
        activity?.finish()
    }
}
