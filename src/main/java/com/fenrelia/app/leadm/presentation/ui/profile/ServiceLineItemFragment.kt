package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ServiceLineItemBinding2
import app.binding.ServiceLineItemBinding3
import com.fenrelia.app.leadm.R
import util.ResourceStatus

/** The services the pro's company offers, one row each. */
class ServiceLineItemFragment : Hilt_ServiceLineItemFragment(R.layout.fragment_service_line_item) {
    private val viewModel: ProfileViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ServiceLineItemBinding3.bind(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewModel.servicesResult.observe(viewLifecycleOwner) { event ->
            val result = event.content ?: return@observe
            if (result.status == ResourceStatus.LOADING) return@observe
            val services = result.data?.services.orEmpty()
            binding.noProjects.visibility = if (services.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.adapter = GenericAdapterViewBinding(services, ServiceLineItemBinding2::inflate, { row, service ->
                row.itemName.text = service.name
                row.itemDescription.text = service.uname
            }) { }
        }
        sessionCompany()?.id?.let { viewModel.getCompanyServices(it) }
    }
}
