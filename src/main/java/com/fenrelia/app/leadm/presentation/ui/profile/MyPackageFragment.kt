/*
 * Lists a company's packages and leads on to pricing one of them. The company dropdown drives
 * everything: each pick records companyId and asks ProfileViewModel for that company's packages.
 * The packagesResult observer then rebuilds the list adapter on every result that is not loading.
 * showDetails reads the same companyId field and passes it, with the package id, to the
 * service-cost screen.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MyPackageBinding
import app.binding.MyPackageDetailsBinding
import app.binding.MyPackageInfoBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.ProPackage
import util.ResourceStatus

/** The packages the chosen company offers; "see more" shows a package's full description and leads to its prices. */
class MyPackageFragment : Hilt_MyPackageFragment(R.layout.fragment_my_package) {
    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Holds -1 until the dropdown makes its first pick. bindCompanies makes that pick at once
     * whenever the session has companies, so companyId is set before any row can be tapped.
     */
    private var companyId: Long = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = MyPackageBinding.bind(view)
        binding.recMyPackage.layoutManager = LinearLayoutManager(requireContext())
        viewModel.packagesResult.observe(viewLifecycleOwner) { event ->
            val result = event.content ?: return@observe
            // The spinner is visible only while loading, and a loading result leaves the current
            // list untouched.
            binding.progress.visibility = if (result.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
            if (result.status == ResourceStatus.LOADING) return@observe
            // Error results are not told apart from successes. Whatever packages their data holds
            // are drawn, and missing data gives an empty list and the no-package text.
            val packages = result.data?.packages.orEmpty()
            binding.noPackageFound.visibility = if (packages.isEmpty()) View.VISIBLE else View.GONE
            // A new adapter is built for each result. Its row-tap lambda is empty, so only the
            // see-more link reacts.
            binding.recMyPackage.adapter = GenericAdapterViewBinding(packages, MyPackageInfoBinding::inflate, { row, item ->
                row.txtTitle.text = item.packageName
                // A null cost is formatted as 0.0 through the package_price string.
                row.txtSummary.text = getString(R.string.package_price, item.cost ?: 0.0)
                row.txtDesc.text = item.shortDescription
                row.seeMoreText.setOnClickListener { showDetails(item) }
            }) { }
        }
        binding.selectedCompany.bindCompanies(sessionManager.companies.value.orEmpty()) {
            companyId = it.id!!
            viewModel.getCompanyPackages(companyId)
        }
    }

    private fun showDetails(item: ProPackage) {
        // Inflated with no parent because the AlertDialog takes the view as its content.
        val details = MyPackageDetailsBinding.inflate(layoutInflater, null, false)
        details.txtCompleteDesc.text = item.shortDescription
        val dialog = AlertDialog.Builder(requireContext()).setTitle(item.packageName).setView(details.root).show()
        details.setServicePriceButton.setOnClickListener {
            // The dialog is dismissed before navigating so it does not stay over the next screen.
            dialog.dismiss()
            // companyId and packageId are the keys ServiceCostFragment reads with getLong.
            // companyId is whichever company is selected when the button is pressed.
            findNavController().navigate(R.id.serviceCostFragment, bundleOf("companyId" to companyId, "packageId" to item.id))
        }
    }
}
