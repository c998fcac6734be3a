package com.fenrelia.app.leadm.presentation.ui.home

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.binding.HomeActivityBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityViewModel
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectActivity
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectDetailFragment
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Home shell: toolbar and bottom navigation over the dashboard, customer requests, schedules, wallet and more
 * tabs. Razorpay answers the recharge dialog's payments (from a customer request's detail) to this activity.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(), PaymentResultWithDataListener {
    private lateinit var binding: HomeActivityBinding
    private val opportunityViewModel: OpportunityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navbar.toolbar)
        val navHost = supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        binding.bottomNavigation.setupWithNavController(navHost.navController)
        // A notification about a job opens that job.
        val jobId = intent.getLongExtra("notificationJobId", -1L)
        if (jobId > 0) {
            ProjectDetailFragment.setJobId(jobId)
            startActivity(Intent(this, ProjectActivity::class.java))
        }
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        opportunityViewModel.getSendRazorPaySuccessResponse().value = paymentData?.orderId
    }

    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_LONG).show()
    }
}
