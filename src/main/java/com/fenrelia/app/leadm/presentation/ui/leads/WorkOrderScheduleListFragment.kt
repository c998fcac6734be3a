/*
 * Shows one page of scheduled work orders. The host sets company and timeline before the view is
 * built, and onViewCreated wires the list, pull-to-refresh and a result observer. load then asks
 * the view model for that timeline. Results arrive as events: a success replaces the whole list
 * and toggles the empty message. Tapping a row stores the company id on WorkOrderActivity and then
 * starts it with the work order's id.
 */
package com.fenrelia.app.leadm.presentation.ui.leads

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentSchedulesListBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderRecyclerAdapter
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderViewModel
import dagger.hilt.android.AndroidEntryPoint
import util.ResourceStatus

/** The company's scheduled work orders of one timeline (Overdue, Today, Upcoming); a row opens the work order. */
@AndroidEntryPoint
class WorkOrderScheduleListFragment : Hilt_WorkOrderScheduleListFragment(R.layout.fragment_schedules_list) {
    /**
     * -1 marks no company; load treats it, like null, as nothing to fetch.
     */
    private var companyId: Long? = -1
    private var company: Company? = null
    private var leadStatus: String? = null
    /**
     * Upper-cased in load, so "Overdue" is sent as "OVERDUE". Without a timeline nothing is
     * loaded.
     */
    private var timeline: String? = null
    private lateinit var binding: FragmentSchedulesListBinding
    private lateinit var adapter: WorkOrderRecyclerAdapter
    private val viewModel: WorkOrderViewModel by viewModels()

    fun setCompanyId(companyId: Long?) { this.companyId = companyId }
    fun setCompany(company: Company?) { this.company = company }
    fun setLeadStatus(leadStatus: String?) { this.leadStatus = leadStatus }
    fun setTimeline(timeline: String?) { this.timeline = timeline }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSchedulesListBinding.bind(view)
        adapter = WorkOrderRecyclerAdapter(requireContext(), WorkOrderRecyclerAdapter.OnClickListener {
            // The company goes through a static setter, not the intent, and is set before the
            // activity starts. Only the work order id rides in the intent.
            WorkOrderActivity.setCompanyId(companyId)
            startActivity(Intent(requireActivity(), WorkOrderActivity::class.java).putExtra("workOrderId", it.id))
        })
        binding.schedulesRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.schedulesRecyclerview.adapter = adapter
        binding.schedulesSwiperefreshlayout.setOnRefreshListener { load() }
        viewModel.workOrderListResult.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            // The spinner shows only while loading; any other status, errors included, stops it.
            binding.schedulesSwiperefreshlayout.isRefreshing = resource.status == ResourceStatus.LOADING
            if (resource.status == ResourceStatus.SUCCESS) {
                adapter.clear()
                // A null response or list becomes empty, so a success without data clears the list
                // and shows the empty message.
                adapter.addAll(resource.data?.workOrderMiniListResponse.orEmpty())
                adapter.notifyDataSetChanged()
                binding.noSchedules.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        }
        load()
    }

    private fun load() {
        val id = companyId ?: -1L
        // Example: companyId 5 and timeline "Today" request ("ALL", "TODAY") for company 5. An id
        // of 0, -1 or null skips the call and leaves the list as it was.
        if (id > 0 && timeline != null) viewModel.getWorkOrdersByScheduleTypeAndDateType(id, "ALL", timeline!!.uppercase())
    }
}
