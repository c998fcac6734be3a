/*
 * Runs a two-step top-up. First, startRecharge asks the server to create an order, and the
 * initPaymentResult observer opens Razorpay checkout or, failing that, a payment link in the
 * browser. Later, checkRazorpayPaymentStatus asks for the transaction's detail; its observer
 * either reloads the balance and closes, or reports the payment as pending. setData has to be
 * called before showing, because companyId and customerName are plain fields that are not kept
 * across recreation.
 */
package com.fenrelia.app.leadm.presentation.ui.opportunity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.binding.DialogRechargeBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.home.HomeViewModel
import com.razorpay.Checkout
import com.razorpay.CheckoutOptions
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogHelper
import util.DateFormatHelper
import util.ResourceStatus
import java.util.Date

/**
 * Offers a wallet top-up (UPI or card) when the balance is too low to connect to a lead. The payment
 * runs through Razorpay; the host activity hands the paid order id to checkRazorpayPaymentStatus
 * (through the screen that opened this dialog), which asks the server for the order's status. A paid
 * recharge reloads the company's wallet balance, which that screen checks.
 */
@AndroidEntryPoint
class RechargeDialog : Hilt_RechargeDialog() {
    private lateinit var binding: DialogRechargeBinding
    /**
     * Both view models are activity-scoped, so payment results reach this dialog and the balance
     * reload reaches the screen that opened it.
     */
    private val opportunityViewModel: OpportunityViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Null until setData, and every payment call returns early while it is null.
     */
    private var companyId: Long? = null
    private var customerName: String? = null
    /**
     * Taken from the initPayment response; checkRazorpayPaymentStatus does nothing until it is
     * set.
     */
    private var transactionId: Long? = null
    /**
     * Remembers the last chosen mode so the status check sends the same mode the order was made
     * with.
     */
    private var paymentMode = "UPI"

    companion object {
        /**
         * In rupees. Checkout receives it times 100, so 1000.0 becomes 100000.
         */
        const val RECHARGE_AMOUNT = 1000.0
    }

    /**
     * Returns the same dialog so the call can chain with setData.
     */
    fun create(): RechargeDialog = this

    fun setData(companyId: Long, customerName: String): RechargeDialog {
        this.companyId = companyId
        this.customerName = customerName
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRechargeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // customerName fills the string's placeholder, so setData must have run by now.
        binding.tvTopupDesc.text = getString(R.string.opportunity_recharge_desc, customerName)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnTopUpUpi.setOnClickListener { startRecharge("UPI") }
        binding.btnTopUpCard.setOnClickListener { startRecharge("CARD") }
        opportunityViewModel.initPaymentResult.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            when (resource.status) {
                ResourceStatus.LOADING -> DialogHelper.showLoading(context, "Loading...", false)
                ResourceStatus.SUCCESS -> {
                    DialogHelper.hideLoading()
                    val payment = resource.data?.payment
                    // Stored before the checks, so a later status query has it even when checkout
                    // cannot open.
                    transactionId = payment?.transactionId
                    // Checkout needs a receipt, a key and an order id from the server. If any is
                    // missing, the payment link is the fallback, and with neither nothing opens.
                    if (payment?.receiptId != null && payment.paymentModeKey != null && payment.orderId != null) {
                        val checkout = Checkout()
                        checkout.setKeyID(payment.paymentModeKey)
                        // Opening on the host activity lets it receive the result as a
                        // PaymentResultWithDataListener.
                        checkout.open(activity, CheckoutOptions("INR", (RECHARGE_AMOUNT * 100).toInt(), payment.orderId!!).toJson())
                    } else if (!payment?.longPaymentLink.isNullOrEmpty()) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(payment?.longPaymentLink)))
                    }
                }
                else -> {
                    DialogHelper.hideLoading()
                    // An error is shown only when the response carries one; otherwise the loader
                    // just closes.
                    resource.data?.error?.let { DialogHelper.showError(it, requireContext()) }
                }
            }
        }
        opportunityViewModel.paymentDetailResult.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            when (resource.status) {
                ResourceStatus.LOADING -> DialogHelper.showLoading(context, "Loading...", false)
                ResourceStatus.SUCCESS -> {
                    DialogHelper.hideLoading()
                    val status = resource.data?.paymentDetail?.orderStatus
                    // Either status string counts as paid. Anything else, null included, is
                    // treated as still pending and leaves the dialog open.
                    if (status == "TXN_SUCCESS" || status == "PAID") {
                        Toast.makeText(context, "Recharge successful, please connect again", Toast.LENGTH_LONG).show()
                        // Reloads the balance in the activity-scoped HomeViewModel so the screen
                        // that opened the dialog sees the new amount.
                        companyId?.let { homeViewModel.getWalletBalance(it) }
                        dismiss()
                    } else {
                        Toast.makeText(context, "Transaction still pending", Toast.LENGTH_LONG).show()
                    }
                }
                else -> {
                    DialogHelper.hideLoading()
                    resource.data?.error?.let { DialogHelper.showError(it, requireContext()) }
                }
            }
        }
    }

    private fun startRecharge(mode: String) {
        val id = companyId ?: return
        paymentMode = mode
        // Each tap requests a new order for RECHARGE_AMOUNT, with a reference made of a fixed
        // prefix and the formatted current time.
        opportunityViewModel.initPayment(id, "HTR" + DateFormatHelper.getFormatter().format(Date()), RECHARGE_AMOUNT, mode, "ANDROID")
    }

    fun checkRazorpayPaymentStatus(orderId: String) {
        // Needs both setData and a successful initPayment; a missing companyId or transactionId
        // makes this a no-op.
        val id = companyId ?: return
        transactionId?.let { opportunityViewModel.paymentTransactionDetail(id, it, orderId, paymentMode) }
    }
}
