/*
 * Loads opportunities into a list through opportunityViewModel and opens one in two stages. First,
 * a tap records the request and asks for the wallet balance. Then the balance observer fills
 * OpportunityDetailFragment's static fields and navigates. selected links the two stages, and the
 * observer ignores balance events that arrive while nothing is selected.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.opportunities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ProjectListBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.UserRequest
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityActivity
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityDetailFragment
import dagger.hilt.android.AndroidEntryPoint
import util.ResourceStatus

/**
 * The open customer requests (opportunities) offered to shownCompanyId, names masked: Home's selected
 * company on the Home tab, else OpportunityActivity.companyId. A tap loads the company's current wallet
 * balance, hands the request to OpportunityDetailFragment and opens it: here in OpportunityActivity, from the Home
 * tab in an OpportunityActivity of its own, which the detail finishes after a purchase.
 */
@AndroidEntryPoint
class OpportunitiesFragment : Hilt_OpportunitiesFragment(R.layout.fragment_opportnuities), SwipeRefreshLayout.OnRefreshListener {
    private lateinit var binding: ProjectListBinding
    private val adapter = OpportunitiesRecyclerAdapter(ArrayList(), OpportunitiesRecyclerAdapter.OnClickListener { open(it) })
    /**
     * The tapped request that is waiting for its wallet balance. Null when no tap is pending.
     */
    private var selected: UserRequest? = null
    /**
     * Read fresh on every use, so a company selected after the view is built still applies. For
     * example, with no selection and OpportunityActivity.companyId 12, it gives 12.
     */
    private val shownCompanyId: Long? get() = homeViewModel.selectedCompany.value?.id ?: OpportunityActivity.companyId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProjectListBinding.bind(view)
        binding.projectSwiperefreshlayout.setOnRefreshListener(this)
        binding.projectRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.projectRecyclerview.adapter = adapter
        opportunityViewModel.opportunityData.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            // The spinner follows the request: on while LOADING, off on success or error.
            binding.projectSwiperefreshlayout.isRefreshing = resource.status == ResourceStatus.LOADING
            if (resource.status == ResourceStatus.SUCCESS) {
                adapter.clear()
                adapter.addAll(resource.data.orEmpty())
                adapter.notifyDataSetChanged()
                // The empty text is set again on each success and shown for both a null and an
                // empty list.
                binding.noOpportunities.setText(R.string.opportunities_none)
                binding.noOpportunities.visibility = if (resource.data.isNullOrEmpty()) View.VISIBLE else View.GONE
            } else if (resource.status == ResourceStatus.ERROR) {
                Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
            }
        }
        homeViewModel.walletBalanceResult.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            // Balance events with no pending tap are skipped.
            val request = selected ?: return@observe
            // LOADING keeps selected, so the later success or error can still open the detail.
            if (resource.status == ResourceStatus.LOADING) return@observe
            // Cleared before navigating, so one tap opens the detail only once. An error result
            // also proceeds, which leaves walletBalance null.
            selected = null
            val companyId = shownCompanyId
            // The company object comes from the session's company list. It is null when the id is
            // not in that list.
            val company = sessionManager.authToken.value?.companies?.find { it.id == companyId }
            // All handoff values are in place before the navigate or startActivity call below
            // runs.
            OpportunityDetailFragment.userRequest = request
            OpportunityDetailFragment.userRequestId = request.id?.toString()
            OpportunityDetailFragment.company = company
            OpportunityDetailFragment.companyId = companyId?.toString()
            OpportunityDetailFragment.companyName = company?.name
            OpportunityDetailFragment.walletBalance = resource.data?.companyWallet?.walletAmt?.toString()
            // From outside OpportunityActivity, the new activity is told to open the detail
            // through the OPPORTUNITY_DETAIL extra set to true.
            if (activity is OpportunityActivity) findNavController().navigate(R.id.opportunityDetailFragment)
            else startActivity(Intent(requireContext(), OpportunityActivity::class.java).putExtra("OPPORTUNITY_DETAIL", true))
        }
        // The first load runs as soon as both observers are registered.
        onRefresh()
    }

    override fun onRefresh() {
        val companyId = shownCompanyId
        // Both null and -1 mean no company: the spinner stops and nothing is requested.
        if (companyId != null && companyId != -1L) opportunityViewModel.getOpportunities(companyId)
        else binding.projectSwiperefreshlayout.isRefreshing = false
    }

    private fun open(userRequest: UserRequest) {
        // Without a company, a tap does nothing. A second tap before the balance arrives replaces
        // the pending request, so the last tap wins.
        val companyId = shownCompanyId ?: return
        selected = userRequest
        homeViewModel.getWalletBalance(companyId)
    }
}
