/*
 * Lists the services of the company chosen in the dropdown and opens a tapped service's package
 * categories. A dropdown pick stores the whole Company and loads its services. A row tap reads
 * that stored company to build PackageCategoryFragmentArgs from the company id, the service's
 * uname and the company's city id.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ServiceBinding
import app.binding.ServiceItemLayoutBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import util.ResourceStatus

/** The services of the chosen company; a tap opens the service's package categories. */
class ServiceFragment : Hilt_ServiceFragment(R.layout.fragment_service) {
    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Null until the dropdown fires. At navigation, a null company, id or city falls back to -1.
     */
    private var company: Company? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ServiceBinding.bind(view)
        binding.serviceList.layoutManager = LinearLayoutManager(requireContext())
        viewModel.servicesResult.observe(viewLifecycleOwner) { event ->
            val result = event.content ?: return@observe
            // The progress bar shows only while loading, and loading results leave the list as it
            // is.
            binding.progressBar.visibility = if (result.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
            if (result.status == ResourceStatus.LOADING) return@observe
            val services = result.data?.services.orEmpty()
            binding.emptyText.visibility = if (services.isEmpty()) View.VISIBLE else View.GONE
            // Rows are rebuilt for each result. A tap navigates by destination id with the args
            // bundle, so its keys must match what PackageCategoryFragmentArgs.fromBundle reads.
            binding.serviceList.adapter = GenericAdapterViewBinding(services, ServiceItemLayoutBinding::inflate,
                { row, service -> row.txtServicesItem.text = service.name }) { service ->
                findNavController().navigate(R.id.packageCategoryFragment,
                    PackageCategoryFragmentArgs(company?.id ?: -1, service.uname, company?.city?.id ?: -1).toBundle())
            }
        }
        binding.companyInput.bindCompanies(sessionManager.companies.value.orEmpty()) {
            company = it
            // The picked company must have an id, or the !! throws.
            viewModel.getCompanyServices(it.id!!)
        }
    }
}
