/*
 * Shows the packages passed in through navigation arguments and loads nothing itself, so the
 * progress bar is hidden at once. Each row shows the package's name, short description and cost,
 * and a tap navigates to serviceCostFragment with the company id and the package id.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PackageListItemBinding
import app.binding.ServicePackageBinding
import com.fenrelia.app.leadm.R

/** The packages of a category; a tap opens the package's prices for the company. */
class ServicePackageFragment : Fragment(R.layout.fragment_service_package) {
    private val args: ServicePackageFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ServicePackageBinding.bind(view)
        binding.progress.visibility = View.GONE
        // Decided once from the arguments, which don't change while the view lives.
        binding.noPackageFound.visibility = if (args.packages.isEmpty()) View.VISIBLE else View.GONE
        binding.recPackage.layoutManager = LinearLayoutManager(requireContext())
        binding.recPackage.adapter = GenericAdapterViewBinding(args.packages.toList(), PackageListItemBinding::inflate, { row, item ->
            row.packageName.text = item.packageName
            row.packageShortDescription.text = item.shortDescription
            // A null cost is shown as 0.0 through the package_price format.
            row.packageVariants.text = getString(R.string.package_price, item.cost ?: 0.0)
        }) { item ->
            findNavController().navigate(R.id.serviceCostFragment, bundleOf("companyId" to args.realCompanyId, "packageId" to item.id))
        }
    }
}
