/*
 * Shows the open work orders for the company whose id is in OpportunityActivity.companyId, and
 * opens a detail screen when a row is tapped. onViewCreated sets up the list, runs a
 * connection-checked fetch, shows a paused or low-balance banner and starts two observers. A row
 * tap copies the matching company into static fields of WorkOrderOpportunityDetailFragment, sets
 * mNavigator and requests the wallet balance. The wallet observer then writes that balance onto
 * the company and navigates only when mNavigator was set. Swipe-to-refresh repeats the same
 * connection check and fetch.
 */
package com.fenrelia.app.leadm.presentation.ui.opportunity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.MenuHost
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ProjectListBinding
import callbacks.ConnectionCallback
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.presentation.ui.snackbar.FixedSwipeRefreshLayout
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderViewModel
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogHelper
import logging.AppLog
import util.ConnectionChecker
import util.ResourceStatus

/**
 * Hilt injects this fragment, and because it implements OnRefreshListener the swipe layout can
 * call onRefresh directly.
 */
@AndroidEntryPoint
class WorkOrderOpportunitiesFragment : Hilt_WorkOrderOpportunitiesFragment(R.layout.fragment_opportnuities), SwipeRefreshLayout.OnRefreshListener  {

    private var menuHost: MenuHost? = null
    private lateinit var viewModel: WorkOrderViewModel
    private lateinit var opportunitiesAdapter: WorkOrderOpportunitiesRecyclerAdapter
    private lateinit var binding: ProjectListBinding
    private var mSwipeRefreshLayout: FixedSwipeRefreshLayout? = null
    var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Holds the last walletAmt from a successful balance result, or null when the response did not
     * carry one.
     */
    var walletBalance: Double? = null
    /**
     * Only a row tap sets this flag, so a wallet result that no tap asked for never opens the
     * detail screen.
     */
    var mNavigator : Boolean? = false
    var company : Company? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs after the fragment is attached, so the activity is present here.
        menuHost = activity!!
        viewModel = ViewModelProvider(this).get(WorkOrderViewModel::class.java)

        // The adapter is built before any view exists and starts empty; observeOpportunities fills
        // it.
        opportunitiesAdapter = WorkOrderOpportunitiesRecyclerAdapter(
            mutableListOf(),
            WorkOrderOpportunitiesRecyclerAdapter.OnClickListener {workorder ->

                WorkOrderOpportunityDetailFragment.workOrderId = workorder.id
                // If no company in the auth token has the work order's companyId, mNavigator stays
                // false and the tap only records the work order id.
                val auth = sessionManager.authToken.value
                val companies = auth?.companies;

                for (company in companies!!) {
                    if (company.id == workorder.companyId) {
                        mNavigator = true
                        OpportunityActivity.companyId = company.id
                        WorkOrderOpportunityDetailFragment.companyId = company.id.toString()
                        WorkOrderOpportunityDetailFragment.company = company
                        // This must follow the assignment to OpportunityActivity.companyId,
                        // because loadWalletBalance reads that field to pick the wallet.
                        loadWalletBalance()
                    }
                }
            }
        )


    }

    private fun getOpportunities() {

        // No request is made when no company is selected, which is null or -1.
        if (OpportunityActivity.companyId != null
            && OpportunityActivity.companyId != -1L) {
            viewModel.getWorkOrderOpportunities(OpportunityActivity.companyId!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ProjectListBinding.bind(view)

        mSwipeRefreshLayout = binding.projectSwiperefreshlayout
        mSwipeRefreshLayout!!.setOnRefreshListener(this)
        binding.projectRecyclerview.setHasFixedSize(true)


        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager?.orientation = RecyclerView.VERTICAL


        binding.projectRecyclerview.layoutManager = linearLayoutManager
        binding.projectRecyclerview.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.projectRecyclerview.adapter = opportunitiesAdapter

        // The fetch starts before the observers are registered; LiveData keeps its latest value
        // and delivers it once these observers become active.
        opportunities()
        // The banner is set only when the selected company is in the auth token's company list.
        sessionManager.authToken.value?.companies?.find { it.id == OpportunityActivity.companyId }?.let { updateCompanyStatus(it) }

        observeWalletBalance()
        observeOpportunities()
    }

    private fun loadWalletBalance() {
        // The caller must set OpportunityActivity.companyId first, or the !! throws.
        homeViewModel.getWalletBalance(OpportunityActivity.companyId!!)

    }

    private fun observeOpportunities() {

        viewModel.workOrderPageResult.observe(viewLifecycleOwner
        ) { it ->
            it.getContentIfNotHandled()?.let { event ->
                when (event.status) {
                    ResourceStatus.LOADING -> {
                        AppLog.info("loading...")
                        mSwipeRefreshLayout!!.isRefreshing = true
                    }

                    ResourceStatus.SUCCESS -> {
                        mSwipeRefreshLayout!!.isRefreshing = false
                        // Null data and an empty list take the same path: the empty message is
                        // shown and the rows are cleared.
                        if (event.data?.openWorkOrdersResponse.isNullOrEmpty()) {

                            binding.noOpportunities.setText("No Open Jobs Available");
                            binding.noOpportunities.visibility = View.VISIBLE
                            opportunitiesAdapter.clear()
                            opportunitiesAdapter.notifyDataSetChanged()

                        } else {
                            // The after-time message is hidden only when there are rows to show.
                            binding.noOpportunitiesAfterTime.visibility = View.GONE
                            binding.noOpportunities.visibility = View.GONE
                            opportunitiesAdapter.clear()
                            opportunitiesAdapter.addAll(event.data?.openWorkOrdersResponse!!)
                            opportunitiesAdapter.notifyDataSetChanged()

                        }

                        AppLog.info("success")
                    }

                    ResourceStatus.ERROR -> {
                        mSwipeRefreshLayout!!.isRefreshing = false
                        AppLog.error("error...")
                        AppLog.error(event.message)
                       // An error dialog appears only when the error has a body and the fragment
                       // still has a context.
                       event.data?.errorResponse?.let { errorResponse ->
                            context?.let { context ->
                                DialogHelper.showError(errorResponse, context)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun observeWalletBalance() {
        homeViewModel.walletBalanceResult.observe(viewLifecycleOwner
        ) { it ->
            it.getContentIfNotHandled()?.let { event ->
                when (event.status) {
                    ResourceStatus.LOADING -> {
                        AppLog.info("loading...")
                    }

                    ResourceStatus.SUCCESS -> {
                        // The stored auth user is checked again on each successful balance result.
                        authViewModel.checkPreviousAuthUser()
                        walletBalance = event.data?.companyWallet?.walletAmt

                        if (mNavigator == true) {
                            // The flag is cleared before navigating, so a later balance result
                            // does not open the screen a second time.
                            mNavigator = false
                            // This company object came from the auth token's list, so the balance
                            // is set on that same instance.
                            WorkOrderOpportunityDetailFragment.company?.walletBalance = walletBalance

                            findNavController().navigate(R.id.workOrderOpportunityDetailFragment)
                        }
                    }

                    ResourceStatus.ERROR -> {
                        AppLog.error("error...")
                        AppLog.error(event.message)
                        event.data?.error?.let { error ->
                            DialogHelper.showError(error, requireContext())
                        }
                    }

                }
            }
        }
    }

    private fun updateCompanyStatus(company : Company) {
        // The banner is hidden first, so it stays hidden when the method returns early or no case
        // below matches.
        binding.companyMessage.visibility = View.GONE

        if (OpportunityActivity.companyId!! <= 0) {
            return
        }

        // When paused is null, neither branch runs.
        if (company.paused == true) {
            binding.companyMessage.setText(R.string.company_paused_message)
            binding.companyMessage.visibility = View.VISIBLE
        } else if (company.paused == false) {
            // For example, a balance of 50 shows the low-balance text, 250 shows the
            // minimum-balance text in black on yellow at 16, and 1000 or a null balance leaves the
            // banner hidden.
            if (company.walletBalance != null && company.walletBalance!! < 100) {
                binding.companyMessage.setText(R.string.company_low_balance_message)
                binding.companyMessage.visibility = View.VISIBLE
            }
            if (company.walletBalance != null && company.walletBalance!! >= 100 && company.walletBalance!!  < 1000) {
                binding.companyMessage.setText(R.string.company_minimum_balance_message)
                binding.companyMessage.visibility = View.VISIBLE
                binding.companyMessage.setBackgroundColor(Color.parseColor("#ffff00"))
                binding.companyMessage.setTextColor(Color.parseColor("#000000"))
                binding.companyMessage.textSize = 16f
            }
        }



    }

    /**
     * A fetch is attempted only after ConnectionChecker reports success; on a retry the whole
     * check runs again.
     */
    private fun opportunities() {
        requireActivity().let {
            ConnectionChecker.checkConnection(
                it,
                object : ConnectionCallback {
                    override fun onSuccess() {
                        getOpportunities()
                    }

                    override fun onFailure() {
                        // No request goes out, so a spinner started by a swipe is stopped here.
                        mSwipeRefreshLayout?.isRefreshing = false
                        // A Snackbar needs the fragment's view, so a Toast is shown instead once
                        // the view is gone.
                        view?.let {
                            Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT)
                                .show()
                        } ?: Toast.makeText(
                            context,
                            "No internet Connection",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onRetry() {
                        opportunities()
                    }
                })
        }
    }

    /**
     * Both this handler and onUserCanceled have empty bodies, so calls to them do nothing.
     */
    fun onConnectionEstablished(code: Int) {

    }

    /**
     * The spinner turned on by the swipe is turned off by the list observer's SUCCESS or ERROR
     * branch, or by onFailure.
     */
    override fun onRefresh() {
        opportunities()
    }

    /**
     * Only the superclass runs here, so coming back to the screen does not reload the list.
     */
    override fun onResume() {

        super.onResume()
    }

    fun onUserCanceled(code: Int) {
    }

}
