/*
 * On view creation the form is either prefilled from EstimateActivity.project for a new estimate,
 * or filled from the estimate loaded for estimateId. Line items arrive through this destination's
 * SavedStateHandle under LINE_ITEM, the discount comes from DiscountDialog as a child fragment
 * result, and every change ends in showTotals. Saving checks the customer name and merges the form
 * into the loaded estimate or a blank one. On success it stores the saved id in
 * EstimateDetailFragment.estimateId, then opens the detail with this graph's destinations popped.
 */
package com.fenrelia.app.leadm.presentation.ui.estimate

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.EstimateTotalsBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Estimate
import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.fenrelia.app.leadm.presentation.ui.lineitem.LINE_ITEM
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import com.fenrelia.app.leadm.presentation.ui.lineitem.ServiceLineItemListFragmentArgs
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogHelper
import helpers.CurrencyFormatter
import util.ResourceStatus

/**
 * Creates an estimate for EstimateActivity.project, or edits the estimate whose id the detail screen set in
 * estimateId: customer, title, line items (typed, or picked from the service's catalogue), a discount in
 * percent and the totals. Saving opens the saved estimate's detail.
 */
@AndroidEntryPoint
class CreateEstimateFragment : Hilt_CreateEstimateFragment(R.layout.fragment_create_estimate) {
    private val estimateViewModel: EstimateViewModel by viewModels()
    private lateinit var totals: EstimateTotalsBinding
    /**
     * Null while creating; held on the fragment, which outlives its view on the back stack, so
     * returning from the line item screens does not reload it.
     */
    private var estimate: Estimate? = null
    /**
     * Passed to the adapter; every add, remove and reload is followed by showTotals, which
     * notifies the adapter and recomputes the sums.
     */
    private val lineItems = ArrayList<LineItemLink>()
    /**
     * A percentage, not an amount: 10.0 takes ten percent off the items total.
     */
    private var discount = 0.0
    /**
     * Created with the fragment, not the view, so it keeps its items across view recreation; the
     * listener's remove drops the first element equal to the tapped one.
     */
    private val adapter = LineItemLinkAdapter(true, lineItems, LineItemLinkAdapter.OnClickListener {
        lineItems.remove(it)
        showTotals()
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Totals, the line item list and its empty message sit in the included layout with id
        // totals.
        totals = EstimateTotalsBinding.bind(view.findViewById(R.id.totals)!!)
        totals.lineitemslinkRecyclerview.layoutManager = LinearLayoutManager(context)
        totals.lineitemslinkRecyclerview.adapter = adapter
        val project = EstimateActivity.project
        // A null estimateId means create mode; each field takes the project's own value, falling
        // back to its request's value when that is null.
        if (estimateId == null) {
            text(R.id.etCustomerName, project?.customerName ?: project?.request?.customerName)
            text(R.id.etMobileNumber, project?.mobileNumber ?: project?.request?.mobileNumber)
            text(R.id.etEstimateTitle, project?.serviceName ?: project?.request?.service)
        } else if (estimate == null) {
            // Loaded only while nothing is held yet, so coming back after adding a line item keeps
            // the local edits instead of refetching.
            estimateViewModel.getEstimate(estimateId!!)
        }
        // SUCCESS fills the form and ERROR shows the server's error; LOADING and a null content do
        // nothing.
        estimateViewModel.estimateResult.observe(viewLifecycleOwner) { event ->
            val resource = event.contentIfNotHandled
            if (resource?.status == ResourceStatus.SUCCESS) resource.data?.estimate?.let { fillData(it) }
            if (resource?.status == ResourceStatus.ERROR) resource.data?.error?.let { DialogHelper.showError(it, requireContext()) }
        }
        // The SavedStateHandle of this destination's entry; a LineItemLink placed there under
        // LINE_ITEM is appended once.
        val handle = findNavController().currentBackStackEntry!!.savedStateHandle
        handle.getLiveData<LineItemLink>(LINE_ITEM).observe(viewLifecycleOwner) {
            // Removed before adding, so a recreated view does not receive the same stored item
            // again and add it twice.
            handle.remove<LineItemLink>(LINE_ITEM)
            lineItems.add(it)
            showTotals()
        }
        // Registered on childFragmentManager because the dialog is shown there and posts to the
        // manager that showed it; listening anywhere else would miss it.
        childFragmentManager.setFragmentResultListener(DiscountDialog.DISCOUNT, viewLifecycleOwner) { _, bundle ->
            discount = bundle.getDouble(DiscountDialog.DISCOUNT)
            showTotals()
        }
        // Opens the screen for typing a new line item.
        view.findViewById<View>(R.id.btnAddItem)!!.setOnClickListener {
            findNavController().navigate(R.id.action_createEstimateFragment_to_addLineItemFragment)
        }
        view.findViewById<View>(R.id.btnPickItem)!!.setOnClickListener {
            // The service id falls back from the project to its request and then to -1 when
            // neither has one; the uname comes only from the request, and "ESTIMATE" is the third
            // argument.
            findNavController().navigate(
                R.id.action_createEstimateFragment_to_serviceLineItemListFragment,
                ServiceLineItemListFragmentArgs(project?.serviceId ?: project?.request?.serviceId ?: -1,
                    project?.request?.serviceUname, "ESTIMATE").toBundle()
            )
        }
        // Shown in the child fragment manager so its result reaches the listener registered above.
        view.findViewById<View>(R.id.btnDiscount)!!.setOnClickListener { DiscountDialog().show(childFragmentManager, "discount") }
        view.findViewById<View>(R.id.btnSaveEstimate)!!.setOnClickListener { saveEstimate() }
        // LOADING opens a non-cancellable loading dialog; SUCCESS and ERROR close it first, and
        // ERROR shows the server's error or else the resource message.
        estimateViewModel.saveEstimateResult.observe(viewLifecycleOwner) { event ->
            val resource = event.contentIfNotHandled ?: return@observe
            when (resource.status) {
                ResourceStatus.LOADING -> DialogHelper.showLoading(requireContext(), "loading...", false)
                ResourceStatus.SUCCESS -> {
                    DialogHelper.hideLoading()
                    Toast.makeText(requireContext(), "Estimate saved", Toast.LENGTH_SHORT).show()
                    // The detail screen reads its id from this static field, so it is set before
                    // navigating; a response without an estimate sets it to null.
                    EstimateDetailFragment.estimateId = resource.data?.estimate?.id
                    // Popping up to estimate_nav_graph, not inclusive, removes this form and the
                    // graph's other destinations, so back from the detail does not return to the
                    // form.
                    findNavController().navigate(R.id.estimateDetailFragment, null,
                        NavOptions.Builder().setPopUpTo(R.id.estimate_nav_graph, false).build())
                }
                ResourceStatus.ERROR -> {
                    DialogHelper.hideLoading()
                    DialogHelper.showError(resource.data?.error ?: resource.message, requireContext())
                }
                else -> {}
            }
        }
        // Draws the totals once for the current items, which for a fresh form gives zeros and
        // shows the empty-list message.
        showTotals()
    }

    /**
     * Keeps the loaded estimate so a later save starts from it, then replaces the form fields, the
     * line items and the discount with its values.
     */
    private fun fillData(loaded: Estimate) {
        estimate = loaded
        text(R.id.etCustomerName, loaded.name)
        text(R.id.etMobileNumber, loaded.mobileNumber)
        text(R.id.etEstimateTitle, loaded.title)
        lineItems.clear()
        loaded.lineItems?.let { lineItems.addAll(it) }
        // A missing discount becomes 0.0, so the total equals the items total.
        discount = loaded.discount ?: 0.0
        showTotals()
    }

    /** Items total, discount (percent of it) and total, as the server computes them. */
    private fun showTotals() {
        // Every add, remove and reload ends here, so notifying the adapter here keeps the list in
        // step with lineItems.
        adapter.notifyDataSetChanged()
        val subTotal = lineItems.sumOf { it.amount ?: 0.0 }
        // Items of 1200.0 and 300.0 with a discount of 10.0 give subTotal 1500.0, discountAmount
        // 150.0 and a total of 1350.0; an item without an amount counts as 0.
        val discountAmount = subTotal * discount / 100
        totals.tvNoLineItems.visibility = if (lineItems.isEmpty()) View.VISIBLE else View.GONE
        totals.itemsTotal.text = "₹" + CurrencyFormatter.format(subTotal)
        // The discount line is shown in brackets with a "Rs." prefix, the other two lines with the
        // rupee sign.
        totals.discount.text = String.format("(Rs.%s)", CurrencyFormatter.format(discountAmount))
        totals.total.text = "₹" + CurrencyFormatter.format(subTotal - discountAmount)
    }

    /**
     * Only the customer name is required; an empty trimmed name marks that field with an error and
     * sends nothing.
     */
    private fun saveEstimate() {
        val name = text(R.id.etCustomerName)
        if (name.isEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.etCustomerName)!!.error = "Customer name is empty"
            return
        }
        val project = EstimateActivity.project
        // Starting from the loaded estimate keeps its id and every field not listed, and while
        // editing its proJobId, companyId and location win over the activity's project and
        // company. ArrayList copies lineItems, so later edits to the form do not change the
        // request, and discountType is always PERCENTAGE to match how discount is used.
        estimateViewModel.saveEstimate((estimate ?: Estimate()).copy(
            proJobId = estimate?.proJobId ?: project?.id,
            companyId = estimate?.companyId ?: EstimateActivity.companyId,
            location = estimate?.location ?: project?.location,
            name = name,
            mobileNumber = text(R.id.etMobileNumber),
            title = text(R.id.etEstimateTitle),
            lineItems = ArrayList(lineItems),
            discount = discount,
            discountType = "PERCENTAGE"
        ))
    }

    /**
     * Trimmed text of the EditText inside the TextInputLayout with this id; every id passed here
     * must be such a layout in this view.
     */
    private fun text(id: Int) = requireView().findViewById<TextInputLayout>(id)!!.editText?.text.toString().trim()

    /**
     * Sets the EditText inside the TextInputLayout; a null value leaves the field empty.
     */
    private fun text(id: Int, value: String?) = requireView().findViewById<TextInputLayout>(id)!!.editText?.setText(value)

    companion object {
        /** Set by the detail screen's edit menu; null creates a new estimate. */
        var estimateId: Long? = null
    }
}
