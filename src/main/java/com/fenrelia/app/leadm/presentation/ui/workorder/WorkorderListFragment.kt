/*
 * Builds the adapter, scroll listener, swipe refresh and result observer once the view exists,
 * then requests page 0. load picks the view-model call from workOrderStatus or from the activity's
 * list type. One observer handles both kinds of result. The fields page, loading and lastPage link
 * the two sides: load records which page was asked for, and the observer uses it to clear or
 * append rows and to decide whether more pages remain.
 */
package com.fenrelia.app.leadm.presentation.ui.workorder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.WorkorderListBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import com.fenrelia.app.leadm.data.remote.model.WorkOrderMini
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogHelper
import util.ResourceStatus

/**
 * The company's work orders: with workOrderStatus ("Pending"/"Closed") a paged list, loading the
 * next page at the end of the list; else the dashboard tile's list named by the activity's LIST_* extra.
 */
@AndroidEntryPoint
class WorkorderListFragment : Hilt_WorkorderListFragment(R.layout.layout_workorder_list) {
    /**
     * Set from outside before the view is created. When null, the fragment uses dashboard mode and
     * the scroll listener never asks for more pages.
     */
    var workOrderStatus: String? = null
    private lateinit var binding: WorkorderListBinding
    private lateinit var adapter: WorkOrderRecyclerAdapter
    private val viewModel: WorkOrderViewModel by viewModels()
    /**
     * The page last passed to load. The observer reads it to choose between replacing the rows
     * (page 0) and appending them.
     */
    private var page = 0
    /**
     * Set only on a successful result. Once true, scrolling stops requesting pages until a refresh
     * resets page to 0.
     */
    private var lastPage = false
    /**
     * Follows the LOADING status of the latest result. It keeps the scroll listener from sending a
     * second request while one is in flight.
     */
    private var loading = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = WorkorderListBinding.bind(view)
        adapter = WorkOrderRecyclerAdapter(requireContext(), WorkOrderRecyclerAdapter.OnClickListener {
            // The id travels through a static field, not a navigation argument, so it is assigned
            // before navigate is called.
            WorkOrderDetailFragment.workOrderId = it.id
            findNavController().navigate(R.id.workOrderDetailFragment)
        })
        binding.workorderRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.workorderRecyclerview.adapter = adapter
        binding.workorderRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list cannot scroll further down,
                // meaning the last row is reached.
                if (!recyclerView.canScrollVertically(1) && !loading && !lastPage && workOrderStatus != null) load(page + 1)
            }
        })
        binding.workorderSwiperefreshlayout.setOnRefreshListener { load(0) }
        viewModel.workOrderListResult.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            // The swipe spinner shows exactly while a request is loading.
            loading = resource.status == ResourceStatus.LOADING
            binding.workorderSwiperefreshlayout.isRefreshing = loading
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    val pageData = resource.data?.workOrderListResponse
                    // On a refresh or the first load, old rows are dropped so the page replaces
                    // them instead of being appended after them.
                    if (page == 0) adapter.clear()
                    // A paged result is mapped row by row through toMini. A dashboard result
                    // arrives as ready-made mini rows, and no data gives an empty list.
                    adapter.addAll(pageData?.content?.map { toMini(it) } ?: resource.data?.workOrderMiniListResponse.orEmpty())
                    // Example: totalPages 3 at page 1 gives 2 < 3, so more pages remain; at page
                    // 2, 3 >= 3 marks the last page. A null totalPages counts as 0, and a
                    // dashboard result has no page data, so both count as last.
                    lastPage = pageData == null || page + 1 >= (pageData.totalPages ?: 0)
                    adapter.notifyDataSetChanged()
                    binding.emptyListMessageLayout.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
                // The error dialog shows only when the failed result carries an error response.
                ResourceStatus.ERROR -> resource.data?.errorResponse?.let { DialogHelper.showError(it, requireContext()) }
                else -> {}
            }
        }
        load(0)
    }

    private fun load(page: Int) {
        // With no company id, no request is sent and the list stays as it is.
        val companyId = WorkOrderActivity.companyId ?: return
        // Recorded before the request so the observer sees the matching page when the result
        // arrives.
        this.page = page
        val listType = WorkOrderActivity.listType(activity?.intent?.extras)
        if (workOrderStatus != null) {
            viewModel.getWorkOrdersPage(companyId, page, PAGE_SIZE, workOrderStatus!!)
        } else if (listType != null) {
            viewModel.getWorkOrdersByScheduleTypeAndDateType(companyId, listType.first, listType.second)
        }
    }

    /** A row of the paged list: the work order's customer, status, next day and service. */
    private fun toMini(workOrder: WorkOrder): WorkOrderMini {
        // The next schedule is the not-deleted one with the earliest start; a schedule whose
        // deleted flag is null counts as not deleted.
        val next = workOrder.schedules.orEmpty().filter { it.deleted != true }.minByOrNull { it.startDateTime!! }
        return WorkOrderMini(
            id = workOrder.id, companyId = workOrder.companyId, customerName = workOrder.name,
            createdOn = workOrder.createdOn, scheduledOn = next?.startDateTime, status = workOrder.status,
            serviceName = workOrder.service?.name ?: workOrder.lineItems?.firstOrNull()?.name,
            location = workOrder.location, scheduleType = next?.scheduleType
        )
    }

    companion object {
        /**
         * Rows asked for per page; each scroll to the bottom requests one more page of this size.
         */
        const val PAGE_SIZE = 10
    }
}
