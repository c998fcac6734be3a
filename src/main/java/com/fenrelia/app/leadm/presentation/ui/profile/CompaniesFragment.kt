/*
 * Lists the companies held by sessionManager, building a new adapter on each change; a null list
 * shows as empty. A tap stores the company id in CompanyDetailFragment's static field before
 * navigating, so the id is in place when that screen opens.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CompanyListBinding
import app.binding.CompanyListItemBinding
import com.fenrelia.app.leadm.R

/** The signed-in pro's companies; a tap opens the company's profile. */
class CompaniesFragment : Hilt_CompaniesFragment(R.layout.fragment_company_list) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = CompanyListBinding.bind(view)
        binding.rvCompany.layoutManager = LinearLayoutManager(requireContext())
        // Observing with the view's lifecycle stops updates once the view is destroyed.
        sessionManager.companies.observe(viewLifecycleOwner) { companies ->
            binding.rvCompany.adapter = GenericAdapterViewBinding(companies.orEmpty(), CompanyListItemBinding::inflate,
                { row, company -> row.companyName.text = company.name }) { company ->
                CompanyDetailFragment.companyId = company.id
                findNavController().navigate(R.id.companyDetailFragment)
            }
        }
    }
}
