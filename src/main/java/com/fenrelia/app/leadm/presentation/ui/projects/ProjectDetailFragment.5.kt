package com.fenrelia.app.leadm.presentation.ui.projects

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.google.android.gms.location.LocationServices
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.ProPaymentGateway
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.presentation.ui.profile.BankAccountDetailsFragment
import com.fenrelia.app.leadm.presentation.ui.profile.ProfileActivity
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProjectDetailBinding
import dialogs.AlertDialogBuilder
import helpers.StringChecks
import util.ConnectionChecker
import java.util.Date

@AndroidEntryPoint
class ProjectDetailFragment : Hilt_ProjectDetailFragment() {
    private lateinit var binding: ProjectDetailBinding
    private lateinit var someActivityResultLauncher: ActivityResultLauncher<Intent>
    private var company: Company? = null
    private var paymentGatewayDetails: ProPaymentGateway? = null
    private var status: String? = null
    private var actionName: String? = null

    companion object {
        /**
         * Held in the companion object, so every instance of this fragment reads and writes the
         * same project, and it outlives any single view. Each handler below reads it at click
         * time, not at bind time.
         */
        private var project: Project? = null
    }

    /**
     * This registers the click listeners. Each handler reads the shared project when the click
     * happens.
     */
    private fun onClick() {
        onClickCallCustomer()
        onClickCancel()
        onClickUpload()
        onClickUpdateStatus()
        onClickBtnAppointment()
        onClickComplete()
        onClickRequestReview()
        onClickCreateEstimate()
        onClickCreateInvoice()
        onClickCreateWorkOrder()
        onClickBtnPaymentRequest()
        onClickLocation()
        onCLickQuoteButton()
        onClickScheduleJobButton()
        onClickBtnMoreAction()
        onClickFollowupSchedule()
        onClickScheduleVisitButton()
    }

    private fun onClickLocation() {
        binding.layoutBottom.disLocation.setOnClickListener {
            // The punch-in location takes priority over the location given in the request. If
            // neither is set, the user gets a toast instead of the map.
            var location = project?.punchinLocation
            if (location?.isNotEmpty() == true) {
                logAnalyticEvent("ACTION_LOCATION")
                checkLocationPermission()
                val mapUri: Uri = Uri.parse("geo:$location")
                val mapIntent = Intent(Intent.ACTION_VIEW, mapUri)
                // With the package set, only Google Maps can handle this geo: URI.
                mapIntent.setPackage("com.google.android.apps.maps")
                startActivity(mapIntent)
            } else {
                location = project?.request?.location
                if (location?.isNotEmpty() == true) {
                    logAnalyticEvent("ACTION_LOCATION")
                    checkLocationPermission()
                    val mapUri: Uri = Uri.parse("geo:$location")
                    val mapIntent = Intent(Intent.ACTION_VIEW, mapUri)
                    mapIntent.setPackage("com.google.android.apps.maps")
                    startActivity(mapIntent)
                } else
                    toast("Job location not updated by professional.")
            }
        }
    }

    private fun onClickCreateWorkOrder() {
        binding.btnCreateWorkOrder.setOnClickListener {
            logAnalyticEvent("ACTION_WORK_ORDER")
            // The also block runs before startActivity, so the static project and company id are
            // already set when WorkOrderActivity starts. finish() then removes the host activity,
            // so Back does not return to this screen.
            startActivity(Intent(activity, WorkOrderActivity::class.java).also { intent ->
                WorkOrderActivity.setProject(project)
                WorkOrderActivity.setCompanyId(project?.companyId)
            })
            requireActivity().finish()
        }
    }

    private fun onClickCreateInvoice() {
        binding.btnCreateInvoice.setOnClickListener {
            logAnalyticEvent("ACTION_INVOICE")
            startActivity(Intent(activity, WorkOrderActivity::class.java).also { intent ->
                WorkOrderActivity.setProject(project)
                WorkOrderActivity.setCompanyId(project?.companyId)
            })
            requireActivity().finish()
        }
    }

    private fun onClickCreateEstimate() {
        binding.btnCreateEstimate.setOnClickListener {
            logAnalyticEvent("ACTION_ESTIMATE")
            startActivity(Intent(activity, EstimateActivity::class.java).also { intent ->
                EstimateActivity.setProject(project)
                EstimateActivity.setCompanyId(project?.companyId)
            })
            requireActivity().finish()
        }
    }

    private fun onClickComplete() {
        binding.btnComplete.setOnClickListener {
            // The dialog is not cancelable, so only Yes or No closes it.
            AlertDialogBuilder(activity!!, R.style.AlertDialogTheme)
                .setMessage("Do you want to complete?")
                .setPositiveButton("Yes") { dialog, _ ->
                    status = "Completed"
                    updateProjectStatus(
                        "Completed",
                    )
                    // After completion, Appointment is the only one of these actions left visible.
                    binding.btnAppointment.visibility = View.VISIBLE
                    binding.btnStartJob.visibility = View.GONE
                    binding.btnComplete.visibility = View.GONE
                    binding.fbSchedule.visibility = View.GONE
                    binding.btnScheduleJob.visibility = View.GONE
                    binding.btnStatus.visibility = View.GONE
                    binding.btnPaymentRequest.visibility = View.GONE
                    binding.btnCancel.visibility = View.GONE
                    dialog.dismiss()
                }
                .setNegativeButton("No") { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable(false).show()
        }
    }

    private fun onClickRequestReview() {
        // This is the top-level btnPaymentRequest, not layoutBottom.btnPaymentRequest. A tap here
        // asks for reviews.
        binding.btnPaymentRequest.setOnClickListener {
            logAnalyticEvent("ACTION_REVIEW")
            // Reviews are requested only when the project has a request and that request has a
            // companyId. Otherwise the click only logs.
            project?.request?.let { project?.request?.companyId?.let { it1 ->
                call4Reviews(it,
                    it1,
                    project?.request?.mobileNumber.toString(), project?.estimateTotalAmount.toString())
            } }
        }
    }

    private fun onClickUploadMedia() {
        binding.ivDocs.setOnClickListener {
            logAnalyticEvent("ACTION_UPLOAD_BOTTOM")
            openGalleryForImage()
            // This runs after the picker launches but before its result arrives, so the result
            // handler sees this project.
            ServiceListFragment.setProj(project)
        }
    }

    private fun onClickUpdateStatus() {
        binding.btnStatus.setOnClickListener {
            logAnalyticEvent("ACTION_UPDATE_STATUS")
            AlertDialog.Builder(context)
                .setSingleChoiceItems(R.array.update_status, 0) { _, i ->
                    when (i) {
                        0 -> {
                            status = Constants.PROJECT_PENDING
                            showAppointmentBtn()
                        }
                        1 -> {
                            status = Constants.PROJECT_INTERESTED
                            showAppointmentBtn()
                        }
                        2 -> {
                            status = Constants.PROJECT_CALL_BACK
                            showAppointmentBtn()
                        }
                        3 -> {
                            // Scheduled (3) and hold (7) only change the pending status and leave
                            // the buttons as they are.
                            status = Constants.PROJECT_SCHEDULED
                        }
                        4 -> {
                            status = Constants.PROJECT_STARTED
                            showStartJobBtn()
                        }
                        5 -> {
                            status = Constants.PROJECT_COMPLETED
                            // Choosing Completed shows Complete and the follow-up button so the
                            // user can confirm it.
                            binding.btnAppointment.visibility = View.GONE
                            binding.btnStartJob.visibility = View.GONE
                            binding.btnComplete.visibility = View.VISIBLE
                            binding.fbSchedule.visibility = View.VISIBLE
                            binding.btnScheduleJob.visibility = View.GONE
                            binding.btnStatus.visibility = View.VISIBLE
                            binding.btnPaymentRequest.visibility = View.GONE
                        }
                        6 -> {
                            // Not interested leaves only the status button, so the choice can
                            // still be changed.
                            status = Constants.PROJECT_NOT_INTERESTED
                            binding.btnAppointment.visibility = View.GONE
                            binding.btnStartJob.visibility = View.GONE
                            binding.btnScheduleJob.visibility = View.GONE
                            binding.btnComplete.visibility = View.GONE
                            binding.fbSchedule.visibility = View.GONE
                            binding.btnStatus.visibility = View.VISIBLE
                            binding.btnPaymentRequest.visibility = View.GONE
                            binding.btnCancel.visibility = View.GONE
                        }
                        7 -> {
                            status = Constants.PROJECT_HOLD
                        }

                    }

                }
                .setPositiveButton("OK") { dialog, _ ->
                    updateProjectStatus(status!!)
                    dialog.dismiss()
                }
                .setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }.create().show()
        }
    }

    private fun showAppointmentBtn() {
        binding.btnStartJob.visibility = View.GONE
        binding.btnAppointment.visibility = View.VISIBLE
        binding.fbSchedule.visibility = View.VISIBLE
    }

    private fun showStartJobBtn() {
        binding.btnStartJob.visibility = View.VISIBLE
        binding.btnAppointment.visibility = View.GONE
        binding.btnPaymentRequest.visibility = View.GONE
        binding.fbSchedule.visibility = View.VISIBLE
    }

    private fun buildQuote() {
        binding.fSubmitQuote.visibility = View.VISIBLE
    }

    private fun onClickSubmitQuote() {
        binding.fSubmitQuote.setOnClickListener {
            quote()
        }
    }

    private fun onClickEdit() {
        binding.tvEdit.setOnClickListener {
            binding.tvQuote.isFocusable = true
        }
    }

    private fun onClickUpload() {
        binding.ivUpload.setOnClickListener {
            logAnalyticEvent("ACTION_UPLOAD_TOP")
            openGalleryForImage()
            ServiceListFragment.setProj(project)
        }

    }

    private fun onClickCancel() {
        binding.btnCancel.setOnClickListener {
            // The project is marked not interested before the customer is notified.
            projectStatusFlow(Constants.PROJECT_NOT_INTERESTED)
            ConnectionChecker.notifyCustomer(project,company)
            logAnalyticEvent("ACTION_CANCEL")
        }
    }

    private fun onClickCallCustomer() {
        binding.layoutClient.ivPhoneCall.setOnClickListener {
            // If the request has no mobile number, the call falls back to the project's own
            // number.
            if (project?.request?.mobileNumber != null) {
                ConnectionChecker.call(requireActivity(), project?.request?.mobileNumber.toString())
                actionName = "ACTION_CALL_CUSTOMER"
                logProjectActions("ACTION_CALL_CUSTOMER")
            }else {
                ConnectionChecker.call(requireActivity(), project?.mobileNumber.toString())
                actionName = "ACTION_CALL_CUSTOMER"
                logProjectActions("ACTION_CALL_CUSTOMER")
            }
        }
    }

    private fun onClickEditEstimate() {
        binding.ivEditEstimate.setOnClickListener {
            logAnalyticEvent("ACTION_EDIT_ESTIMATE_CLICK")
            actionName = Constants.ACTION_EDIT_ESTIMATE_CLICK
            logProjectActions(Constants.ACTION_EDIT_ESTIMATE_CLICK)
            startActivity(Intent(activity, EstimateActivity::class.java).also { intent ->
                EstimateActivity.setProject(project)
                EstimateActivity.setCompanyId(project?.companyId)
            })
            requireActivity().finish()
        }
    }

    private fun onClickFollowupSchedule() {
        binding.fbSchedule.setOnClickListener {
            selectDate(Constants.SET_FOLLOW_UP_DATE,"")
        }
    }

    private fun onClickScheduleVisitButton() {
        binding.btnScheduleJob.setOnClickListener {
            selectDate(Constants.SET_VISIT_DATE,Constants.PROJECT_HOLD)
        }
    }

    private fun onClickScheduleJobButton() {
        binding.btnStartJob.setOnClickListener {
            val intent = Intent(requireActivity(), WorkOrderActivity::class.java)
            WorkOrderActivity.setCompanyId(project?.companyId)
            WorkOrderActivity.setProject(project)
            startActivity(intent)
            requireActivity().finish()
        }
    }

    private fun onCLickQuoteButton() {
        binding.layoutBottom.quotationButton.setOnClickListener {
            QuotationFragment.setProject(project)
            QuotationFragment.setCompany(company)
            // Only the first package is checked. A package group whose first package has a
            // non-null, non-zero cost skips the quotation screen.
            if (project?.request?.packageGroupId !=null && project?.proJobPackageDTOS?.isNotEmpty() == true ) {
                if (project?.proJobPackageDTOS.isNullOrEmpty())
                    return@setOnClickListener
                // a package with a non-zero cost is already priced, so no quotation is built
                if(project?.proJobPackageDTOS!!.get(0).packageCost!=null && project?.proJobPackageDTOS!!.get(0).packageCost!=0.00)
                    return@setOnClickListener
            }
            findNavController().navigate(
                ProjectDetailFragmentDirections.actionProjectDetailFragmentToQuotationFragment(
                    project?.id!!,
                    null
                )
            )
        }
    }

    private fun onClickBtnPaymentRequest() {
        binding.layoutBottom.btnPaymentRequest.setOnClickListener {
            // There are three states. With no gateway record, the user goes to bank-account setup.
            // With a record but no gatewayAccountId, the user sees a verification-pending toast.
            // With both, the payment dialog opens.
            if (paymentGatewayDetails != null) {
                if (paymentGatewayDetails?.gatewayAccountId != null) {
                    val paymentDialog = project?.let { it1 -> PaymentDialog().create().setData(it1) }
                    if (paymentDialog != null) {
                        paymentDialog.show(activity!!.supportFragmentManager, "rechargeDialogue")
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Verification in progress. Once verified you will be able to request for payments.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // The company id and name reach BankAccountDetailsFragment through static setters
                // before ProfileActivity starts. With no company, they are not set.
                company?.let { it ->
                    BankAccountDetailsFragment.setCompanyId(it.id)
                    BankAccountDetailsFragment.setCompanyName(it.name)
                }
                val mIntent = Intent(activity, ProfileActivity::class.java).putExtra(
                    "BANK_ACCOUNT_DETAILS_FRAGMENT",
                    true
                )
                startActivity(mIntent)
            }
        }
    }

    private fun onClickBtnMoreAction() {
        binding.layoutBottom.btnMoreAction.setOnClickListener {
            logAnalyticEvent("ACTION_MORE_ACTIONS")

            AlertDialog.Builder(context)
                .setSingleChoiceItems(R.array.more_actions, 0) { _, i ->
                    when (i) {
                        0 -> logAnalyticEvent("ACTION_QUOTE")
                        1 -> logAnalyticEvent("ACTION_PAYMENT_REQUEST")
                        2 -> reportProject()
                    }

                }
                .setPositiveButton("OK") { dialog, _ ->
                    dialog.dismiss()
                }
                .setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }.create().show()
        }
    }

    private fun onClickBtnAppointment() {
        binding.btnAppointment.setOnClickListener {
            // These locals shadow the fields. Both start empty, so OK does nothing until a row is
            // tapped, because the preselected row does not fire the listener.
            var status = ""
            var selection = ""
            AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle("Schedule")
                .setSingleChoiceItems(R.array.update_appointment, 0) { _, i ->
                when (i) {
                    0 -> {
                        status = "Inspection"
                        selection = "Please Select a date for inspection."
                    }
                    1 -> {
                        status = "Job"
                        selection = "Please select a date for completion."
                    }

                }
            }.setPositiveButton("OK") { dialog, _ ->
                    if (selection.isNotEmpty() && status.isNotEmpty()) {
                        // The dialog stays open when no row has been chosen.
                        selectDate(selection, status)
                        dialog.dismiss()
                    }
                }
                .setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }
                .create().show()
        }
    }

    /**
     * Only a non-null selection that passes isNotZero is applied. The status sent is the fragment
     * field, and the date is always stored as VISIT_DATE.
     */
    private fun selectDateConfirmed(projectDetailFragment: ProjectDetailFragment, it: Long?) {
        if (it != null) {
            if (it.isNotZero()) {
                // The status flow runs before the date update.
                projectStatusFlow( status.toString())
                updateDateProject(
                    projectDetailFragment,
                    it,
                    Constants.VISIT_DATE
                )
            }
        }
    }

    /**
     * The user confirms before the location is read, and the read only starts from OK.
     */
    private fun dialogPunchInLocation() {
        val alert = AlertDialog.Builder(requireContext())
        alert.setMessage("After reaching the site please share your location with the customer!")
        alert.setTitle("Site Location")
        alert.setPositiveButton("OK") { dialog, _ ->
            onGetLocation()
            dialog.dismiss()
        }
        alert.create().show()
    }

    /**
     * The suppression means the location permission must already be granted before this runs.
     * lastLocation is null when no fix is cached, which sends the user to location settings.
     */
    @SuppressLint("MissingPermission")
    fun onGetLocation() {
        val fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(requireContext())
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                if (location == null)
                    Snackbar.make(
                        binding.root,
                        "Location not enabled! Please go to Settings > phone permission > location > allow",
                        Snackbar.LENGTH_LONG
                    )
                        .setAction("Location") {
                            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        }
                        .show()
                else {
                    val latitude = location.latitude.toString()
                    val longitude = location.longitude.toString()
                    // Status is set to started before the punch-in, so that call sees the new
                    // status.
                    status = Constants.PROJECT_STARTED
                    punchInLocation(latitude, longitude)
                }
            }
    }

    private fun openGalleryForImage() {
        val intent = Intent(Intent.ACTION_PICK).apply {
            // This allows picking several images at once. The result goes to
            // someActivityResultLauncher, which must be initialised before any upload tap.
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        intent.type = "image/*"
        someActivityResultLauncher.launch(intent)
    }

    private fun quote() {
        val customAlertDialogBuilder =
            LayoutInflater.from(activity)
                .inflate(R.layout.projects_custom_dialog, null, false)
        val tvQuoteAmount = customAlertDialogBuilder.findViewById<TextInputEditText>(
            R.id.tv_quote_amount
        )
        val units = resources.getStringArray(R.array.quoteUnit)
        val adapter = ArrayAdapter(context!!, android.R.layout.simple_dropdown_item_1line, units)
        val tvSelectQuoteUnit = customAlertDialogBuilder.findViewById<AutoCompleteTextView>(
            R.id.tv_select_quote_unit
        )
        tvSelectQuoteUnit.setText("UNIT")
        tvSelectQuoteUnit.setAdapter(adapter)
        val alertDialog = AlertDialog.Builder(context)
            .setView(customAlertDialogBuilder)
            .setTitle("Send Quotation")
            .setPositiveButton("Send", null)
            .setNegativeButton("Cancel", null)
            .show()
        val negativeButton: Button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        negativeButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.md_theme_dark_surface))
        val positiveButton: Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.setOnClickListener{
            alertDialog.dismiss()
            val unit = tvSelectQuoteUnit.text.toString()
            val quoteAmount = tvQuoteAmount.text.toString().trim()
            if (quoteAmount.isNotEmpty()) {
                updateQuote(unit, quoteAmount.toDouble())
            } else {
                tvQuoteAmount.error = "Quote Amount is empty"
            }
            // The customer message is sent only for a non-empty amount, and only when the
            // request's mobile number passes StringChecks.
            if(quoteAmount.isNotEmpty()) {
                val customerNumber =  project?.request?.mobileNumber.toString()
                if(!StringChecks.isNullOrEmpty(customerNumber)) {
                    val customerName = project?.request?.customerName.toString()
                    val service = project?.request?.service.toString()
                    val body ="Hi *${customerName}* ,\n" +
                            "\n" +
                            "Thank you for connecting with us for service request ${service}\n" +
                            "\n" +
                            "The quote is : *Rs. $quoteAmount* PER ${tvSelectQuoteUnit.text}\n" +
                            "\n" +
                            "Looking forward to serve you.\n" +
                            "\n" +
                            "Sincerely, \n"+
                            company?.name.toString()+ "\n" +
                            "Acme Verified Partner"
                    ConnectionChecker.sendMessage(requireActivity(), customerNumber, body)
                }
            }
        }
    }

    private fun redirectToPlayStore() {
        val packageName = "com.example.partnerapp"
        val uri: Uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun reportProject() {
        // A project can be reported only once. The flag on the project blocks a second report.
        if (project?.reported == true) {
            if (context != null) Toast.makeText(
                context,
                "Job has already been be reported.",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // If there is no creation time, neither the dialog nor the refusal toast is shown.
        if (project?.createdOn != null) {
            val date = Date()
            val lastUpdatedTime = project?.createdOn?.time
            // The difference is in seconds. For example, a job created 2 days ago gives 172800,
            // which is accepted, and 4 days gives 345600, which is refused.
            val timeDiff = (date.time - lastUpdatedTime!!) / 1000
            // reports are accepted only within 3 days (in seconds) of creation
            if (timeDiff <= 259200) {
                val customAlertDialogBuilder = LayoutInflater.from(activity)
                    .inflate(R.layout.dialog_refund_view, null, false)
                val groupRadio = customAlertDialogBuilder.findViewById<RadioGroup>(R.id.groupRadio)
                val reportLinearLayout =
                    customAlertDialogBuilder.findViewById<LinearLayout>(R.id.reportReasonLayout)
                val reason = customAlertDialogBuilder.findViewById<EditText>(R.id.reason)
                val alertDialog = AlertDialog.Builder(context)
                    .setView(customAlertDialogBuilder)
                    .setPositiveButton("Send", null)
                    .setNegativeButton("Cancel", null)
                    .show()
                val negativeButton: Button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                negativeButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.md_theme_dark_surface))
                val positiveButton: Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                positiveButton.setOnClickListener {
                    // This local status shadows the fragment field. If no radio button is checked,
                    // nothing is sent, but the dialog still closes.
                    var status: String? = null
                    when (groupRadio.checkedRadioButtonId) {
                        R.id.locationMismatchBtn -> status = "location"
                        R.id.priceMismatchBtn -> status = "price"
                        R.id.serviceMismatchBtn -> status = "service"
                        R.id.othersMismatchBtn -> status = "others"
                    }
                    val reasonText = customAlertDialogBuilder.findViewById<EditText>(R.id.reason)
                    if (status != null) {
                        sendReportProject(reasonText.text.toString(), status)
                    }
                    alertDialog.dismiss()
                }
                // The free-text reason row is shown only for the "others" choice.
                groupRadio.setOnCheckedChangeListener { _, checkedId ->
                    reportLinearLayout.visibility =
                        if (checkedId == R.id.othersMismatchBtn) View.VISIBLE else View.GONE
                }
                // Send stays disabled until the reason field holds text, and it is disabled again
                // if the text is cleared.
                reason.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        positiveButton.isEnabled = !s.isNullOrEmpty()
                    }
                })
                alertDialog.show()
                // This disables Send after showing, so the dialog opens with Send off until the
                // watcher enables it.
                positiveButton.isEnabled = false
            } else {
                Toast.makeText(
                    context,
                    "Job cannot be reported after 3 days.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
    private fun selectDate( message:String,title:String) {
        val mDatePicker = MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.MaterialCalendarTheme)
            .setTitleText(message)
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .build()
        // Back presses and outside taps do not close the picker.
        mDatePicker.isCancelable = false
        mDatePicker.addOnPositiveButtonClickListener {
            selectDateConfirmed(this, it)
        }
        // Showing it on childFragmentManager ties the picker to this fragment's lifecycle.
        mDatePicker.show(childFragmentManager, "tag")
    }
}
