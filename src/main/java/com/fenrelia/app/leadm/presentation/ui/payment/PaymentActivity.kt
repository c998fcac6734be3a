/*
 * Sets up the payment navigation graph, keeps the toolbar title on the current destination's
 * label, and turns Razorpay's callbacks into view-model state. A successful payment is published
 * as its order id on paymentViewModel, for the screen that started it to verify; a failed or
 * cancelled payment only shows a toast.
 */
package com.fenrelia.app.leadm.presentation.ui.payment

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.binding.PaymentActivityBinding
import com.fenrelia.app.leadm.R
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts a company's wallet (PaymentDetailFragment, company set by the caller) and its recharge
 * (PaymentFragment). Razorpay answers payments to this activity.
 */
@AndroidEntryPoint
class PaymentActivity : Hilt_PaymentActivity(), PaymentResultWithDataListener {
    private lateinit var binding: PaymentActivityBinding
    private val paymentViewModel: PaymentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navbar.toolbar)
        // The graph is set in code, so its start destination is where the activity opens.
        val navController = (supportFragmentManager.findFragmentById(R.id.payment_nav_host_fragment) as NavHostFragment).navController
        navController.setGraph(R.navigation.payment_nav_graph)
        navController.addOnDestinationChangedListener { _, destination, _ -> supportActionBar?.title = destination.label }
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        // Only the order id is passed on, not the payment id; a null paymentData publishes null.
        paymentViewModel.sendRazorPaySuccessResponse.value = paymentData?.orderId
    }

    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_LONG).show()
    }
}
