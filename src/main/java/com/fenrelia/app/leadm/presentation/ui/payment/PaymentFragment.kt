/*
 * Lets the user choose or type a wallet recharge amount, asks the server to start a payment, and
 * then runs whichever gateway the server's answer enables: Paytm, a browser payment link, Cashfree
 * drop checkout or Razorpay. A recharge button checks the amount and sets paymentMode, then
 * initPaytmPayment checks the connection and startPaymentRequest creates orderId and calls
 * paymentViewModel.initPayment, whose result observePayment reads to launch the checkouts. A Paytm
 * response, a Cashfree onPaymentVerify or a Razorpay order id on the view model's LiveData each
 * lead to checkPaymentStatus, and observeTransactionDetails reports that result and leaves the
 * screen on success. The fields amount, paymentMode, orderId and transactionId are written at one
 * step and read at later ones, so a status check works only after an init response. The companion
 * values are read when the view is built and on clicks, so they must be set before this fragment
 * opens.
 */
package com.fenrelia.app.leadm.presentation.ui.payment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.cashfree.pg.api.CFPaymentGatewayService
import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.ui.api.CFDropCheckoutPayment
import com.cashfree.pg.ui.api.CFPaymentComponent
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.Payment
import com.fenrelia.app.leadm.data.remote.model.PaymentConfig
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.TransactionManager
import com.razorpay.Checkout
import com.razorpay.CheckoutOptions
import dagger.hilt.android.AndroidEntryPoint
import logging.AppLog
import callbacks.ConnectionCallback
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import dialog.DialogHelper
import util.ConnectionChecker
import util.DateFormatHelper
import util.ResourceStatus
import app.binding.WalletRechargeBinding
import java.util.Date

@AndroidEntryPoint
class PaymentFragment : Hilt_PaymentFragment(R.layout.fragment_payment), CFCheckoutResponseCallback {

    /**
     * Request code passed to the Paytm transaction start.
     */
    private val activityRequestCode = 2
    /**
     * Rupee amount, set by a preset button or parsed from the field on a recharge click, and read
     * later by the init request, the Paytm order and the Razorpay total.
     */
    private var amount: Double? = null

    private var paymentConfig: PaymentConfig? = null

    /**
     * Taken from the init response; every status check needs it, and the Cashfree and Razorpay
     * paths skip the check when it is null.
     */
    private var transactionId: Long? = null

    /**
     * Set to "UPI", "CARD" or "" by the button that was pressed; it is sent with the init and
     * status requests and decides whether the UPI branch in observePayment opens the payment link.
     */
    private var paymentMode: String? = null
    /**
     * Created for each init request and reused when checkouts are launched from its result.
     */
    private var orderId = ""

    private lateinit var binding: WalletRechargeBinding

    /**
     * Shared by all instances and set from outside this class; the default companyId of -1 is not
     * null, so the let-guarded requests still run and send -1.
     */
    companion object {
        var walletBalance: String? = "0"
        var company: Company? = null
        var companyId: Long? = -1
    }

    /**
     * Environment used for every Cashfree session built in doDropCheckoutPayment.
     */
    private var cfEnvironment: CFSession.Environment =
        CFSession.Environment.PRODUCTION

    /**
     * Asks the view model for the transaction detail of this company, transaction and order, using
     * the current paymentMode, which a recharge click has already set before any init. The answer
     * comes back through paymentDetailResult in observeTransactionDetails.
     */
    private fun checkPaymentStatus(transactionId: Long, orderId: String) {
        companyId?.let { paymentViewModel.paymentTransactionDetail(it, transactionId, orderId, paymentMode!!) }
    }

    /**
     * Builds a Cashfree session from the server's token and this order, limits the offered modes
     * to card, UPI, wallet and net banking, and applies the app's colours. The outcome comes back
     * to onPaymentVerify or onPaymentFailure because onViewCreated registered this fragment as the
     * checkout callback.
     */
    private fun doDropCheckoutPayment(paymentSessionId: String, orderId: String) {

        val cfSession: CFSession = CFSession.CFSessionBuilder()
            .setEnvironment(cfEnvironment)
            .setPaymentSessionID(paymentSessionId)
            .setOrderId(orderId)
            .build()

        val cfPaymentComponent = CFPaymentComponent.CFPaymentComponentBuilder()
            .add(CFPaymentComponent.CFPaymentModes.CARD)
            .add(CFPaymentComponent.CFPaymentModes.UPI)
            .add(CFPaymentComponent.CFPaymentModes.WALLET)
            .add(CFPaymentComponent.CFPaymentModes.NB)
            .build()


        val cfTheme = CFTheme.CFThemeBuilder()
            .setNavigationBarBackgroundColor(resources.getString(R.color.md_theme_light_primary))
            .setNavigationBarTextColor(resources.getString(R.color.md_theme_light_onPrimary))
            .setButtonBackgroundColor(resources.getString(R.color.md_theme_light_primary))
            .setButtonTextColor(resources.getString(R.color.md_theme_light_onPrimary))
            .setPrimaryTextColor("#000000")
            .setSecondaryTextColor("#000000")
            .build()

        val cfDropCheckoutPayment = CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
            .setSession(cfSession)
            .setCFUIPaymentModes(cfPaymentComponent)
            .setCFNativeCheckoutUITheme(cfTheme)
            .build()

        // Needs the fragment to be attached to an activity, or the !! throws.
        CFPaymentGatewayService.getInstance().doPayment(activity!!, cfDropCheckoutPayment)

    }

    /**
     * Each preset button stores its amount and writes it to the field, so 1000.0 shows as
     * "1000.0". The recharge handlers parse the field again, so any edit made after the tap is
     * what gets charged.
     */
    private fun onClickBtn1000() {
        binding.btn1000.setOnClickListener {
            amount = 1000.0
            binding.etPaymentAmount.setText("" + amount)
        }

    }

    private fun onClickBtn5000() {
        binding.btn5000.setOnClickListener {
            amount = 5000.0
            binding.etPaymentAmount.setText("" + amount)
        }

    }

    private fun onClickBtn10000() {
        binding.btn10000.setOnClickListener {
            amount = 10000.0
            binding.etPaymentAmount.setText("" + amount)
        }

    }

    private fun onClickBtn20000() {
        binding.btn20000.setOnClickListener {
            amount = 20000.0
            binding.etPaymentAmount.setText("" + amount)
        }

    }

    /**
     * The UPI and card buttons follow the same rules. For the FENRELIA profile, 3000 shows the
     * toast and stops. For other profiles, 3000 starts init, and 500 passes the first check but
     * fails the >= 1000 check.
     */
    private fun onClickRecharge() {
        binding.btnUpiRecharge.setOnClickListener {

            val inputAmount = binding.etPaymentAmount.text.toString()

            // Empty or non-numeric text such as "" or "abc" gives null, and the error is shown on
            // the field.
            if (inputAmount.toDoubleOrNull() == null) {
                binding.etPaymentAmount.error = "Please enter the valid amount"
            } else {

                amount = inputAmount.toDouble()

               // The 5000 minimum applies here only to the FENRELIA profile. Other profiles
               // need at least 1000, and a smaller amount does nothing with no message.
               if (amount!! < 5000) {
                    if (company?.profileType.equals("FENRELIA", ignoreCase = true)){
                        Toast.makeText(
                            activity,
                            "Minimum rechargeable amount is Rs.5000 and above",
                            Toast.LENGTH_LONG
                        ).show()
                        return@setOnClickListener
                    }
                }

                if (amount!! >= 1000) {
                    paymentMode = "UPI"
                    initPaytmPayment()
                }
            }
        }

        binding.btnCardRecharge.setOnClickListener {

            val inputAmount = binding.etPaymentAmount.text.toString()

            if (inputAmount.toDoubleOrNull() == null) {
                binding.etPaymentAmount.error = "Please enter the valid amount"
            } else {

                amount = inputAmount.toDouble()

               if (amount!! < 5000) {
                    if (company?.profileType.equals("FENRELIA", ignoreCase = true)){
                        Toast.makeText(
                            activity,
                            "Minimum rechargeable amount is Rs.5000 and above",
                            Toast.LENGTH_LONG
                        ).show()
                        return@setOnClickListener
                    }
                }

                if (amount!! >= 1000) {
                    paymentMode = "CARD"
                    initPaytmPayment()
                }
            }
        }

        // This button needs at least 5000 for every profile, whatever the profile type.
        binding.btnInstamojoRecharge.setOnClickListener {

            val inputAmount = binding.etPaymentAmount.text.toString()

            if (inputAmount.toDoubleOrNull() == null) {
                binding.etPaymentAmount.error = "Please enter the valid amount"
            } else {

                amount = inputAmount.toDouble()

               if (amount!! < 5000) {
                        Toast.makeText(
                            activity,
                            "Minimum rechargeable amount is Rs.5000 and above",
                            Toast.LENGTH_LONG
                        ).show()
                }
                else {

                    // An empty mode is not "UPI", so a payment link in the response is opened by
                    // the else-if branch of observePayment, not by the UPI branch.
                    paymentMode = ""
                    initPaytmPayment()
                }
            }
        }
    }

    /**
     * Opens Razorpay checkout for the order id the server returned, using the key from the same
     * response. observeRazorpayPayment handles order ids that are later posted to the view model.
     */
    private fun startPayment(orderId: String, keyId: String) {

        Checkout.preload(activity)
        val checkout = Checkout()
        checkout.setKeyID(keyId)

        // Razorpay takes the amount in paise, so rupees are multiplied by 100 and rounded, e.g.
        // 5000.0 gives 500000 and 1000.10 gives 100010.
        val total = Math.round(amount!! * 100).toInt()
        val options = CheckoutOptions("INR", total, orderId)
        checkout.open(activity, options.toJson())

    }
    private fun startPaymentRequest(companyId: Long, mode: String) {
        // The order id is the prefix plus the formatted current time. It is kept in the field so
        // the checkouts use the same id that was sent to init.
        orderId = "HTR" + DateFormatHelper.getFormatter().format(Date())
        // amount was set by the click handler just before, so the !! holds on this path.
        paymentViewModel.initPayment(companyId, orderId, amount!!, mode, "ANDROID")
    }

    /**
     * Stops with a toast when there is no access token or no amount. Otherwise it builds the
     * callback URL by appending the order id and passes the amount as text, e.g. 1000.0 becomes
     * "1000.0".
     */
    private fun startPaytmPayment(payment: Payment, orderId: String) {

        if (payment.accessToken == null || payment.accessToken == "" || amount == null) {
            Toast.makeText(activity, "Payment not initialised!! Please try again", Toast.LENGTH_LONG).show()
            return
        }

        val callbackUrl = resources.getString(R.string.callback_url)+ "$orderId"
        val paytmOrder = PaytmOrder(orderId, resources.getString(R.string.test_merchant_id), payment.accessToken, "$amount", callbackUrl)

        // Only onTransactionResponse goes on to a status check; the other callbacks just log, so a
        // cancel or error shows the user nothing.
        val paytmService = TransactionManager(paytmOrder, object : PaytmPaymentTransactionCallback {
            override fun clientAuthenticationFailed(message: String) {
                AppLog.info("Clientauth $message")
            }

            override fun networkNotAvailable() {
                AppLog.info("network not available ")
            }

            override fun onBackPressedCancelTransaction() {
                AppLog.info("backPress ")
            }

            override fun onErrorLoadingWebPage(iniErrorCode: Int, inErrorMessage: String, inFailingUrl: String) {
                AppLog.info(" error loading web $inErrorMessage--$inFailingUrl")
            }

            override fun onErrorProceed(message: String) {
                AppLog.info(" onErrorProcess $message")
            }

            override fun onTransactionCancel(message: String, bundle: Bundle?) {
                AppLog.info(" transaction cancel $message")
            }

            override fun onTransactionResponse(bundle: Bundle?) {
                if (bundle != null) {
                    // Uses the order id from the response bundle, not the field. transactionId!!
                    // expects the init response to have carried one.
                    checkPaymentStatus(transactionId!!, bundle.getString("ORDERID")!!)
                }
            }

            override fun someUIErrorOccurred(message: String) {
                AppLog.info(" UI error $message")
            }

        })

        paytmService.setAppInvokeEnabled(false)
        paytmService.setShowPaymentUrl(resources.getString(R.string.payment_url))
        // Starts the Paytm flow on the host activity with request code 2.
        paytmService.startTransaction(requireActivity(), activityRequestCode)
    }

    /**
     * Cashfree reported the payment for verification; the status check runs only when an init
     * response has supplied transactionId, and nothing happens otherwise.
     */
    override fun onPaymentVerify(orderID: String) {
        transactionId?.let { checkPaymentStatus(it, orderID) }
    }

    /**
     * Every Cashfree failure shows the same "Payment Cancelled" toast, and the error response is
     * not read.
     */
    override fun onPaymentFailure(response: CFErrorResponse, orderID: String) {

        Toast.makeText(context, "Payment Cancelled", Toast.LENGTH_LONG).show()
    }

    fun onUserCanceled(requestCode: Int) {
    }

    /**
     * The listeners are set again on each resume; setOnClickListener replaces the previous one, so
     * a tap still runs its handler once.
     */
    override fun onResume() {
        super.onResume()
        onClickBtn1000()
        onClickBtn5000()
        onClickBtn10000()
        onClickBtn20000()
        onClickRecharge()
    }

    /**
     * Binds the view and shows the cached balance, then registers for Cashfree results before any
     * checkout can start. The observers are attached before the config fetch so that the first
     * results are not missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = WalletRechargeBinding.bind(view)
        binding.mvWalletBalance.text = walletBalance.toString()
        CFPaymentGatewayService.getInstance().setCheckoutCallback(this)

        // An exact, case-sensitive match, unlike the case-insensitive FENRELIA checks in the click
        // handlers.
        if (company?.profileType.equals("MEPMA")){
            binding.btn1000.visibility = View.VISIBLE
        }

        observeTransactionDetails()
        observePayment()
        observeRazorpayPayment()
        fetchPaymentConfigKeyDetails()

    }


    /**
     * With a connection, it requests the payment configs and observes them. Without one, it shows
     * a Snackbar if the view exists and a Toast otherwise. A retry runs the whole check again.
     */
    private fun fetchPaymentConfigKeyDetails() {

        ConnectionChecker.checkConnection(requireActivity(), object : ConnectionCallback {
            override fun onSuccess() {
                paymentViewModel.getPaymentConfigsKeysDetails()
                observePaymentConfigKeyDetails()
            }

            override fun onFailure() {
                view?.let { view -> Snackbar.make(view, "No internet Connection", Snackbar.LENGTH_SHORT).show() }
                    ?: Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
            }

            override fun onRetry() {
                fetchPaymentConfigKeyDetails()
            }
        })
    }
    /**
     * Starts the init request for the current paymentMode once a connection is confirmed; a retry
     * runs the connection check again.
     */
    private fun initPaytmPayment() {

        ConnectionChecker.checkConnection(activity!!, object : ConnectionCallback {
            override fun onSuccess() {
                companyId?.let { startPaymentRequest(it, paymentMode!!) }
            }

            override fun onRetry() {
                initPaytmPayment()
            }
        })
    }

    private fun observePayment() {

        // Registered once per view; each result is handled once, so a view rebuilt later does
        // not start the last checkout again.
        paymentViewModel.initPaymentResult.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled()
            // getContentIfNotHandled gives null for an event already consumed, so nothing runs for
            // it.
            resource?.let {
                val payment = it.data?.payment
                when (it.status) {
                    ResourceStatus.LOADING -> {
                        AppLog.info("loading...")
                        DialogHelper.showLoading(context, "Loading...", false)
                    }

                    ResourceStatus.SUCCESS -> {
                        DialogHelper.hideLoading()

                        // Saved before any checkout starts, so every gateway's completion can
                        // reach checkPaymentStatus.
                        transactionId = payment?.transactionId

                        // Paytm and the payment link are alternatives, but the Cashfree and
                        // Razorpay checks below run on their own. A response carrying several of
                        // these fields starts more than one flow. In UPI mode the link is opened by
                        // the UPI check at the end, so it is opened once.
                        if(payment?.accessToken != null) {
                            payment.let { it1 -> startPaytmPayment(it1, orderId) }
                        } else if (!payment?.longPaymentLink.isNullOrEmpty() && "UPI" != paymentMode) {
                            val url = payment?.longPaymentLink
                            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(webIntent)

                        }

//                         <----  CF EasyCheckout integration ---->
                         payment?.orderToken?.let { it1 -> doDropCheckoutPayment(it1, orderId) }

//                                < ----  Razorpay integration ---->//
                                if (payment?.receiptId != null && payment.paymentModeKey != null) {
                                    // Razorpay needs both receiptId and a key; the order id passed
                                    // is the one from the response, not the locally generated one.
                                    payment.orderId?.let { it1 -> startPayment(it1, payment.paymentModeKey!!) }
                                }

                        // In UPI mode the link opens only when there is no Paytm token; a null
                        // link does nothing.
                        if ("UPI" == paymentMode) {
                            if (payment?.accessToken == null) {
                                if (payment?.longPaymentLink == null) {
                                } else {
                                    val webIntent = Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(payment.longPaymentLink)
                                    )
                                    startActivity(webIntent)
                                }
                            }
                        }
                    }

                    ResourceStatus.ERROR -> {

                        DialogHelper.hideLoading()
                        AppLog.error("error...")
                        AppLog.error(it.message)
                        val error = it.data?.error

                        // The error dialog appears only when the response has an error body and
                        // the fragment still has a context.
                        error?.let { context?.let { it1 -> DialogHelper.showError(it, context = it1) } }
                    }
                }
            }
        }
    }

    private fun observePaymentConfigKeyDetails() {

        // Reads content directly rather than through getContentIfNotHandled, so a rebuilt view
        // applies the last config again.
        paymentViewModel.paymentConfigDetailsResult.observe(viewLifecycleOwner) { event ->
            val resource = event.content
            resource?.let {
                when (it.status) {
                    ResourceStatus.LOADING -> {
                        AppLog.info("loading...")
                        DialogHelper.showLoading(context, "Loading", false)
                    }

                    ResourceStatus.SUCCESS -> {
                        paymentConfig = it.data?.config

                        // Only the exact text "false" hides a button; a null config or any other
                        // value leaves it visible, because Kotlin's nullable String equals returns
                        // false for null.
                        if (paymentConfig?.displayUpiPaymentProvider.equals("false")){
                            binding.btnUpiRecharge.visibility = View.GONE
                        }

                        if (paymentConfig?.displayCardPaymentProvider.equals("false")){
                            binding.btnCardRecharge.visibility = View.GONE
                        }

                        if (paymentConfig?.displayInstamojoPaymentProvider.equals("false")){
                            binding.btnInstamojoRecharge.visibility = View.GONE
                        }

                        DialogHelper.hideLoading()
                    }

                    ResourceStatus.ERROR -> {

                        DialogHelper.hideLoading()
                        AppLog.error("error...")
                        AppLog.error(it.message)
                        val error = it.data?.error

                        // requireContext throws if the fragment is detached, unlike the
                        // context?.let checks in the other observers.
                        error?.let { DialogHelper.showError(it, context = requireContext()) }
                    }
                }
            }
        }
    }

    private fun observeRazorpayPayment() {

        // Observed with the view as owner; a result posted while the checkout covers the screen
        // arrives when the view is active again. The value is reset to null only after a status
        // check has been issued.
        paymentViewModel.sendRazorPaySuccessResponse.observe(viewLifecycleOwner) { orderID ->
            if (orderID != null)
                // When transactionId is null, the order id stays in the LiveData and no check is
                // made.
                transactionId?.let {
                    checkPaymentStatus(it, orderID)
                    paymentViewModel.sendRazorPaySuccessResponse.value = null
                }
        }
    }

    private fun observeTransactionDetails() {

        paymentViewModel.paymentDetailResult.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled()
            resource?.let {
                when (it.status) {
                    ResourceStatus.LOADING -> {

                        AppLog.info("loading...")
                        DialogHelper.showLoading(context, "Loading", false)
                    }

                    ResourceStatus.SUCCESS -> {

                        DialogHelper.hideLoading()

                        // TXN_SUCCESS and PAID both count as SUCCESS. Any other value, such as
                        // "PENDING", shows the pending toast. A null status shows the failure
                        // toast and stops here.
                        var orderStatus = it.data?.paymentDetail?.orderStatus
                        orderStatus = if (orderStatus == null) {
                            Toast.makeText(activity, "Failed to fetch the Transaction status", Toast.LENGTH_LONG).show()
                            return@observe
                        } else if (orderStatus.equals("TXN_SUCCESS") || orderStatus.equals("PAID")) {
                            "SUCCESS"
                        } else {
                            it.data!!.paymentDetail!!.orderStatus
                        }

                        if (orderStatus.equals("SUCCESS")) {
                            Toast.makeText(activity, "Transaction Successful for id - ${(it.data!!.paymentDetail!!.transactionId)}", Toast.LENGTH_LONG).show()
                            // On success the fragment leaves the recharge screen through the
                            // navigation back stack.
                            findNavController().navigateUp()
                        } else {
                            Toast.makeText(activity, "Transaction still pending", Toast.LENGTH_LONG).show()
                        }
                    }

                    ResourceStatus.ERROR -> {

                        AppLog.error("error...")
                        AppLog.error(it.message)
                        DialogHelper.hideLoading()
                        val error = it.data?.error

                        error?.let { context?.let { it1 -> DialogHelper.showError(it, context = it1) } }
                    }
                }
            }
        }
    }

    fun onConnectionEstablished(requestCode: Int) {
        // No operation
    }
}
