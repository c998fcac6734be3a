/*
 * Picks the navigation graph's start screen from two boolean extras, checking the work-order flag
 * first. It keeps the toolbar title in step with each destination's label. It also receives
 * Razorpay checkout results. A success publishes the order id in the activity-scoped
 * OpportunityViewModel, while a failure only shows a toast.
 */
package com.fenrelia.app.leadm.presentation.ui.opportunity

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.binding.OpportunityActivityBinding
import com.fenrelia.app.leadm.R
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the opportunity screens: the open jobs (work-order opportunities) when started with the
 * WORKORDER_OPPORTUNITES extra, one customer request's detail with OPPORTUNITY_DETAIL (as the Home tab
 * opens it), else the open customer requests. Razorpay answers the recharge
 * dialog's payments to this activity.
 */
@AndroidEntryPoint
class OpportunityActivity : Hilt_OpportunityActivity(), PaymentResultWithDataListener {
    private lateinit var binding: OpportunityActivityBinding
    /**
     * The same instance that fragments get through activityViewModels, which is how the payment
     * result reaches them.
     */
    private val opportunityViewModel: OpportunityViewModel by viewModels()

    companion object {
        /** The company whose opportunities are shown; -1 or null means none. */
        @JvmField
        var companyId: Long? = null

        @JvmStatic
        fun setCompanyId(id: Long?) {
            companyId = id
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OpportunityActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navbar.toolbar)
        val navController = (supportFragmentManager.findFragmentById(R.id.opportunity_nav_host_fragment) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.opportunity_nav_graph)
        // When both extras are true, the opportunities list wins. With neither, the graph keeps
        // its own start.
        if (intent.getBooleanExtra("WORKORDER_OPPORTUNITES", false)) {
            graph.setStartDestination(R.id.workOrderOpportunitiesFragment)
        } else if (intent.getBooleanExtra("OPPORTUNITY_DETAIL", false)) {
            graph.setStartDestination(R.id.opportunityDetailFragment)
        }
        // Assigned only after the start destination is changed, so the chosen start takes effect.
        navController.graph = graph
        // A destination without a label clears the title.
        navController.addOnDestinationChangedListener { _, destination, _ -> supportActionBar?.title = destination.label }
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        // A missing paymentData publishes a null order id.
        opportunityViewModel.getSendRazorPaySuccessResponse().value = paymentData?.orderId
    }

    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        // The error code and response are not inspected; every failure reads as a cancellation.
        Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_LONG).show()
    }
}
