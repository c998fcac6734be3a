/*
 * Edits a company's prices for one package. companyId and packageId arrive in the arguments
 * MyPackageFragment passes. The screen fetches the costs and keeps them in the costs field; the
 * adapter, the row dialog and both buttons all work on those same Cost objects and change price in
 * place. Submit sends the current list, and a successful save shows a toast and goes to the
 * package list.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PriceBoxBinding
import app.binding.ServiceCostBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Cost
import dialog.DialogHelper
import util.ResourceStatus

/** The company's price for each variant of a package: a tap edits a price, "standard price" takes the standard ones, Submit saves. */
class ServiceCostFragment : Hilt_ServiceCostFragment(R.layout.fragment_service_cost) {
    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Starts empty so the adapter can be built before data arrives. Each successful fetch replaces
     * it wholesale.
     */
    private var costs: List<Cost> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ServiceCostBinding.bind(view)
        // A missing key gives 0 here; requireArguments throws only when there are no arguments at
        // all.
        val companyId = requireArguments().getLong("companyId")
        val packageId = requireArguments().getLong("packageId")
        binding.recCostPack.layoutManager = LinearLayoutManager(requireContext())
        // Built with the initial empty list, so later results must reach it through updateItems
        // rather than by reassigning costs alone.
        val adapter = GenericAdapterViewBinding(costs, PriceBoxBinding::inflate, { row, cost ->
            row.variant.text = cost.variant
            row.price.text = getString(R.string.package_price, cost.price ?: 0.0)
        }) { cost -> editPrice(cost) { binding.recCostPack.adapter?.notifyDataSetChanged() } }
        binding.recCostPack.adapter = adapter
        binding.btnSetStandardPrice.setOnClickListener {
            // Copies each standardPrice into price in place. A null standardPrice clears that
            // price, which the rows then show as 0.0.
            costs.forEach { it.price = it.standardPrice }
            adapter.notifyDataSetChanged()
        }
        // Sends the list as it stands, with edits and standard-price copies. A tap before the
        // fetch returns sends an empty list.
        binding.btnSubmit.setOnClickListener { viewModel.saveCosts(companyId, packageId, costs) }
        viewModel.costsResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            // Loading and error results of the fetch are ignored, so the list stays as it was.
            if (result.status != ResourceStatus.SUCCESS) return@observe
            costs = result.data?.costs.orEmpty()
            adapter.updateItems(costs)
        }
        viewModel.savedCostsResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            when (result.status) {
                ResourceStatus.SUCCESS -> {
                    Toast.makeText(context, R.string.prices_saved, Toast.LENGTH_SHORT).show()
                    findNavController().navigate(R.id.myPackageFragment)
                }
                // The error message is taken from the response data's error field.
                ResourceStatus.ERROR -> DialogHelper.showError(result.data?.error, requireContext())
                else -> {}
            }
        }
        // The fetch starts last, after both observers are in place.
        viewModel.getCosts(companyId, packageId)
    }

    private fun editPrice(cost: Cost, onChanged: () -> Unit) {
        val input = EditText(requireContext()).apply {
            // Numeric keypad with a decimal point; without the signed flag, a minus sign cannot be
            // typed.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // A null price leaves the field empty.
            setText(cost.price?.toString())
        }
        AlertDialog.Builder(requireContext()).setTitle(cost.variant).setView(input)
            .setPositiveButton(R.string.profile_save) { _, _ ->
                cost.price = input.text.toString().toDoubleOrNull() ?: cost.price
                // Runs only on Save; Cancel leaves the price and the list untouched.
                onChanged()
            }
            .setNegativeButton(R.string.profile_cancel, null).show()
    }
}
