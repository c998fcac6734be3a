/*
 * Shows a per-company dashboard of job, follow-up and visit counts, and opens the matching list
 * screen when a tile is tapped. Once the view exists, the companies in the session's auth token
 * decide the start. With one company it is selected at once. With several, a toolbar menu lets the
 * user switch. Each selection is saved to the session and sets the title and companyId. A blocked
 * company gets the blocked layout; otherwise unsigned agreements are checked first, and they
 * either hand off to AgreementActivity or lead to the statistics fetch that fills the tiles.
 * onPause clears companyId, and onResume sets it again before refetching.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.Statistics
import com.fenrelia.app.leadm.presentation.ui.agreement.AgreementActivity
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity
import com.fenrelia.app.leadm.presentation.ui.leads.LeadsActivity
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityActivity
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.HomeDashboardBinding
import logging.AppLog
import util.ConnectionChecker
import util.ResourceStatus
import dialog.DialogHelper
import callbacks.ConnectionCallback

/**
 * Screen tied to the view model's selected company; every fetch and tile tap uses the companyId
 * copied from that selection.
 */
@AndroidEntryPoint
class DashboardFragment : Hilt_DashboardFragment(R.layout.fragment_dashboard) {
    /**
     * Bound in onViewCreated; the click setup and setData both depend on it being assigned first.
     */
    private lateinit var binding: HomeDashboardBinding
    /**
     * Assigned in onCreate, before the view exists, so setMenu can attach the company switcher to
     * the host's toolbar.
     */
    private lateinit var menuHost: MenuHost
    /**
     * Rebuilt from the token each time the menu is created, and used to map a tapped menu title
     * back to its Company.
     */
    private val companiesList = ArrayList<Company>()
    /**
     * Starts at -1 and returns to -1 in onPause; the selection observer and onResume set the real
     * id, which the fetches read with !! and the tiles pass on to the next screen.
     */
    private var companyId: Long? = -1
    private var companyData: Company? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The host activity serves as the MenuHost, so the menu added in setMenu lives in the
        // activity's toolbar.
        menuHost = activity!!

    }


    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding = HomeDashboardBinding.bind(view)
        // A token listing exactly one company selects it directly; for example, [A] selects A and
        // shows no menu.
        if (!sessionManager.authToken.value?.companies.isNullOrEmpty() && sessionManager.authToken.value?.companies?.size == 1) {
            homeViewModel.selectCompany(sessionManager.authToken.value?.companies?.get(0)!!)
        }
        // The switcher menu appears only for two or more companies; with none, neither branch runs
        // and nothing is selected here.
        if (!sessionManager.authToken.value?.companies.isNullOrEmpty() && sessionManager.authToken.value?.companies?.size!! > 1) {
            setMenu()
        }
        // Runs for each selection, whether it comes from this method, the menu or onResume; null
        // values are skipped.
        homeViewModel.selectedCompany.observe(viewLifecycleOwner) { company ->
            company?.let {
                // Stores the choice in the session as well, so it outlasts this view model.
                sessionManager.selectCompany(company)
                (activity as HomeActivity).getSupportActionBar()?.setTitle(company.name)
                companyId = company.id
                companyData = company

                // isBlocked is nullable; only an explicit true hides the dashboard, and null or
                // false shows it.
                if (company.isBlocked == true) {
                    binding.layoutDashboard.setVisibility(View.GONE)
                    binding.layoutBlocked.setVisibility(View.VISIBLE)
                } else {
                    binding.layoutDashboard.setVisibility(View.VISIBLE)
                    binding.layoutBlocked.setVisibility(View.GONE)
                    // Agreements are checked before statistics; the counts load only when none are
                    // left unsigned.
                    getUnsignedAgreements()

                }
            }

        }
        // Listeners are attached once per created view; each reads companyId at tap time, not at
        // setup.
        clicks()
    }

    private fun clicks() {

        onClickJobsToday()
        onClickFollowupsToday()
        onClickVisitsToday()
        onClickVisitsTomorrow()
        onClickFollowupsTomorrow()
        onClickJobsTomorrow()
        onClickOverdue()
        onClickClosed()
        onClickUpcoming()
        onClickWorkOrderOpportunities()
        onClickAllLeads()
    }

    /**
     * The event's content is taken through getContentIfNotHandled, and the status branch runs only
     * when that returns non-null.
     */
    private fun observeUnsignedAgreements() {
        homeViewModel
            .unsignedAgreementsResponse
            .observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { resource ->
                    when (resource.status) {
                        ResourceStatus.LOADING -> {
                            AppLog.log("loading...")
                        }

                        ResourceStatus.SUCCESS -> {
                            // Unsigned agreements go to AgreementActivity under "agreements",
                            // together with companyId. The host activity then finishes, so back
                            // does not return to this dashboard.
                            if (!resource.data?.unsignedAgreementList.isNullOrEmpty()) {
                                val intent = Intent(requireActivity(), AgreementActivity::class.java)
                                intent.putParcelableArrayListExtra(
                                    "agreements",
                                    ArrayList(resource.data?.unsignedAgreementList ?: emptyList())
                                )

                                intent.putExtra("companyId", companyId)
                                startActivity(intent)
                                requireActivity().finish()
                            } else {
                                // A null or empty list means nothing needs signing, so the
                                // statistics fetch starts.
                                statistics()
                            }
                        }

                        ResourceStatus.ERROR -> {
                            AppLog.error("error...")
                            AppLog.error(resource.message)
                            // A dialog appears only when the response carries an errorResponse and
                            // the fragment still has a context.
                            resource.data?.errorResponse?.let {
                                context?.let { it1 -> DialogHelper.showError(it, it1) }
                            }
                        }
                        else -> {}
                    }
                }
            }
    }

    /**
     * Checks connectivity through a callback. On success it requests and then observes; retry runs
     * the whole check again.
     */
    private fun getUnsignedAgreements() {

        ConnectionChecker.checkConnection(
            requireActivity(),
            object : ConnectionCallback {
                override fun onSuccess() {
                    // Needs companyId to have been set by the selection observer before this runs.
                    homeViewModel.getUnsignedAgreements(companyId!!)
                    observeUnsignedAgreements()
                }

                override fun onFailure() {
                    Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
                }

                override fun onRetry() {
                    getUnsignedAgreements()
                }


            }
        )

    }

    /**
     * Opens the opportunity list. The company id is handed over through OpportunityActivity's
     * static setter, not through the intent extras.
     */
    private fun onClickWorkOrderOpportunities() {
        binding.layoutOpenJobs.setOnClickListener {
            val intent = Intent(requireActivity(), OpportunityActivity::class.java)
            intent.putExtra("WORKORDER_OPPORTUNITES", true)
            OpportunityActivity.setCompanyId(companyId)
            startActivity(intent)
        }
    }


    /**
     * Each WorkOrderActivity tile follows one pattern: set the company id statically, then put a
     * single true boolean whose key names the list to show. Only the key differs.
     */
    private fun onClickUpcoming() {
        binding.layoutUpcomingJobs.setOnClickListener {
            val intent = Intent(requireActivity(), WorkOrderActivity::class.java)
            val bundle = Bundle()
            WorkOrderActivity.setCompanyId(companyId)
            bundle.putBoolean("LIST_UPCOMING", true)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Key LIST_CLOSED selects the closed jobs list.
     */
    private fun onClickClosed() {
        binding.layoutClosedJobs.setOnClickListener {
            val intent = Intent(requireActivity(), WorkOrderActivity::class.java)
            val bundle = Bundle()
            WorkOrderActivity.setCompanyId(companyId)
            bundle.putBoolean("LIST_CLOSED", true)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Key LIST_OVERDUE selects the overdue jobs list.
     */
    private fun onClickOverdue() {
        binding.layoutOverdueJobs.setOnClickListener {
            val intent = Intent(requireActivity(), WorkOrderActivity::class.java)
            val bundle = Bundle()
            WorkOrderActivity.setCompanyId(companyId)
            bundle.putBoolean("LIST_OVERDUE", true)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Key LIST_JOBS_TOMORROW selects tomorrow's jobs.
     */
    private fun onClickJobsTomorrow() {
        binding.layoutJobsTomorrow.setOnClickListener {
            val intent = Intent(requireActivity(), WorkOrderActivity::class.java)
            val bundle = Bundle()
            WorkOrderActivity.setCompanyId(companyId)
            bundle.putBoolean("LIST_JOBS_TOMORROW", true)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Key LIST_FOLLOWUPS_TODAY selects today's follow-ups.
     */
    private fun onClickFollowupsToday() {
        binding.layoutFollowupsToday.setOnClickListener {
            val intent = Intent(requireActivity(), WorkOrderActivity::class.java)
            val bundle = Bundle()
            WorkOrderActivity.setCompanyId(companyId)
            bundle.putBoolean("LIST_FOLLOWUPS_TODAY", true)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }
    /**
     * Key LIST_VISITS_TOMORROW selects tomorrow's visits.
     */
    private fun onClickVisitsTomorrow() {
        binding.layoutAllVisitsTomorrow.setOnClickListener {
            val intent = Intent(requireActivity(), WorkOrderActivity::class.java)
            val bundle = Bundle()
            WorkOrderActivity.setCompanyId(companyId)
            bundle.putBoolean("LIST_VISITS_TOMORROW", true)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }
    /**
     * Key LIST_VISITS_TODAY selects today's visits.
     */
    private fun onClickVisitsToday() {
        binding.layoutAllVisitsToday.setOnClickListener {
            val intent = Intent(requireActivity(), WorkOrderActivity::class.java)
            val bundle = Bundle()
            WorkOrderActivity.setCompanyId(companyId)
            bundle.putBoolean("LIST_VISITS_TODAY", true)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Key LIST_FOLLOWUPS_TOMORROW selects tomorrow's follow-ups.
     */
    private fun onClickFollowupsTomorrow() {
        binding.layoutFollowupsTomorrow.setOnClickListener {
            val intent = Intent(requireActivity(), WorkOrderActivity::class.java)
            val bundle = Bundle()
            WorkOrderActivity.setCompanyId(companyId)
            bundle.putBoolean("LIST_FOLLOWUPS_TOMORROW", true)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }
    /**
     * Key LIST_JOBS_TODAY selects today's jobs.
     */
    private fun onClickJobsToday() {
        binding.layoutJobsToday.setOnClickListener {
            val intent = Intent(requireActivity(), WorkOrderActivity::class.java)
            val bundle = Bundle()
            WorkOrderActivity.setCompanyId(companyId)
            bundle.putBoolean("LIST_JOBS_TODAY", true)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * The leads screen gets only the string flag "ALL_LEADS"; no company id is set here.
     */
    private fun onClickAllLeads() {
        binding.layoutAllLeads.setOnClickListener {
            val intent = Intent(requireActivity(), LeadsActivity::class.java)
            val bundle = Bundle()
            bundle.putString("flag", "ALL_LEADS")
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }


    /**
     * A null count is shown as 0; for example, a null totalJobsToday displays "0".
     */
    private fun setData(statistics: Statistics) {
        binding.allJobsToday.setText((statistics.totalJobsToday ?: 0L).toString())
        binding.allFollowupsToday.setText((statistics.totalFollowupsToday ?: 0L).toString())
        binding.allVisitsToday.setText((statistics.totalVisitsToday ?: 0L).toString())

        binding.allJobsTomorrow.setText((statistics.totalJobsTomorrow ?: 0L).toString())
        binding.allFollowupsTomorrow.setText((statistics.totalFollowupsTomorrow ?: 0L).toString())
        binding.allVisitsTomorrow.setText((statistics.totalVisitsTomorrow ?: 0L).toString())

        // The overdue, upcoming, closed and leads tiles show the fixed text "All"; only the open
        // jobs tile among these shows a count.
        binding.overDueJobs.setText("All")
        binding.upcomingJobs.setText("All")
        binding.closedJobs.setText("All")
        binding.openJobs.setText((statistics.totalWorkOrderOpportunities ?: 0L).toString())
        binding.allLeads.setText("All")

    }

    /**
     * With a selection in place, this restores companyId, which onPause cleared, and refreshes the
     * statistics without checking agreements again.
     */
    override fun onResume() {
        super.onResume()
        val company = homeViewModel.selectedCompany.value
        if (company != null) {
            (activity as HomeActivity).getSupportActionBar()?.setTitle(company.name)
            companyId = company.id
            companyData = company
            statistics()
        } else {
            // With no selection yet and several companies, the first is picked; the observer then
            // runs the agreement check. A single company was already selected in onViewCreated.
            if (!sessionManager.authToken.value?.companies.isNullOrEmpty() && sessionManager.authToken.value?.companies?.size!! > 1) {
                homeViewModel.selectCompany(sessionManager.authToken.value?.companies?.get(0)!!)
            }
        }
    }

    /**
     * Clears the selected company's state while the screen is not in front; onResume or the
     * observer must set it again before any fetch.
     */
    override fun onPause() {
        super.onPause()
        companyId = -1
        companyData = null
    }

    /**
     * Bound to viewLifecycleOwner at RESUMED, so the menu is added only while the view is resumed
     * and goes away with the view.
     */
    private fun setMenu() {
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Clears the menu and rebuilds it from the token each time, keeping menu items and
                // companiesList the same length and order.
                menu.clear()
                companiesList.clear()
                if (!sessionManager.authToken.value?.companies.isNullOrEmpty()) {
                    for (company in sessionManager.authToken.value?.companies!!) {
                        menu.add(company.name)
                        companiesList.add(company)
                    }
                }

            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Matches by name. If two companies share a name, each is selected in turn and the
                // last one wins.
                for (company in companiesList){
                    if (company.name?.equals(menuItem.title) == true){
                        homeViewModel.selectCompany(company)
                    }
                }
                // Returns true for every item, so each selection counts as handled here.
                return true
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Follows the same connectivity pattern as getUnsignedAgreements; a failure shows a toast and
     * changes no tile.
     */
    private fun statistics() {

        ConnectionChecker.checkConnection(
            requireActivity(),
            object : ConnectionCallback {
                override fun onSuccess() {
                    getStatistics()
                }

                override fun onFailure() {
                    Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
                }

                override fun onRetry() {
                    statistics()
                }

            })
    }

    /**
     * Sends the request before observing, and reads companyId with !!, so a company must already
     * be selected.
     */
    private fun getStatistics() {
        homeViewModel.getStatistics(companyId!!)
        observeStatistics()
    }
    /**
     * A SUCCESS without statistics leaves the tiles as they were; only a present Statistics object
     * reaches setData.
     */
    private fun observeStatistics() {
        homeViewModel
            .statisticsResult
            .observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { resource ->
                    when (resource.status) {
                        ResourceStatus.LOADING -> {
                            AppLog.log("loading...")
                        }

                        ResourceStatus.SUCCESS -> {
                            resource.data?.statistics?.let { setData(it) }
                            AppLog.log("success")
                        }

                        ResourceStatus.ERROR -> {
                            AppLog.error("error...")
                            AppLog.error(resource.message)
                            // As with agreements, the dialog needs both an errorResponse and an
                            // attached context.
                            resource.data?.errorResponse?.let {
                                context?.let { it1 -> DialogHelper.showError(it, it1) }
                            }
                        }
                        else -> {}
                    }
                }
            }
    }
}
