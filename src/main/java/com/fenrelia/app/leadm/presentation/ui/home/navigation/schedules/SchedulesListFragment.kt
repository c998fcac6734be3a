/*
 * Loads and lists scheduled projects for one company and lead status, reloading on resume, after
 * the view is created and on swipe-to-refresh. Each reload passes a connection check, asks the
 * home view model for appointments, and observes the result stream for each of "Present",
 * "Overdue" or "Upcoming" that the status string contains. A SUCCESS result replaces the adapter
 * contents through setData and detaches that stream's observers, so the next reload attaches a
 * fresh one. LOADING and ERROR results drive the refresh spinner and the error dialog. The host
 * must call the setters before the view is created, since onViewCreated reads them, and tapping a
 * row opens ProjectActivity for that project.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.schedules

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.FragmentSchedulesListBinding
import util.ConnectionChecker
import util.ResourceStatus
import callbacks.ConnectionCallback
import dialog.DialogHelper
import logging.AppLog
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectActivity
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectDetailFragment
import com.fenrelia.app.leadm.presentation.ui.snackbar.FixedSwipeRefreshLayout

/**
 * Implements OnRefreshListener itself, so the swipe layout calls onRefresh on this fragment
 * directly.
 */
class SchedulesListFragment : BaseFragment(R.layout.fragment_schedules_list),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Starts at -1 rather than null, so the company banner stays hidden by default.
     * getAppointments unwraps it with !!, so it must be non-null whenever leadStatus is set.
     */
    private var companyId: Long? = -1

    /**
     * Matched by substring, not equality. A value containing both "Overdue" and "Upcoming"
     * attaches observers to both streams, and whichever SUCCESS arrives last fills the list. Null
     * means no load is started.
     */
    private var leadStatus: String? = null

    /**
     * Assigned in onViewCreated, so setData and updateCompanyStatus must not run before it.
     */
    private lateinit var binding: FragmentSchedulesListBinding

    /**
     * Built in onCreate, so one adapter and its items outlive view re-creation and are reattached
     * to each new RecyclerView.
     */
    private lateinit var schedulesAdapter: SchedulesAdapter

    /**
     * Dereferenced with !! by every observer and by getAppointments, so results must only be
     * handled after onViewCreated.
     */
    private var mSwipeRefreshLayout: FixedSwipeRefreshLayout? = null

    /**
     * Read only in onViewCreated to build the banner; calling setCompany afterwards does not
     * change the visible message.
     */
    private var company: Company? = null


    fun getCompanyId(): Long? {
        return companyId
    }

    fun setCompanyId(companyId: Long?) {
        this.companyId = companyId
    }


    fun getLeadStatus(): String? {
        return leadStatus
    }

    fun setLeadStatus(leadStatus: String?) {
        this.leadStatus = leadStatus
    }


    fun getCompany(): Company? {
        return company
    }

    fun setCompany(company: Company?) {
        this.company = company
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts with no items; the click listener sends each tapped project to
        // navigateToProjectDetailsPage.
        schedulesAdapter = SchedulesAdapter(ArrayList<Project>(),
            SchedulesAdapter.OnClickListener { project -> navigateToProjectDetailsPage(project) })
    }

    override fun onResume() {
        super.onResume()
        // On first display this runs after the call in onViewCreated, so two loads are requested.
        // On return from ProjectActivity only this call runs.
        appointments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentSchedulesListBinding.bind(view)
        mSwipeRefreshLayout = binding.schedulesSwiperefreshlayout
        // A pull gesture calls onRefresh, which repeats the connection check and load.
        mSwipeRefreshLayout!!.setOnRefreshListener(this)


        // Tells the RecyclerView that adapter changes never change its own size, so it skips a
        // parent re-layout on each data update.
        binding.schedulesRecyclerview.setHasFixedSize(true)
        // use a linear layout manager
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.schedulesRecyclerview.layoutManager = layoutManager
        binding.schedulesRecyclerview.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.schedulesRecyclerview.adapter = schedulesAdapter

        // Uses the company set before the view existed; with none set, the banner keeps its layout
        // state.
        if (company != null) {
            updateCompanyStatus(company!!);
        }
        appointments()
        // Registered against viewLifecycleOwner, so the callback is removed with the view and
        // added again for each new one.
        onBackPressed()
    }

    private fun navigateToProjectDetailsPage(project: Project) {
        // The id travels through this static setter rather than the intent extras, so it must be
        // set before startActivity.
        ProjectDetailFragment.setJobId(project.id)
        val intent = Intent(activity, ProjectActivity::class.java)
        startActivity(intent)
    }

    /**
     * Handles back press
     */
    private fun onBackPressed() {
        // An enabled callback replaces default back handling, so back finishes the whole host
        // activity instead of popping a fragment.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
    }

    private fun appointments() {
        // onSuccess starts the load, onFailure reports the missing connection, and onRetry
        // restarts this whole check.
        ConnectionChecker.checkConnection(requireActivity(), object : ConnectionCallback {
            override fun onSuccess() {
                this@SchedulesListFragment.getAppointments()
            }

            override fun onFailure() {
                // A Snackbar needs a view to attach to; before the view exists or after it is
                // destroyed, a Toast with the fragment context is shown instead.
                if (this@SchedulesListFragment.view != null) {
                    val view = this@SchedulesListFragment.view
                    if (view != null) {
                        Snackbar.make(
                            view,
                            "No internet Connection",
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        this@SchedulesListFragment.context,
                        "No internet Connection",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onRetry() {
                this@SchedulesListFragment.appointments()
            }
        })
    }

    /**
     * Issues the request before attaching observers, and turns the spinner on right away so it
     * shows before any LOADING event arrives. A null leadStatus skips everything, including the
     * spinner.
     */
    private fun getAppointments() {
        if (leadStatus != null) {
            getHomeViewModel().getAppointments(leadStatus!!, companyId!!)
            mSwipeRefreshLayout!!.setRefreshing(true)
            if (leadStatus!!.contains("Present")) {
                observePresentAppointments()
            }
            if (leadStatus!!.contains("Overdue")) {
                observeOverdueAppointments()
            }
            if (leadStatus!!.contains("Upcoming")) {
                observeUpcomingAppointments()
            }
        }
    }

    /**
     * A null or empty list hides the RecyclerView and shows the empty-state view without clearing
     * the adapter, so the old rows stay there hidden. A non-empty list fully replaces the adapter
     * contents.
     */
    private fun setData(projects: MutableList<Project?>?) {
        if (projects == null || projects.isEmpty()) {
            binding.schedulesRecyclerview.visibility = View.GONE
            binding.noSchedules.visibility = View.VISIBLE
        } else {
            binding.schedulesRecyclerview.visibility = View.VISIBLE
            binding.noSchedules.visibility = View.GONE
            schedulesAdapter.clear()
            schedulesAdapter.addAll(projects)
            schedulesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Hides the banner first, then shows at most one message, and only for companyId > 0. If
     * paused is true, the paused text wins whatever the balance. If paused is false, a
     * walletBalance of 50 shows the low-balance text, and 500 shows the minimum-balance text with
     * its own colours and 16sp size. A balance of 1000 or more, or a null paused or balance,
     * leaves the banner hidden.
     */
    private fun updateCompanyStatus(company: Company) {
        binding.companyMessage.visibility = View.GONE
        if (companyId!! > 0) {
            if (company.paused == true) {
                binding.companyMessage.setText(R.string.company_paused_message)
                binding.companyMessage.visibility = View.VISIBLE
            } else if (company.paused == false) {
                if (company.walletBalance != null && company.walletBalance!! < 100) {
                    binding.companyMessage.setText(R.string.company_low_balance_message)
                    binding.companyMessage.visibility = View.VISIBLE
                }
                if (company.walletBalance != null && company.walletBalance!! >= 100 && company.walletBalance!! < 1000) {
                    binding.companyMessage.setText(R.string.company_minimum_balance_message)
                    binding.companyMessage.visibility = View.VISIBLE
                    binding.companyMessage.setBackgroundColor(Color.parseColor("#ffff00"))
                    binding.companyMessage.setTextColor(Color.parseColor("#000000"))
                    binding.companyMessage.textSize = 16f
                }
            }
        }
    }

    /**
     * Empty body; calling it has no effect on this fragment.
     */
    fun onConnectionEstablished(code: Int) {}

    /**
     * The swipe gesture takes the same connection-checked path as resume.
     */
    override fun onRefresh() {
        appointments()
    }

    /**
     * Empty body; calling it has no effect on this fragment.
     */
    fun onUserCanceled(code: Int) {}

    private fun observeUpcomingAppointments() {

        // Observing with viewLifecycleOwner delivers results only while the view exists. Only a
        // non-null contentIfNotHandled is acted on.
        getHomeViewModel().getUpcomingAppointmentsResult()
            .observe(viewLifecycleOwner) { jobResponseResourceEvent ->
                val resource = jobResponseResourceEvent.contentIfNotHandled
                if (resource != null) {
                    when (resource.status) {
                        ResourceStatus.SUCCESS -> {
                            mSwipeRefreshLayout!!.isRefreshing = false
                            val jobResponse = resource.data
                            val projects = jobResponse?.projects
                            setData(projects)
                            // Detaching after SUCCESS stops deliveries until getAppointments
                            // attaches a new observer. Without it, each reload would stack one
                            // more observer on the same LiveData, and setData would run once per
                            // stacked observer.
                            getHomeViewModel().getUpcomingAppointmentsResult()
                                .removeObservers(viewLifecycleOwner)
                            AppLog.info("success")
                        }

                        ResourceStatus.ERROR -> {
                            mSwipeRefreshLayout!!.isRefreshing = false

                            AppLog.error("error...")
                            AppLog.error(resource.message)
                            val data = resource.data
                            if (data != null) {
                                val error = data.error
                                if (error != null) {
                                    if (context != null) {
                                        // The dialog appears only when the response body carries
                                        // an error. Context is checked first because
                                        // requireContext throws once the fragment is detached.
                                        DialogHelper.showError(error, requireContext())
                                    }
                                }
                            }
                        }

                        ResourceStatus.LOADING -> {

                            AppLog.info("loading...")
                            // LOADING keeps the spinner on; SUCCESS and ERROR both turn it off.
                            mSwipeRefreshLayout!!.isRefreshing = true
                        }

                        else -> {}
                    }
                }
            }

    }


    private fun observeOverdueAppointments() {

        // Same handling as the upcoming observer, bound to the stream used when leadStatus
        // contains "Overdue".
        getHomeViewModel().getOverdueAppointmentsResult()
            .observe(viewLifecycleOwner) { jobResponseResourceEvent ->

                val resource = jobResponseResourceEvent.contentIfNotHandled
                if (resource != null) {

                    when (resource.status) {

                        ResourceStatus.SUCCESS -> {
                            mSwipeRefreshLayout!!.isRefreshing = false
                            val jobResponse = resource.data
                            val projects = jobResponse?.projects
                            setData(projects)

                            // Detaches so the next reload registers exactly one overdue observer.
                            getHomeViewModel().getOverdueAppointmentsResult()
                                .removeObservers(viewLifecycleOwner)

                            AppLog.info("success")
                        }

                        ResourceStatus.ERROR -> {
                            mSwipeRefreshLayout!!.isRefreshing = false
                            AppLog.error("error...")
                            AppLog.error(resource.message)
                            val data = resource.data
                            if (data != null) {
                                val error = data.error
                                if (error != null) {
                                    if (context != null) {
                                        DialogHelper.showError(error, requireContext())
                                    }
                                }
                            }
                        }

                        ResourceStatus.LOADING -> {

                            AppLog.info("loading...")
                            mSwipeRefreshLayout!!.isRefreshing = true
                        }

                        else -> {}
                    }
                }
            }

    }

    private fun observePresentAppointments() {

        // Same handling again, bound to getAppointmentsResult, which is observed when leadStatus
        // contains "Present".
        getHomeViewModel().getAppointmentsResult()
            .observe(viewLifecycleOwner) { jobResponseResourceEvent ->

                val resource = jobResponseResourceEvent.contentIfNotHandled

                if (resource != null) {

                    when (resource.status) {

                        ResourceStatus.SUCCESS -> {
                            mSwipeRefreshLayout!!.isRefreshing = false
                            val jobResponse = resource.data
                            val projects = jobResponse?.projects
                            setData(projects)

                            // Detaches so the next reload registers exactly one observer on this
                            // stream.
                            getHomeViewModel().getAppointmentsResult()
                                .removeObservers(viewLifecycleOwner)
                            AppLog.info("success")
                        }

                        ResourceStatus.ERROR -> {
                            mSwipeRefreshLayout!!.isRefreshing = false
                            AppLog.error("error...")
                            AppLog.error(resource.message)
                            val data = resource.data
                            if (data != null) {
                                val error = data.error
                                if (error != null) {
                                    if (context != null) {
                                        DialogHelper.showError(error, requireContext())
                                    }
                                }
                            }
                        }

                        ResourceStatus.LOADING -> {
                            AppLog.info("loading...")
                            mSwipeRefreshLayout!!.isRefreshing = true
                        }

                        else -> {}
                    }
                }
            }
    }

}
