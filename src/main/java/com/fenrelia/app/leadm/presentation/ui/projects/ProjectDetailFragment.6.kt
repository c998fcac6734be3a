package com.fenrelia.app.leadm.presentation.ui.projects

import android.app.AlertDialog
import android.net.Uri
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.ServiceQuestionAnswer
import com.fenrelia.app.leadm.data.remote.requests.CompanyJobReportRequest
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProjectBottomSheetBinding
import app.binding.ProjectDetailBinding
import decoration.LineItemDividerDecoration
import logging.AppLog
import util.ConnectionChecker
import dialog.DialogHelper
import helpers.StringChecks
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProjectDetailFragment : Hilt_ProjectDetailFragment() {

    private lateinit var binding: ProjectDetailBinding

    private lateinit var dialogHelper: DialogHelper

    private lateinit var menuHost: MenuHost
    private var myMenu: Menu? = null

    private var company: Company? = null

    private var actionName: String? = null

    private var mLineItemAdapter: LineItemLinkAdapter? = null

    private lateinit var serviceQnARecyclerAdapter: ServiceQnARecyclerAdapter

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is started. A result without an intent, such as a cancelled picker,
     * returns early.
     */
    private val someActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data ?: return@registerForActivityResult
            if (context != null) {
                Toast.makeText(context, "Image upload in Progress....", Toast.LENGTH_LONG).show()
            }
            dialogHelper.showProgressDialog(context, "Loading....", false)
            try {
                val imageUris = ArrayList<Uri>()
                val imageFiles = ArrayList<File>()
                lifecycleScope.launch {
                    // Collect the picked images, either several (clip data) or a single one
                    val clipData = data.clipData
                    // With multiple selection the picks arrive as clip data; a single pick arrives
                    // only in data.data.
                    if (clipData != null) {
                        for (index in 0 until clipData.itemCount) {
                            imageUris.add(clipData.getItemAt(index).uri)
                        }
                    } else {
                        data.data?.let { imageUris.add(it) }
                    }
                    // URIs whose path is null are dropped, so imageFiles can be shorter than
                    // imageUris. Both lists are filled inside the coroutine, after this callback
                    // has returned.
                    imageUris.mapNotNullTo(imageFiles) { uri -> uri.path?.let { File(it) } }
                }
            } catch (e: IOException) {
                AppLog.error("Failed to read picture data!")
                e.printStackTrace()
            }
        }

    private fun selectDate() {
        val datePicker = MaterialDatePicker.Builder.datePicker().build()
        datePicker.addOnPositiveButtonClickListener { selection ->
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.timeInMillis = selection
            val selectedDate = SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(calendar.time)
            if (context != null) {
                Toast.makeText(context, selectedDate, Toast.LENGTH_LONG).show()
            }
        }
        datePicker.show(childFragmentManager, null)
    }

    private fun startWhatsAppConversation() {
        // The request's number is preferred over the project's own. If both are null, toString()
        // yields the text "null", and that is what the availability check receives.
        val mobileNumber =
            (project?.request?.mobileNumber ?: project?.mobileNumber).toString()
        if (!StringChecks.isUnavailable(mobileNumber)) {
            val whatsAppMessage: String = getString(R.string.hi)
            ConnectionChecker.sendWhatsapp(requireActivity(), mobileNumber, whatsAppMessage)
            actionName = "ACTION_WHATSAPP_CUSTOMER"
            logProjectActions(actionName!!)
        }

        //Update ProjectStatus
        if (project?.status.equals("Open")) {
            updateProjectStatus("Followup")
        }

    }

    private fun sendPaymentRequest() {
        val quotationDialog =
            LayoutInflater.from(activity)
                .inflate(R.layout.projects_custom_dialog, null, false)

        val quoteAmountEditText =
            quotationDialog.findViewById<TextInputEditText>(R.id.tv_quote_amount)

        val myQuoteUnit = resources.getStringArray(R.array.quoteUnit)
        val arrayAdapter =
            ArrayAdapter(context!!, android.R.layout.simple_dropdown_item_1line, myQuoteUnit)
        val unitEditText = quotationDialog.findViewById<AutoCompleteTextView>(R.id.tv_select_quote_unit)
        unitEditText.setText("UNIT")
        unitEditText.setAdapter(arrayAdapter)

        val alertDialog =
            AlertDialog.Builder(
                context
            )
                .setView(quotationDialog)
                .setTitle("Send Quotation")
                .setPositiveButton("Send", null)
                .setNegativeButton("Cancel", null)
                .show()

        // getButton only returns the buttons once show() has run, so these lookups must follow it.
        val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.md_theme_dark_surface
                )
            )
        // The positive listener is attached here rather than in the builder, so this click handler
        // controls dismissal itself.
        positiveButton.setOnClickListener {
            alertDialog.dismiss()
            val qUnit: String = unitEditText.text.toString()
            val qAmount: String = quoteAmountEditText.text.toString().trim()
            if (qAmount.isEmpty()) {
                quoteAmountEditText.error = "Quote Amount is empty"
            } else {
                // Update Quote
                updateQuote(qUnit, qAmount.toDouble())
            }
            // The quote is only messaged when an amount was entered. Unlike the call and chat
            // actions, only the request's number is used, with no fallback to the project's
            // number.
            if (qAmount.isNotEmpty()) {
                val mobileNumber =
                    project?.request?.mobileNumber.toString()
                if (!StringChecks.isUnavailable(mobileNumber)) {
                    // Send Quote
                    val requestedPaymentMessage =
                        "Hi *" + project?.request?.customerName + "* ," +
                                "\n\nThank you for connecting with us for service request " + project?.request?.service +
                                "\n\nThe quote is : *Rs. " + qAmount + "* PER " + unitEditText.text +
                                "\n\nLooking forward to serve you." +
                                "\n\nSincerely, \n" + company?.name + "\nCorvane Verified Partner"

                    ConnectionChecker.sendWhatsapp(requireActivity(), mobileNumber, requestedPaymentMessage)
                }
            }

        }

    }

    private fun sendReportProject(message: String, reportType: String) {
        val companyJobReportRequest = CompanyJobReportRequest()
        companyJobReportRequest.reportType = reportType
        companyJobReportRequest.message = message

        // With a null project id no request is made, but the observer is still attached.
        project?.id?.let {
            projectViewModel.reportProject(it.toLong(), companyJobReportRequest)
        }
        observeReportedProject()
    }

    private fun sendReviewRequest() {
        //JobId
        project?.id?.let {
            projectViewModel.sendReviewRequest(it.toLong())
        }
        observeSentReviewRequest()
    }

    private fun setData(qAnswers: MutableList<ServiceQuestionAnswer>?) {
        // A null or empty list leaves the previously shown answers in place.
        qAnswers?.let {
            if (it.isNotEmpty()) {
                serviceQnARecyclerAdapter.clear()
                serviceQnARecyclerAdapter.addAll(it)
                serviceQnARecyclerAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun setMenu() {
        // Bound to the view lifecycle at RESUMED, so the items show only while resumed and the
        // provider is removed when the view is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.call_whatsapp_menu, menu)
                myMenu = menu
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Validate and handle the selected menu item
                return when (menuItem.itemId) {
                    R.id.callMenu -> {
                        // The request's number is used when present. Otherwise the project's
                        // number is dialled without an availability check, possibly as the text
                        // "null".
                        if (project?.request != null) {
                            val mobileNumber = project?.request?.mobileNumber
                            if (mobileNumber != null) {
                                ConnectionChecker.dialNumber(
                                    requireActivity(),
                                    project?.request?.mobileNumber.toString()
                                )
                                actionName = "ACTION_CALL_CUSTOMER"
                                logProjectActions(actionName!!)
                                return true
                            }
                        }
                        ConnectionChecker.dialNumber(requireActivity(), project?.mobileNumber.toString())
                        actionName = "ACTION_CALL_CUSTOMER"
                        logProjectActions(actionName!!)
                        true
                    }
                    R.id.whatsappMenu -> {
                        // This mirrors startWhatsAppConversation: request number first, then the
                        // project's number, then a status move from Open to Followup.
                        val mobileNumber =
                            (project?.request?.mobileNumber ?: project?.mobileNumber).toString()
                        if (!StringChecks.isUnavailable(mobileNumber)) {
                            val whatsAppMessage: String = getString(R.string.hi)
                            ConnectionChecker.sendWhatsapp(requireActivity(), mobileNumber, whatsAppMessage)
                            actionName = "ACTION_WHATSAPP_CUSTOMER"
                            logProjectActions(actionName!!)
                        }

                        //Update ProjectStatus
                        if (project?.status.equals("Open")) {
                            updateProjectStatus("Followup")
                        }
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun setupLineItemRecyclerView() {
        binding.apply {
            // Fixed size lets item changes skip re-measuring the list itself.
            recyclerView.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = RecyclerView.VERTICAL
            recyclerView.addItemDecoration(LineItemDividerDecoration(context))
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = mLineItemAdapter

        }
    }

    private fun showBottomSheetDialog() {
        val bottomSheetDialog =
            BottomSheetDialog(context!!, R.style.BottomSheetDialog)

        val bottomSheetBinding : ProjectBottomSheetBinding = ProjectBottomSheetBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(bottomSheetBinding.root)

        // Reporting is offered only for paid leads that are still Open or in Followup.
        if (project?.leadType.equals("PAID_LEAD")) {
            if (project?.status.equals("Open")) {
                bottomSheetBinding.btnReport.visibility = View.VISIBLE
            } else if (project?.status.equals("Followup")) {
                bottomSheetBinding.btnReport.visibility = View.VISIBLE
            } else {
                bottomSheetBinding.btnReport.visibility = View.GONE
            }
        } else {
            bottomSheetBinding.btnReport.visibility = View.GONE
        }
        // Upload is offered only once the project is Completed.
        if (!project?.status.equals("Completed")) {
            bottomSheetBinding.btnUpload.visibility = View.GONE
        }
        // Always hidden here, whatever the project state.
        bottomSheetBinding.btnRequestedPayments.visibility = View.GONE

        bottomSheetDialog.show()
        // Each button closes the sheet before starting its action, so the sheet never stays over
        // the next screen or dialog.
        bottomSheetBinding.btnCancel.setOnClickListener {
            bottomSheetDialog.cancel()
            dialogCancel()
        }
        bottomSheetBinding.btnUpload.setOnClickListener {
            bottomSheetDialog.cancel()
            openGalleryForImage()
        }

        bottomSheetBinding.btnReport.setOnClickListener {
            bottomSheetDialog.cancel()
            reportProject()
        }

        bottomSheetBinding.btnRequestedPayments.setOnClickListener {
            bottomSheetDialog.cancel()
            // These are shared static fields that the destination reads. They must be set before
            // navigate() and stay set until the destination uses them.
            RequestedPaymentFragment.jobId = jobId
            RequestedPaymentFragment.project = project
            findNavController()
                .navigate(R.id.requestedPaymentFragment)
        }
    }

}
