/*
 * Lists every line item across all of the session company's services in two steps:
 * ProfileViewModel loads the services, then each service id is sent to LineItemViewModel, whose
 * answers are appended to one list shared by both observers. That list is emptied whenever a
 * finished services result arrives, and show() rebuilds the adapter after every change.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ItemServiceLineBinding
import app.binding.FragmentServiceLineItemBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.ServiceLineItem
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemViewModel
import util.ResourceStatus

/** The line items of the services the pro's company offers, one row each. */
class ServiceLineItemFragment : Hilt_ServiceLineItemFragment(R.layout.fragment_service_line_item) {
    private val viewModel: ProfileViewModel by viewModels()
    private val lineItemViewModel: LineItemViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentServiceLineItemBinding.bind(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Lives only as long as this view, so a recreated view starts empty and fills again from
        // the observers.
        val lineItems = mutableListOf<ServiceLineItem>()
        fun show() {
            // The empty label stays visible until at least one line item has arrived.
            binding.noProjects.visibility = if (lineItems.isEmpty()) View.VISIBLE else View.GONE
            // toList hands the adapter a snapshot, so later appends can't change rows it already
            // holds; a new adapter is set each time, and the row click does nothing.
            binding.recyclerView.adapter = GenericAdapterViewBinding(lineItems.toList(), ItemServiceLineBinding::inflate, { row, item ->
                row.itemName.text = item.name
                row.itemDescription.text = item.description
            }) { }
        }
        viewModel.servicesResult.observe(viewLifecycleOwner) { event ->
            val result = event.content ?: return@observe
            // LOADING is skipped, so the list is cleared only for a final result; an error also
            // clears it and requests no line items.
            if (result.status == ResourceStatus.LOADING) return@observe
            lineItems.clear()
            show()
            // One request goes out per service that has an id, and services without an id are
            // skipped; with three services, three line-item results arrive and each appends.
            result.data?.services.orEmpty().forEach { service -> service.id?.let { lineItemViewModel.getServiceLineItemsByServiceId(it) } }
        }
        lineItemViewModel.serviceLineItemsResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            if (result.status != ResourceStatus.SUCCESS) return@observe
            // Results are appended, never replaced, so rows follow the order in which responses
            // arrive; services with 2 and 3 items give 5 rows.
            lineItems += result.data?.items.orEmpty()
            show()
        }
        // Without a session company or its id, nothing is requested and show() never runs.
        sessionCompany()?.id?.let { viewModel.getCompanyServices(it) }
    }
}
