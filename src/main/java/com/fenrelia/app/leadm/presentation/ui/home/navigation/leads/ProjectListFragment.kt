/*
 * Shows the leads of one status for one company, both given through setters before the view is
 * built. onViewCreated binds the list and observes that status's LiveData in the home view model.
 * onResume and pull-to-refresh call loadLeads, which requests the list only for a positive company
 * id. Each success replaces the adapter's contents and shows an empty-state view when there are no
 * leads.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.leads

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentProjectListBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.presentation.ui.home.navigation.schedules.SchedulesAdapter
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectActivity
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectDetailFragment
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogHelper
import util.ResourceStatus

/** One tab of the leads screen: the company's leads with one status; pull to refresh, tap to open. */
@AndroidEntryPoint
class ProjectListFragment : Hilt_ProjectListFragment(R.layout.fragment_project_list) {
    private lateinit var binding: FragmentProjectListBinding
    /**
     * Starts at -1, which loadLeads treats like null: no request is made until a positive id is
     * set.
     */
    private var companyId: Long? = -1
    private var company: Company? = null
    /**
     * Set it before the view is created. onViewCreated picks the observed LiveData with it, while
     * loadLeads reads it on every call.
     */
    private var leadStatus: String = ""
    /**
     * Held as a field, so its rows outlive a recreated view until the next successful load
     * replaces them.
     */
    private val adapter = SchedulesAdapter(ArrayList(), SchedulesAdapter.OnClickListener { openProject(it) })

    fun setCompanyId(companyId: Long?) {
        this.companyId = companyId
    }

    fun setCompany(company: Company?) {
        this.company = company
    }

    fun setLeadStatus(leadStatus: String) {
        this.leadStatus = leadStatus
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentProjectListBinding.bind(view)
        binding.projectRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.projectRecyclerview.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.projectRecyclerview.adapter = adapter
        binding.projectSwiperefreshlayout.setOnRefreshListener { loadLeads() }
        // A paused company shows the paused message, but the list still loads as usual.
        if (company?.paused == true) {
            binding.companyMessage.setText(R.string.company_paused_message)
            binding.companyMessage.visibility = View.VISIBLE
        }
        // Observing the per-status LiveData means results for other tabs' statuses never reach
        // this list.
        homeViewModel.getLeadsResult(leadStatus).observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        binding.projectSwiperefreshlayout.isRefreshing = false
                        val projects = it.data?.projects.orEmpty()
                        binding.noProjects.visibility = if (projects.isEmpty()) View.VISIBLE else View.GONE
                        // Rows are replaced wholesale, and the explicit notifyDataSetChanged is
                        // what redraws them.
                        adapter.clear()
                        adapter.addAll(projects)
                        adapter.notifyDataSetChanged()
                    }
                    ResourceStatus.ERROR -> {
                        binding.projectSwiperefreshlayout.isRefreshing = false
                        // Only an error carried in the response body opens a dialog. Without one,
                        // the spinner just stops and the old rows stay.
                        it.data?.error?.let { e -> DialogHelper.showError(e, requireContext()) }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including the first, so the list is fetched again
        // each time.
        loadLeads()
    }

    private fun loadLeads() {
        val id = companyId
        // For example, companyId null or -1 stops the spinner and returns. An id of 7 shows the
        // spinner and requests leadStatus for company 7.
        if (id == null || id <= 0) {
            binding.projectSwiperefreshlayout.isRefreshing = false
            return
        }
        binding.projectSwiperefreshlayout.isRefreshing = true
        homeViewModel.getLeads(leadStatus, id)
    }

    private fun openProject(project: Project) {
        // The job id is handed over through a static setter before ProjectActivity starts.
        ProjectDetailFragment.setJobId(project.id)
        startActivity(Intent(activity, ProjectActivity::class.java))
    }
}
