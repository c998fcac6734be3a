/*
 * Lets the user send a quote for one project, pre-filling the amount and unit from the package
 * passed in the navigation arguments. Pressing send checks both fields, asks the view model to
 * update the quote and then listens for one-shot events on updateQuoteResult. On success it
 * messages the customer through ConnectionChecker.sendMessage, using the project and company held
 * in the companion, and pops back. The arguments are read in onCreateView and setData runs in
 * onResume, so the click handler and setData rely on that order.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.ProPackage
import com.fenrelia.app.leadm.data.remote.model.Project
import util.ConnectionChecker
import util.ResourceStatus
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentQuotationBinding
import dialog.DialogHelper
import helpers.StringChecks
import logging.AppLog

@AndroidEntryPoint
class QuotationFragment : Hilt_QuotationFragment(R.layout.fragment_quotation) {

    /**
     * Assigned in onCreateView and used by every later callback, so it must not be touched before
     * the view is created.
     */
    private lateinit var binding: FragmentQuotationBinding

    private val args by navArgs<QuotationFragmentArgs>()

    /**
     * When this stays null, updateQuote sends no request but still attaches the result observer.
     */
    private var projectId: Long? = null
    private var selectedProPackage: ProPackage? = null

    /**
     * Both fields are set by the project screen before it opens this one; onDestroy resets them so
     * a later quote never reuses another project's customer or company.
     */
    companion object {
        @JvmField var project: Project? = null
        @JvmField var company: Company? = null

        fun setProject(project: Project?) {
            this.project = project
        }

        fun setCompany(company: Company?) {
            this.company = company
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQuotationBinding.inflate(layoutInflater, container, false)
        projectId = args.projectId
        selectedProPackage = args.selectedProPackage
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        company = null
        project = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * With no package, the package section is hidden and the fields keep what onViewCreated set.
     * For a cost of 500.0, both the price label and the amount field read "500.0", which the send
     * check parses back to 500.0.
     */
    private fun setData() {
        if (selectedProPackage != null) {
            binding.tvPackageName.text = selectedProPackage?.packageName
            binding.tvPackagePrice.text = selectedProPackage?.cost.toString()
            binding.tvPackageShortDescription.text = selectedProPackage?.shortDescription
            binding.tvQuoteAmount.setText(selectedProPackage?.cost.toString())
            // Passing false turns off filtering, so setting the text does not open the suggestion
            // list.
            binding.tvSelectQuoteUnit.setText(selectedProPackage?.unitType, false)
            binding.layoutSelectedPackage.visibility = View.VISIBLE
        } else {
            binding.layoutSelectedPackage.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arrayAdapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            resources.getStringArray(R.array.quoteUnit)
        )
        // onResume runs after this, so with a package present setData replaces "UNIT" with the
        // package's unit type. Without a package, "UNIT" stays and passes the empty-unit check.
        binding.tvSelectQuoteUnit.setText("UNIT",false)
        binding.tvSelectQuoteUnit.setAdapter(arrayAdapter)
        onClickSendQuote()
    }

    private fun updateQuote(unit: String, amount: Double) {
        // The observer of an earlier press is removed before the request (whose answer may come
        // before the call returns), so the message carries this press's amount and unit.
        projectViewModel.updateQuoteResult.removeObservers(viewLifecycleOwner)
        projectId?.let {
            projectViewModel.updateQuote(
                it,
                unit = unit,
                amount = amount
            )
        }
        // The observer is attached after the request starts. Because getContentIfNotHandled yields
        // each event only once, an event that was already handled is not shown again.
        observeQuotation(unit, amount)
    }

    override fun onResume() {
        super.onResume()
        setData()
    }

    private fun observeQuotation(quoteUnit: String, amount: Double) {
        // Tied to the view lifecycle, so the observer goes away with the view and is not kept
        // across a rebuilt view.
        projectViewModel.updateQuoteResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.status) {
                    ResourceStatus.LOADING -> {
                        // The loading dialog stays up until a SUCCESS or ERROR event hides it.
                        DialogHelper.showLoading(requireContext(), "Loading.....", false)
                        AppLog.log("loading...")

                    }
                    ResourceStatus.SUCCESS -> {
                        DialogHelper.hideLoading()
                        Toast.makeText(requireContext(), "Quotation has been sent successfully", Toast.LENGTH_SHORT).show()
                        val phoneNumber = project?.request?.mobileNumber.toString()
                        // Send the quote to the customer's number when one is known
                        if (!StringChecks.isNullOrEmpty(phoneNumber)) {

                            // Example: amount 500.0 with unit "SQFT" gives the line "The quote is
                            // : *Rs. 500.0* PER SQFT"; name, service and company name fill the
                            // other lines from the companion fields.
                            val message = "Hi *${project?.request?.customerName}* ,\n\n" +
                                    "Thank you for connecting with us for service request ${project?.request?.service}\n\n" +
                                    "The quote is : *Rs. ${amount}* PER ${quoteUnit}\n\n" +
                                    "Looking forward to serve you.\n\n" +
                                    "Sincerely, \n" +
                                    "${company?.name}\n" +
                                    "BrightNest Verified Partner"
                            ConnectionChecker.sendMessage(
                                requireActivity(),
                                phoneNumber,
                                message
                            )
                        }
                        // The screen closes after any success, whether or not a message was sent.
                        findNavController().popBackStack()
                        AppLog.log("success")
                    }
                    ResourceStatus.ERROR -> {
                        DialogHelper.hideLoading()
                        AppLog.error("error...")
                        AppLog.error(it.message)

                        // An error dialog appears only when the response data carries error text;
                        // otherwise the failure is only logged.
                        it.data?.let { it1 ->
                            it1.error?.let { it2 ->
                                context?.let { it1 -> DialogHelper.showError(it2, it1) }
                            }
                        }
                    }
                }
            }
        }
    }


    private fun onClickSendQuote() {
        binding.btnSendQuote.setOnClickListener {
            val quoteUnit = binding.tvSelectQuoteUnit.text.toString()
            val quoteAmount = binding.tvQuoteAmount.text.toString()
            // Branch order decides which error shows. A valid amount with a non-empty unit sends.
            // Otherwise a bad amount is reported first, and the unit error appears only when the
            // amount parses. For example, "abc" with an empty unit marks only the amount field.
            when {
                // "12.5" parses, while "" and "1,000" give null and fall to the amount error.
                quoteAmount.toDoubleOrNull() != null && quoteUnit.isNotEmpty() -> {
                    updateQuote(quoteUnit, quoteAmount.toDouble())
                }
                quoteAmount.toDoubleOrNull() == null -> {
                    binding.tvQuoteAmount.error = "Quote Amount is empty"
                }
                quoteUnit.isEmpty() -> {
                    binding.tvSelectQuoteUnit.error = "Quote Unit is empty"
                }
            }
        }
    }
}
