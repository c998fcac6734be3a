/*
 * Shows one job or lead and lets the user act on it: call or message the customer, send a quote,
 * schedule, cancel, complete, report, upload images, request payment, or open the job in the
 * external app. onResume loads the company and the job by the companion's jobId. Each request goes
 * to a view model, and an observe method routes its result to a handler in the companion, which
 * updates the views and the shared project. fillData redraws the screen from a Project and runs
 * again after quote and schedule updates. The companion holds the project, job id, external
 * credentials and payment flag, and onDestroy clears them.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProjectBottomSheetBinding
import app.binding.ProjectDetailBinding
import app.model.ApiErrorResponse
import app.model.JobResponse
import app.model.PaymentResponse
import callbacks.ConnectionCallback
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.fenrelia.app.leadm.data.remote.model.ProPaymentGateway
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.data.remote.model.ServiceQuestionAnswer
import com.fenrelia.app.leadm.data.remote.requests.CompanyJobReportRequest
import com.fenrelia.app.leadm.data.remote.requests.Crm
import com.fenrelia.app.leadm.data.remote.requests.ExternalProjectForm
import com.fenrelia.app.leadm.presentation.ui.estimate.EstimateActivity
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.WorkbellAuthActivity
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.WorkbellVerifyOtpSigninFragment
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import com.fenrelia.app.leadm.presentation.ui.profile.BankAccountDetailsFragment
import com.fenrelia.app.leadm.presentation.ui.profile.ProfileActivity
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import decoration.LineItemDividerDecoration
import dialog.DialogHelper
import dialogs.AlertDialogBuilder
import helpers.StringChecks
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.launch
import logging.AppLog
import model.ProConfigResponse
import util.ConnectionChecker
import util.DateFormatHelper
import util.Resource
import util.ResourceEvent
import util.ResourceStatus

/**
 * Lifecycle order matters here. onCreate prepares the menu host, dialog helper and line item
 * adapter before any view exists. onCreateView builds the binding and both lists. onViewCreated
 * registers the menu and click listeners on that view. onResume fetches the company and project
 * each time the screen comes back.
 */
@AndroidEntryPoint
class ProjectDetailFragment :
    Hilt_ProjectDetailFragment(R.layout.fragment_project_details) {

    /**
     * Assigned in onCreateView. Every click listener and companion handler reaches the views
     * through it, and the handlers only fire from observers bound to viewLifecycleOwner.
     */
    lateinit var binding: ProjectDetailBinding
    /**
     * Filled by handlePaymentsResult. handlePaymentRequestButtonClick branches on it: null opens
     * bank details, a gateway without an account id shows the verification toast, and otherwise
     * the payment dialog opens.
     */
    private var paymentGatewayDetails: ProPaymentGateway? = null
    /**
     * Id of this job in the external app. It is taken from project.externalProjectId, or from the
     * message of the create-external-project response, and navigateToWorkbell passes it as the
     * workbellProjectId extra.
     */
    private var jobExternalProjectId: String? = null
    /**
     * Name of the last customer action sent through logProjectActions.
     * handleLogProjectActionResult checks it so that only a logged call moves an Open project to
     * Followup.
     */
    private var actionName: String? = null
    /**
     * Captured in onCreateMenu. It is null until the options menu is created, so the safe calls in
     * fillData and dialogCancel simply skip menu item changes before then.
     */
    private var myMenu: Menu? = null
    /**
     * Set by fillData from the project, or from its request when a request exists.
     * uploadProjectImages sends nothing while it is null.
     */
    private var serviceId: Long? = null
    /**
     * Set by handleCompany from the company loaded by the session manager. Its id drives gateway
     * lookups and image uploads, and its name ends the quote messages.
     */
    private var company: Company? = null
    /**
     * Status picked in the update, cancel or complete dialogs, or set by onGetLocation.
     * selectDateConfirmed and punchInLocation send it only when it is non-null. The update
     * dialog's OK forces it non-null, which holds because the click listener assigns it before the
     * dialog shows.
     */
    private var status: String? = null

    private lateinit var dialogHelper: DialogHelper
    private lateinit var menuHost: MenuHost
    /**
     * Registered as a field initializer, because registerForActivityResult has to be called before
     * the fragment is created. It receives the picker result started by openGalleryForImage. A
     * result without data returns at once, before any toast or loading dialog.
     */
    private val someActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data ?: return@registerForActivityResult
            if (context != null) {
                Toast.makeText(context, "Image upload in Progress....", Toast.LENGTH_LONG).show()
            }
            // The loading dialog opens before the copy and is closed inside the coroutine once
            // every URI has been tried.
            dialogHelper.showLoading(context, "Loading....", false)
            try {
                val imageUris = ArrayList<Uri>()
                val imageFiles = ArrayList<File>()
                // The coroutine runs in lifecycleScope, so it is cancelled when the fragment is
                // destroyed, and requireContext inside it assumes the fragment is still attached.
                lifecycleScope.launch {
                    // Collect the picked images, either several (clip data) or a single one
                    val clipData = data.clipData
                    // With three images picked, itemCount is 3, indexes 0 to 2 are read, and
                    // data.data is not consulted at all.
                    if (clipData != null) {
                        for (index in 0 until clipData.itemCount) {
                            imageUris.add(clipData.getItemAt(index).uri)
                        }
                    } else {
                        data.data?.let { imageUris.add(it) }
                    }
                    // Each picked image is copied into the cache, since a content URI is no file path.
                    // URIs that cannot be read are dropped, so imageFiles can be shorter than imageUris.
                    imageUris.mapNotNullTo(imageFiles) { uri ->
                        requireContext().contentResolver.openInputStream(uri)?.use { input ->
                            File.createTempFile("upload", ".jpg", requireContext().cacheDir).also { it.outputStream().use { out -> input.copyTo(out) } }
                        }
                    }
                    // The upload is started only after every copy is done. Its own progress and
                    // result are shown by handleUploadedImages through observeUploadedImages.
                    dialogHelper.hideLoading()
                    uploadProjectImages(imageFiles)
                }
            } catch (e: IOException) {
                AppLog.error("Failed to read picture data!")
                e.printStackTrace()
            }
        }
    /**
     * Created in onCreate with an empty list and a click listener that does nothing. fillData
     * clears it and refills it from the cart's line items.
     */
    private var mLineItemAdapter: LineItemLinkAdapter? = null
    /**
     * Created in onCreateView for the answers list. setData replaces its rows with the first
     * package's answers.
     */
    private lateinit var serviceQnARecyclerAdapter: ServiceQnARecyclerAdapter

    /**
     * These values outlive any single fragment instance and are also set or read by other screens.
     * The handlers below take the fragment as a parameter because they do not run on an instance.
     */
    companion object {
        /**
         * The project on screen. It is replaced on each successful load and changed in place by
         * the status, quote, report, schedule and punch-in code. fillData and every action read it
         * from here.
         */
        var project: Project? = null
        /**
         * Exposed to Java callers as a plain static field. getProject requests nothing while it is
         * null, and the requested payments screen receives it from showBottomSheetDialog.
         */
        @JvmField var jobId: Long? = null
        /**
         * Filled from the pro config response. onCreateView fetches the config only when both
         * credentials are null.
         */
        var workbellAccountId: String? = null
        /**
         * createExternalProject treats a null token as not signed in. In that case it shows a
         * toast and opens the login screen instead of creating anything.
         */
        var workbellAuthToken: String? = null
        /**
         * Set to true only when the gateway has an account id and status "ACTIVE".
         * showBottomSheetDialog shows Requested payments only when it is true, and only onDestroy
         * sets it back to false.
         */
        var isPaymentMenuVisible: Boolean? = false

        /** SchedulesListFragment hands the job to open through here. */
        fun setJobId(id: Long?) {
            jobId = id
        }

        /**
         * Stores the company on the fragment, even when it is null. When it has an id, this also
         * requests the payment gateway details and observes them, so each company delivery starts
         * another gateway request.
         */
        private fun handleCompany(f: ProjectDetailFragment, company: Company?) {
            f.company = company

            company?.id?.let {
                f.paymentViewModel.getPaymentGatewayDetails(it)
                f.observePaymentsData()
            }
        }

        private fun handleProjectResult(f: ProjectDetailFragment, resultEvent: ResourceEvent<*>) {
            // Nothing to handle returns at once. The cast then expects a Resource, and a different
            // type fails here.
            val resource = resultEvent.getContentIfNotHandled() as Resource<*>? ?: return
            // LOADING hides the content behind the spinner and also opens the loading dialog.
            // SUCCESS and ERROR both close that dialog and show the content again.
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    f.binding.progressBar.visibility = View.VISIBLE
                    f.binding.contentLayout.visibility = View.GONE
                    f.dialogHelper.showLoading(f.context, "loading...", true)
                }

                ResourceStatus.SUCCESS -> {
                    f.dialogHelper.hideLoading()
                    f.binding.progressBar.visibility = View.GONE
                    f.binding.contentLayout.visibility = View.VISIBLE
                    // A success without a body sets the shared project to null. Later actions then
                    // find no project id and send nothing.
                    val data = resource.data as JobResponse?
                    project = data?.project

                    // The new project is stored first, so the company lookup and fillData both
                    // read this job's ids and fields.
                    f.getCompanyFromDb()
                    project?.let { f.fillData(it) }

                    // The config is looked up by the project's company id, or else by its
                    // request's. With neither, no config is fetched and the credentials keep their
                    // earlier values.
                    if (project?.companyId != null) {
                        f.getProConfigByProId(project?.companyId!!)
                    } else if (project?.request?.companyId != null) {
                        f.getProConfigByProId(project?.request?.companyId!!)
                    }
                }

                ResourceStatus.ERROR -> {
                    f.dialogHelper.hideLoading()
                    f.binding.progressBar.visibility = View.GONE
                    f.binding.contentLayout.visibility = View.VISIBLE
                    AppLog.error("error...")
                    AppLog.error(resource.message)
                    // The error body is read from the response data. When it is absent, only the
                    // two log lines are written.
                    val apiError = (resource.data as JobResponse?)?.error
                    apiError?.let { error -> f.context?.let { f.dialogHelper.showError(error, it) } }
                }

                else -> {}
            }
        }

        /**
         * Turns the gateway lookup into state. It stores the gateway, hides the report block in
         * one case, and sets the payment flag that the bottom sheet reads.
         */
        private fun handlePaymentsResult(f: ProjectDetailFragment, resultEvent: ResourceEvent<*>) {
            val resource = resultEvent.getContentIfNotHandled() as Resource<*>? ?: return
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    f.binding.progressBar.visibility = View.VISIBLE
                    f.binding.contentLayout.visibility = View.GONE
                }
                ResourceStatus.SUCCESS -> {
                    f.binding.progressBar.visibility = View.GONE
                    f.binding.contentLayout.visibility = View.VISIBLE
                    val data = resource.data as PaymentResponse?
                    f.paymentGatewayDetails = data?.paymentGateway
                    val gateway = data?.paymentGateway
                    if (gateway != null) {
                        // When a gateway exists, a reported project that is not Cancelled has its
                        // report block hidden. fillData shows that block again on its next run,
                        // since it checks only project.reported.
                        if (project?.reported == true && !project?.status.equals("Cancelled")) {
                            f.binding.reportLayout.visibility = View.GONE
                        }
                        // For example, an account id with status "ACTIVE" sets the flag. A null
                        // account id or any other status leaves the flag as it was, and never
                        // clears it.
                        if (gateway.gatewayAccountId != null && "ACTIVE" == gateway.status) {
                            isPaymentMenuVisible = true
                        }
                    }
                    // A non-empty message triggers another gateway details request for the company
                    if (!data?.message.isNullOrEmpty()) {
                        f.company?.id?.let { f.paymentViewModel.getPaymentGatewayDetails(it) }
                    }
                }
                ResourceStatus.ERROR -> {
                    f.binding.progressBar.visibility = View.GONE
                    f.binding.contentLayout.visibility = View.VISIBLE
                    AppLog.error("error...")
                    val apiError = (resource.data as PaymentResponse?)?.error
                    apiError?.let { error -> f.context?.let { f.dialogHelper.showError(error, it) } }
                }
                else -> {}
            }
        }

        /**
         * The external project id arrives in the success body's message field. An empty or null
         * message is taken to mean there is no id and the user must sign in.
         */
        private fun handleExternalProjectResult(
            f: ProjectDetailFragment,
            actionName: String,
            resultEvent: ResourceEvent<*>
        ) {
            val resource = resultEvent.getContentIfNotHandled() as Resource<*>? ?: return
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    f.binding.progressBar.visibility = View.VISIBLE
                    f.binding.contentLayout.visibility = View.GONE
                    AppLog.info("loading...")
                }
                ResourceStatus.SUCCESS -> {
                    AppLog.info("success")
                    f.binding.progressBar.visibility = View.GONE
                    val data = resource.data as ApiErrorResponse?
                    if (data?.message.isNullOrEmpty()) {
                        Toast.makeText(
                            f.context,
                            "Please Login to Workbell and try again!",
                            Toast.LENGTH_LONG
                        ).show()
                        f.navigateToWorkbellLogin()
                    } else {
                        f.jobExternalProjectId = data?.message
                        f.navigateToWorkbell(actionName)
                    }
                }
                ResourceStatus.ERROR -> {
                    f.binding.progressBar.visibility = View.GONE
                    // On error both the spinner and the content are hidden, unlike the project and
                    // payment handlers, which show the content again.
                    f.binding.contentLayout.visibility = View.GONE
                    AppLog.error("error...")
                    AppLog.error(resource.message)
                    val apiError = (resource.data as ApiErrorResponse?)?.error
                    apiError?.let { error -> f.context?.let { f.dialogHelper.showError(error, it) } }
                }
                else -> {}
            }
        }

        /**
         * Copies the CRM id and key from the config into the companion. A response without a
         * config leaves the stored credentials unchanged.
         */
        private fun handleProConfigResult(
            f: ProjectDetailFragment,
            resultEvent: ResourceEvent<*>
        ) {
            val resource = resultEvent.getContentIfNotHandled() as Resource<*>? ?: return
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    f.binding.progressBar.visibility = View.VISIBLE
                    // Loading shows the spinner here without hiding the content.
                    AppLog.info("loading...")
                }
                ResourceStatus.SUCCESS -> {
                    AppLog.info("success")
                    f.binding.progressBar.visibility = View.GONE
                    val data = resource.data as ProConfigResponse?
                    val proConfig = data?.config
                    proConfig?.let {
                        workbellAccountId = it.crmValue?.crmId
                        workbellAuthToken = it.crmValue?.crmAuthKey
                    }
                }
                ResourceStatus.ERROR -> {
                    f.binding.progressBar.visibility = View.GONE
                    f.binding.contentLayout.visibility = View.GONE
                    AppLog.error("error...")
                    AppLog.error(resource.message)
                    val apiError = (resource.data as ProConfigResponse?)?.error
                    apiError?.let { error -> f.context?.let { f.dialogHelper.showError(error, it) } }
                }
                else -> {}
            }
        }

        /**
         * Only a logged call on an Open project changes the status, to Followup. The WhatsApp
         * actions move Open to Followup directly in their click code instead.
         */
        private fun handleLogProjectActionResult(
            f: ProjectDetailFragment,
            resultEvent: ResourceEvent<*>
        ) {
            val resource = resultEvent.getContentIfNotHandled() as Resource<*>? ?: return
            when (resource.status) {
                // Loading only writes a log line here. Logging an action never shows a spinner.
                ResourceStatus.LOADING -> AppLog.info("loading...")
                ResourceStatus.SUCCESS -> {
                    AppLog.info("success")
                    if ("ACTION_CALL_CUSTOMER" == f.actionName && project?.status.equals("Open")) {
                        f.updateProjectStatus("Followup")
                    }
                }
                ResourceStatus.ERROR -> {
                    AppLog.error("error...")
                    AppLog.error(resource.message)
                    val apiError = (resource.data as ApiErrorResponse?)?.error
                    apiError?.let { error -> f.context?.let { f.dialogHelper.showError(error, it) } }
                }
                else -> {}
            }
        }

        private fun handleReportedProject(fragment : ProjectDetailFragment, event: ResourceEvent<*>){
            // Null or already handled content is ignored. Content that is not a Resource throws
            // ClassCastException here instead of being skipped.
            val content = event.getContentIfNotHandled() as Resource<*>?
            content?.let {
                when (it.status) {
                    ResourceStatus.LOADING -> {
                        fragment.binding.progressBar.visibility = View.VISIBLE
                        fragment.binding.contentLayout.visibility = View.GONE
                        AppLog.info("loading...")
                    }
                    ResourceStatus.SUCCESS -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE

                        if (fragment.context != null) {
                            Toast.makeText(
                                fragment.context,
                                "Thanks for reporting lead. We will take a required action",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        // The local flag makes reportProject refuse a second report and makes
                        // fillData show the report block. All action buttons are hidden right
                        // away.
                        project?.reported = true
                        fragment.binding.callButton.visibility = View.GONE
                        fragment.binding.messageButton.visibility = View.GONE
                        fragment.binding.emailButton.visibility = View.GONE
                        fragment.binding.scheduleButton.visibility = View.GONE
                        fragment.binding.statusButton.visibility = View.GONE
                        fragment.binding.reportButton.visibility = View.GONE
                        fragment.binding.reviewButton.visibility = View.GONE
                        fragment.binding.uploadButton.visibility = View.GONE
                        fragment.binding.directionButton.visibility = View.GONE
                        // A reported lead is then cancelled unless it already is. That status
                        // request is observed by handleProjectStatus like any other.
                        if (!project?.status.equals("Cancelled")) {
                            fragment.updateProjectStatus("Cancelled")
                        }
                    }
                    ResourceStatus.ERROR -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE
                        AppLog.error("error...")
                        AppLog.error(it.message)
                        (it.data as ApiErrorResponse?)?.error?.let {
                            fragment.context?.let {
                                context -> fragment.dialogHelper.showError(it, context)
                            }
                        }
                    }
                }
            }
        }

        /**
         * On success this only shows a toast and writes a log line. No project field changes.
         */
        private fun handleSentReviewRequest(fragment : ProjectDetailFragment, event: ResourceEvent<*>){
            val content = event.getContentIfNotHandled() as Resource<*>?
            content?.let {
                when (it.status) {
                    ResourceStatus.LOADING -> {
                        fragment.binding.progressBar.visibility = View.VISIBLE
                        fragment.binding.contentLayout.visibility = View.GONE
                        AppLog.info("loading...")
                    }
                    ResourceStatus.SUCCESS -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE

                        if (fragment.context != null) {
                            Toast.makeText(
                                fragment.context,
                                "We have sent review request to a customer",
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        AppLog.info("success")
                    }
                    ResourceStatus.ERROR -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE
                        AppLog.error("error...")
                        AppLog.error(it.message)
                        (it.data as ApiErrorResponse?)?.error?.let {
                            fragment.context?.let {
                                    context -> fragment.dialogHelper.showError(it, context)
                            }
                        }
                    }
                }
            }
        }

        /**
         * The connection type and date passed in are the values that were sent, bound by
         * observeScheduleDate. The response itself only supplies a message.
         */
        private fun handleScheduleDate(fragment : ProjectDetailFragment, connectionType : String, scheduledDate : String, event: ResourceEvent<*>){
            val content = event.getContentIfNotHandled() as Resource<*>?
            content?.let {
                when (it.status) {
                    ResourceStatus.LOADING -> {
                        fragment.binding.progressBar.visibility = View.VISIBLE
                        fragment.binding.contentLayout.visibility = View.GONE
                        AppLog.info("loading...")
                    }
                    ResourceStatus.SUCCESS -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE

                        if (fragment.context != null) {
                            Toast.makeText(
                                fragment.context,
                                "Thanks, schedule Date has been updated",
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        // fillData runs just below and rewrites statusText from project.status, so
                        // the text left on screen is "Scheduled", or the report text for a
                        // resolved report.
                        fragment.binding.statusText.text = (it.data as ApiErrorResponse?)?.message

                        project?.status = "Scheduled"
                        project?.connectionType = connectionType
                        // The round trip is as follows: updateDateProject formatted the day as
                        // yyyy-MM-dd in UTC, and DateFormatHelper turns that string back into the
                        // project's date for display.
                        project?.scheduleDate = DateFormatHelper.parse(scheduledDate)

                        project?.let { fragment.fillData(it) }


                        AppLog.info("success")
                    }
                    ResourceStatus.ERROR -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE
                        AppLog.error("error...")
                        AppLog.error(it.message)
                        (it.data as ApiErrorResponse?)?.error?.let {
                            fragment.context?.let {
                                    context -> fragment.dialogHelper.showError(it, context)
                            }
                        }
                    }
                }
            }
        }


        /**
         * The amount and unit are the values that were sent, bound by observeQuotation. For
         * example, 1500.0 per "UNIT" stores both, redraws the screen, and then moves an Open
         * project to Followup.
         */
        private fun handleQuotation(fragment : ProjectDetailFragment, quoteAmount : Double, quoteUnit : String, event: ResourceEvent<*>){

            val content = event.getContentIfNotHandled() as Resource<*>?
            content?.let {
                when (it.status) {
                    ResourceStatus.LOADING -> {
                        fragment.binding.progressBar.visibility = View.VISIBLE
                        fragment.binding.contentLayout.visibility = View.GONE
                        AppLog.info("loading...")
                    }
                    ResourceStatus.SUCCESS -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE
                        project?.quoteAmount = quoteAmount
                        project?.quoteUnit = quoteUnit
                        // This sets the label of quoteButton. fillData separately relabels
                        // sendQuoteButton as Resend Quote whenever quoteAmount is set.
                        fragment.binding.quoteButton.text = "Resend Quote"
                        project?.let { fragment.fillData(it) }
                        if (fragment.context != null) {
                            Toast.makeText(fragment.context, "Thanks, quote data has been updated", Toast.LENGTH_LONG).show()
                        }
                        // The status request runs after the redraw. The new status appears when
                        // handleProjectStatus writes the response message into statusText.
                        if (project?.status.equals("Open")) {
                            fragment.updateProjectStatus("Followup")
                        }
                        AppLog.info("success")

                    }
                    ResourceStatus.ERROR -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE
                        AppLog.error("error...")
                        AppLog.error(it.message)
                        (it.data as ApiErrorResponse?)?.error?.let {
                            fragment.context?.let {
                                    context -> fragment.dialogHelper.showError(it, context)
                            }
                        }
                    }
                }
            }
        }

        /**
         * The status passed in is the one that was sent. It is written into the shared project
         * only on success, so a failed update leaves the local status unchanged.
         */
        private fun handleProjectStatus(fragment : ProjectDetailFragment, status : String, event: ResourceEvent<*>){
            val content = event.getContentIfNotHandled() as Resource<*>?
            content?.let {
                when (it.status) {
                    ResourceStatus.LOADING -> {
                        fragment.binding.progressBar.visibility = View.VISIBLE
                        fragment.binding.contentLayout.visibility = View.GONE
                        AppLog.info("loading...")
                    }
                    ResourceStatus.SUCCESS -> {
                        //handle the data and display it
                        //Update the user interface here
                        AppLog.info("success")
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE

                        val rMessage = it.data as ApiErrorResponse?

                        fragment.binding.statusText.text = rMessage?.message

                        project?.status = status
                        if (fragment.context != null) {
                            Toast.makeText(
                                fragment.context,
                                "Project status updated successful ",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        // The completion dialog depends on the response message being exactly
                        // "Completed", not on the status that was sent.
                        if(rMessage?.message.equals("Completed")){
                            fragment.dialogComplete()
                        }

                    }
                    ResourceStatus.ERROR -> {
                        //Display an error message
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE
                        AppLog.error("error...")
                        AppLog.error(it.message)
                        (it.data as ApiErrorResponse?)?.error?.let {
                            fragment.context?.let {
                                    context -> fragment.dialogHelper.showError(it, context)
                            }
                        }
                    }
                }
            }
        }
        /**
         * On success this only shows a toast and writes a log line. No project or view data is
         * refreshed.
         */
        private fun handleUploadedImages(fragment : ProjectDetailFragment, event: ResourceEvent<*>){
            val content = event.getContentIfNotHandled() as Resource<*>?
            content?.let {
                when (it.status) {
                    ResourceStatus.LOADING -> {
                        fragment.binding.progressBar.visibility = View.VISIBLE
                        fragment.binding.contentLayout.visibility = View.GONE
                        AppLog.info("loading...")
                    }
                    ResourceStatus.SUCCESS -> {
                        //handle the data and display it
                        //Update the user interface here
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE
                        if (fragment.context != null) {
                            Toast.makeText(
                                fragment.context,
                                "Images has been uploaded successfully.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        AppLog.info("success")
                    }
                    ResourceStatus.ERROR -> {
                        //Display an error message
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE
                        AppLog.error("error...")
                        AppLog.error(it.message)
                        (it.data as ApiErrorResponse?)?.error?.let {
                            fragment.context?.let {
                                    context -> fragment.dialogHelper.showError(it, context)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * A stored token is the only sign-in test. An existing external id skips creation and opens
     * the app directly. Otherwise a form built from the project is sent for the project's company,
     * and the observed result either opens the app or the login screen.
     */
    private fun createExternalProject(action: String) {
        if (workbellAuthToken != null) {
            if (project?.externalProjectId != null) {
                jobExternalProjectId = project?.externalProjectId
                navigateToWorkbell(action)
            } else {
                // Name, number, address and coordinates come from the project's own fields, not
                // from its request. The CRM block carries the stored account id and token.
                val form = ExternalProjectForm()
                form.apply {
                    title = project?.serviceName
                    description = project?.message
                    leadSource = "FENRELIA"
                    clientName = project?.customerName
                    mobileNumber = project?.mobileNumber
                    address1 = project?.location
                    lat = project?.lat
                    lng = project?.lng
                    fenreLiaJobId = project?.id
                    city = project?.cityName
                    crmValue = Crm().apply {
                        crmId = workbellAccountId
                        crmAuthKey = workbellAuthToken
                    }
                }
                // This requires a project with a company id, or the !! throws
                // NullPointerException. navigateToWorkbellLogin instead also accepts the request's
                // company id.
                homeViewModel.createExternalProject(project?.companyId!!, form)
                observeCreateExternalProject(action)
            }
        } else {
            Toast.makeText(context, "Please Login to Workbell and try again!", Toast.LENGTH_LONG)
                .show()
            navigateToWorkbellLogin()
        }
    }

    /**
     * Confirming sends Cancelled and hides the action buttons and the call and WhatsApp menu items
     * at once, without waiting for the server's answer. The dialog cannot be dismissed without
     * choosing.
     */
    private fun dialogCancel() {
        AlertDialogBuilder(activity!!, R.style.AlertDialogTheme)
            .setMessage("Do you want to cancel?")
            .setPositiveButton(
                "Yes"
            ) { dialog, _ ->
                status = "Cancelled"
                updateProjectStatus("Cancelled")
                binding.cancelButton.visibility = View.GONE
                binding.completeButton.visibility = View.GONE
                binding.callButton.visibility = View.GONE
                binding.whatsappButton.visibility = View.GONE
                binding.createQuoteButton.visibility = View.GONE
                binding.addLineItemButton.visibility = View.GONE
                binding.sendPaymentLinkButton.visibility = View.GONE
                binding.workbellButton.visibility = View.GONE
                binding.updateStatusButton.visibility = View.GONE
                binding.actionsLayout.visibility = View.GONE
                binding.bottomActionsLayout.visibility = View.GONE
                myMenu?.findItem(R.id.callMenu)?.isVisible = false
                myMenu?.findItem(R.id.whatsappMenu)?.isVisible = false
                dialog.dismiss()
            }
            .setNegativeButton(
                "No"
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Opened by handleProjectStatus when the response message is "Completed". It only informs the
     * user and changes nothing.
     */
    private fun dialogComplete() {
        AlertDialogBuilder(activity!!, R.style.AlertDialogTheme)
            .setTitle("Completed")
            .setIcon(R.drawable.ic_complete)
            .setMessage("Your job has been completed.")
            .setPositiveButton(
                "Ok"
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }


    // Fills the detail screen from the project: header texts, status-based actions,
    // report block, line items or package prices, schedule date and answers.
    private fun fillData(project: Project) {
        // serviceId defaults to the project's value and is overwritten by the request's whenever a
        // request exists, even if the request's value is null.
        serviceId = project.serviceId
        // There are two title sets. With a request, the customer name and location come from the
        // request; without one, they come from the project. Within each set the wording depends on
        // connectionType and on whether an amount is known.
        if (null != project.request) {
            serviceId = project.request?.serviceId
            // For example, SCHEDULED_JOB with id 42 and jobAmount 800 gives "Job (#42) for <name>
            // for amount ₹800". Without jobAmount, the amount part is left off.
            if (project.connectionType == "SCHEDULED_JOB") {
                if (project.jobAmount != null) {
                    binding.titleText.text =
                        "Job (#${project.id}) for ${project.request?.customerName}" +
                                " for amount \u20B9${project.jobAmount}"
                } else {
                    binding.titleText.text = "Job (#${project.id}) for ${project.request?.customerName}"
                }

            } else if (project.connectionType == "SCHEDULED_VISIT") {
                if (project.quoteAmount != null) {
                    binding.titleText.text =
                        "Visit (#${project.id}) for ${project.request?.customerName}" +
                                " for quotation amount \u20B9${project.quoteAmount}"
                } else {
                    binding.titleText.text = "Visit (#${project.id}) for ${project.request?.customerName}"
                }
            } else {
                // Any other connection type is a lead, titled with the request's id rather than
                // the project's.
                if (project.quoteAmount != null) {
                    binding.titleText.text =
                        "Lead (#${project.request?.id}) for ${project.request?.customerName}" +
                                "  for quotation amount \u20B9${project.quoteAmount}"
                } else {
                    binding.titleText.text = "Lead (#${project.request?.id}) for ${project.request?.customerName}"
                }
            }
            binding.serviceNameText.text = project.request?.service
            // The location text is replaced only when a location is present, so a null location
            // keeps whatever the view showed before.
            if (project.request?.location != null) {
                binding.locationText.text = project.request?.location
            }
        } else {
            // Without a request, every connection type is titled "Lead". Only the amount part
            // varies.
            if (project.connectionType == "SCHEDULED_JOB") {
                if (project.jobAmount != null) {
                    binding.titleText.text =
                        "Lead (#${project.id}) for ${project.customerName}" + " for amount \u20B9${project.jobAmount}"
                } else {
                    binding.titleText.text = "Lead (#${project.id}) for ${project.customerName}"
                }
            } else if (project.connectionType == "SCHEDULED_VISIT") {
                if (project.quoteAmount != null) {
                    binding.titleText.text =
                        "Lead (#${project.id}) for ${project.customerName}" + " for quotation amount \u20B9${project.quoteAmount}"
                } else {
                    binding.titleText.text = "Lead (#${project.id}) for ${project.customerName}"
                }
            } else {
                if (project.quoteAmount != null) {
                    binding.titleText.text =
                        "Lead (#${project.request?.id}) for ${project.customerName} for quotation amount \u20B9${project.quoteAmount}"
                } else {
                    binding.titleText.text = "Lead (#${project.request?.id}) for ${project.customerName}"
                }
            }
            binding.serviceNameText.text = project.serviceName
            if (project.location != null) {
                binding.locationText.text = project.location
            }
        }

        // The raw status is shown first. The reported block below may replace it with "Report
        // Resolved" or hide it.
        binding.statusText.text = project.status
        // Visibility blocks run in order and later ones win. The cart or package block below
        // resets sendQuote and schedule buttons for every non-final status, and the Cancelled
        // block at the end runs last. Move a block and a button hidden here can come back.
        if (project.status.equals("Open") || project.status.equals(
                "Followup"
            )
        ) {
            // For Open or Followup: with a quote, Schedule is offered; without one, Send Quote is
            // offered. Start, update, complete and start visit stay hidden.
            if (project.quoteAmount != null) {
                binding.sendQuoteButton.visibility = View.GONE
                binding.invoiceButton.visibility = View.GONE
                binding.scheduleButton.visibility = View.VISIBLE
                binding.scheduleJobButton.visibility = View.GONE
            } else {
                binding.sendQuoteButton.visibility = View.VISIBLE
                binding.invoiceButton.visibility = View.GONE
                binding.scheduleButton.visibility = View.GONE
                binding.scheduleJobButton.visibility = View.GONE
            }
            binding.startVisitButton.visibility = View.GONE
            binding.completeButton.visibility = View.GONE
            binding.startButton.visibility = View.GONE
            binding.updateButton.visibility = View.GONE
        }
        // Scheduled makes the cancel menu item visible, but only if the menu already exists. Visit
        // and job types then hide the schedule and start controls.
        if (project.status.equals("Scheduled")) {
            val item = myMenu?.findItem(R.id.cancelMenu)
            item?.isVisible = true
            if (project.connectionType.equals("SCHEDULED_VISIT")) {
                binding.scheduleJobButton.visibility = View.GONE
                binding.scheduleButton.visibility = View.GONE
                binding.startVisitButton.visibility = View.GONE
                binding.completeButton.visibility = View.GONE
                binding.startButton.visibility = View.GONE
                binding.updateButton.visibility = View.GONE
            } else if (project.connectionType.equals("SCHEDULED_JOB")) {
                binding.sendQuoteButton.visibility = View.GONE
                binding.scheduleButton.visibility = View.GONE
                binding.scheduleJobButton.visibility = View.GONE
                binding.startVisitButton.visibility = View.GONE
                binding.startButton.visibility = View.GONE
                binding.updateButton.visibility = View.GONE
            }
        }
        // Completed or Converted hides every contact and work action. The equals check here is
        // case-sensitive, unlike the check further down.
        if (project.status.equals("Completed") || project.status.equals(
                "Converted"
            )
        ) {
            binding.completeButton.visibility = View.GONE
            myMenu?.findItem(R.id.callMenu)?.isVisible = false
            myMenu?.findItem(R.id.whatsappMenu)?.isVisible = false
            binding.startButton.visibility = View.GONE
            binding.updateButton.visibility = View.GONE
            binding.startVisitButton.visibility = View.GONE
            binding.callButton.visibility = View.GONE
            binding.chatButton.visibility = View.GONE
            binding.directionsButton.visibility = View.GONE
            binding.addItemsButton.visibility = View.GONE
            binding.markLostButton.visibility = View.GONE
            binding.shareButton.visibility = View.GONE
            binding.sendQuoteButton.visibility = View.GONE
            binding.scheduleButton.visibility = View.GONE
            binding.scheduleJobButton.visibility = View.GONE
        }
        // A reported project shows its report reason and, when present, the resolve message. The
        // report, chat and update buttons are hidden, and statusText is hidden for as long as the
        // report flag holds.
        if (project.reported == true) {
            binding.reportLayout.visibility = View.VISIBLE
            binding.reportStatusLayout.visibility = View.VISIBLE
            binding.reportButton.visibility = View.GONE
            binding.chatButton.visibility = View.GONE
            binding.updateButton.visibility = View.GONE
            binding.reportMessageText.text = project.reportMessage
            if (!project.reportResolveMessage.isNullOrEmpty()) {
                binding.reportResolveMessageText.text = project.reportResolveMessage
                binding.statusText.text = "Report Resolved"
            }
            binding.statusText.visibility = View.GONE
        } else {
            binding.statusText.visibility = View.VISIBLE
        }
        // For any status other than Completed, Converted or Cancelled, ignoring case, the choice
        // between Send Quote and Schedule depends on price. Cart line items, a priced first
        // package or a quote amount each lead to Schedule; with none of these, Send Quote shows.
        if (!(project.status.equals("Completed", ignoreCase = true) || project.status.equals(
                "Converted",
                ignoreCase = true
            ) || project.status.equals("Cancelled", ignoreCase = true))
        ) {
            if (project.userRequestCartDTO?.lineItems != null) {
                binding.scheduleButton.visibility = View.VISIBLE
                binding.sendQuoteButton.visibility = View.GONE
            } else {
                // For example, a first package costing 0.0 with no quote gives Send Quote. The
                // same package with a quote of 500 gives Schedule, and a cost of 250.0 gives
                // Schedule whatever the quote.
                if (project.proJobPackageDTOS.isNullOrEmpty() ||
                    (project.proJobPackageDTOS?.get(0)?.packageCost == null || project.proJobPackageDTOS?.get(0)?.packageCost == 0.0)
                ) {
                    if (project.quoteAmount == null) {
                        binding.sendQuoteButton.visibility = View.VISIBLE
                        binding.scheduleButton.visibility = View.GONE
                    } else {
                        binding.scheduleButton.visibility = View.VISIBLE
                        binding.sendQuoteButton.visibility = View.GONE
                    }
                } else {
                    binding.scheduleButton.visibility = View.VISIBLE
                    binding.sendQuoteButton.visibility = View.GONE
                }
            }
        }
        // For the price area, cart line items fill the list and the totals. Otherwise, with no
        // packages, only a quote amount fills the package row. Otherwise the first package's name
        // and cost are shown, or the quote when the cost is not positive.
        if (project.userRequestCartDTO?.lineItems != null) {
            binding.emptyItemsView.visibility = View.GONE
            binding.lineItemsLayout.visibility = View.VISIBLE
            // The safe calls mean nothing is listed if the adapter is null. It is always created
            // in onCreate, before any fillData call.
            mLineItemAdapter?.clear()
            mLineItemAdapter?.addAll(project.userRequestCartDTO?.lineItems!!)
            mLineItemAdapter?.notifyDataSetChanged()
            binding.totalsLayout.visibility = View.VISIBLE
            // The totals are written only when both the calculation and its total exist. A missing
            // calculation hides the calculation block, but a missing total keeps the earlier text.
            if (project.userRequestCartDTO?.calculation != null) {
                if (project.userRequestCartDTO?.calculation?.total != null) {
                    binding.itemsTotalText.text = "\u20B9${project.userRequestCartDTO?.calculation?.total}"
                    binding.grandTotalText.text = "\u20B9${project.userRequestCartDTO?.calculation?.total}"

                }
            } else {
                binding.calculationLayout.visibility = View.GONE
            }
        } else if (project.proJobPackageDTOS.isNullOrEmpty()) {
            if (project.quoteAmount != null) {
                binding.totalsLayout.visibility = View.GONE
                binding.packageNameText.text = project.request?.service
                binding.packageLayout.visibility = View.VISIBLE
                binding.packagePriceLayout.visibility = View.VISIBLE
                // The quote is shown as a single unit. For example, quoteAmount 500.0 gives "1 X
                // 500.0", and "₹ 500.0" for both the price and the total.
                binding.packageQuantityText.text = "1 X ${project.quoteAmount}"
                binding.packagePriceText.text = "\u20B9 ${project.quoteAmount}"
                binding.packageTotalText.text = "\u20B9 ${project.quoteAmount}"
            }
        } else {
            binding.totalsLayout.visibility = View.GONE
            binding.packageLayout.visibility = View.VISIBLE
            // The name falls back to the package group name when the package name is null.
            if ((project.proJobPackageDTOS!![0].packageName != null)) {
                binding.packageNameText.text = project.proJobPackageDTOS!![0].packageName
            } else {
                binding.packageNameText.text = project.proJobPackageDTOS!![0].packageGroupName
            }
            // Only a cost above zero counts as a price. A cost of 0.0 or null falls back to the
            // quote, and with no quote the price row is left as it was.
            if (project.proJobPackageDTOS!![0].packageCost != null && project.proJobPackageDTOS!![0].packageCost!! > 0) {
                binding.packagePriceLayout.visibility = View.VISIBLE
                binding.packageQuantityText.text = "${1} X ${project.proJobPackageDTOS!![0].packageCost}"
                binding.packagePriceText.text = "\u20B9 ${project.proJobPackageDTOS!![0].packageCost}"
                binding.packageTotalText.text = "\u20B9 ${project.proJobPackageDTOS!![0].packageCost}"
            } else {
                if (project.quoteAmount != null) {
                    binding.packagePriceLayout.visibility = View.VISIBLE
                    binding.packageQuantityText.text = "${1} X ${project.quoteAmount}"
                    binding.packagePriceText.text = "\u20B9 ${project.quoteAmount}"
                    binding.packageTotalText.text = "\u20B9 ${project.quoteAmount}"
                }
            }
        }
        if (project.quoteAmount != null) {
            binding.sendQuoteButton.text = "Resend Quote"
        }
        // The date block is shown only when a date exists. It is never hidden again here, so a
        // later redraw without a date keeps the old text.
        if (project.scheduleDate != null) {
            binding.scheduleDateLayout.visibility = View.VISIBLE
            binding.scheduleDateText.text = project.scheduleDate.let { DateFormatHelper.formatDate(it) }
        }
        // The answers come only from the first package. An empty or missing list leaves the
        // answers block as it was.
        if (!project.proJobPackageDTOS.isNullOrEmpty()) {
            if (project.proJobPackageDTOS!![0].serviceQuestionAnswerDTOS.isNullOrEmpty()) {
            } else {
                binding.serviceAnswersLayout.visibility = View.VISIBLE
                setData(project.proJobPackageDTOS!![0].serviceQuestionAnswerDTOS)
            }
        }
        // Both scheduled types set the same action bar title, and other types leave it unchanged.
        // The cast to AppCompatActivity is safe-called, so other hosts are skipped.
        if (project.connectionType.equals("SCHEDULED_VISIT")) {
            (activity as? AppCompatActivity)?.supportActionBar?.setTitle("Lead Details")
        } else if (project.connectionType.equals("SCHEDULED_JOB")) {
            (activity as? AppCompatActivity)?.supportActionBar?.setTitle("Lead Details")
        }
        // This block runs last and hides everything a Cancelled project must not offer, overriding
        // the blocks above. It also shows the report status layout whether or not the project was
        // reported.
        if (project.status.equals("Cancelled")) {
            binding.reportButton.visibility = View.GONE
            binding.callButton.visibility = View.GONE
            binding.directionsButton.visibility = View.GONE
            myMenu?.findItem(R.id.callMenu)?.isVisible = false
            myMenu?.findItem(R.id.whatsappMenu)?.isVisible = false
            binding.chatButton.visibility = View.GONE
            binding.updateButton.visibility = View.GONE
            binding.startVisitButton.visibility = View.GONE
            binding.startButton.visibility = View.GONE
            binding.addItemsButton.visibility = View.GONE
            binding.markLostButton.visibility = View.GONE
            binding.completeButton.visibility = View.GONE
            binding.bottomActionsLayout.visibility = View.GONE
            binding.reportStatusLayout.visibility = View.VISIBLE
            binding.sendQuoteButton.visibility = View.GONE
            binding.scheduleButton.visibility = View.GONE
            binding.shareButton.visibility = View.GONE
        }
    }

    /**
     * With no jobId nothing is requested, but the observer is still attached.
     */
    private fun getProject() {
        jobId?.let { projectViewModel.getProject(it) }
        observeProject()
    }

    /**
     * Asks the session manager to load the project's company, then observes the company data. With
     * no project or company id, only the observer is attached.
     */
    private fun getCompanyFromDb() {
        project?.companyId?.let { sessionManager.loadCompany(it) }
        observeCompanyFromDb()
    }

    /**
     * Each call attaches another observer to the same config result.
     */
    private fun getProConfigByProId(id: Long) {
        homeViewModel.getProConfigByProId(id)
        observeProConfigResult()
    }

    /**
     * The action is logged only for a project with an id. Its result decides the status move in
     * handleLogProjectActionResult.
     */
    private fun logProjectActions(action: String) {
        project?.id?.let { projectViewModel.logProjectActions(it, action) }
        observeLogProjectActions()
    }

    /**
     * Launches the external app by an action string, with NEW_TASK and CLEAR_TASK, and passes the
     * action and the external project id as extras. If the app is missing, or if startActivity
     * throws (for example when no activity handles the action), the store page opens instead.
     */
    private fun navigateToWorkbell(action: String) {
        if (isWorkbellAppInstalled) {
            try {
                val intent = Intent("in.workbell.app.workm.presentation.ui.splash.SplashActivity")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.setType("text/plain")
                val bundle = Bundle()
                bundle.putString("action", action)
                bundle.putString("workbellProjectId", jobExternalProjectId)
                intent.putExtras(bundle)
                startActivity(intent)
            } catch (e: Exception) {
                AppLog.exception(e)
                Toast.makeText(context, "Please update your Workbell Application!", Toast.LENGTH_LONG).show()
                redirectToPlayStore()
            }
        } else redirectToPlayStore()
    }

    /**
     * Checks installation by asking PackageManager for the package's info. NameNotFoundException
     * means it is missing and also shows a toast, so each read of this property can show that
     * toast.
     */
    private val isWorkbellAppInstalled: Boolean
        get() = try {
            activity?.packageManager!!.getPackageInfo("in.workbell.app.workm", PackageManager.GET_META_DATA)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(context, "Please install Workbell to proceed!", Toast.LENGTH_SHORT).show()
            false
        }

    /**
     * The company id reaches the sign-in fragment through its class-level setter before the
     * activity starts. When neither the project nor its request has a company id, setCompanyId is
     * not called.
     */
    private fun navigateToWorkbellLogin() {
        val intent = Intent(
            context,
            WorkbellAuthActivity::class.java
        )
        if (project?.companyId != null)
            WorkbellVerifyOtpSigninFragment.setCompanyId(project?.companyId)
        else if (project?.request?.companyId != null)
            WorkbellVerifyOtpSigninFragment.setCompanyId(project?.request?.companyId)

        startActivity(intent)
    }

    /**
     * Attaches the button listeners. It is called from onViewCreated, so each new view gets them.
     * The WhatsApp button is wired separately, in onViewCreated.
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
        onClickEditEstimate()
        onClickCreateInvoice()
        onClickCreateWorkOrder()
        onClickBtnPaymentRequest()
        onClickLocation()
        onClickQuoteButton()
        onClickScheduleJobButton()
        onClickBtnMoreAction()
        onClickFollowupSchedule()
        onClickScheduleVisitButton()
        onClickStartButton()
    }

    /**
     * After sending Completed, the buttons switch at once to the appointment-only set. The
     * completion dialog appears later, and only if the response message is "Completed".
     */
    private fun handleCompleteClick() {
        AlertDialogBuilder(activity!!, R.style.AlertDialogTheme)
            .setMessage("Do you want to complete?")
            .setPositiveButton("Yes") { dialog, _ ->
                status = "Completed"
                updateProjectStatus(
                    "Completed",
                )
                binding.appointmentButton.visibility = View.VISIBLE
                binding.startButton.visibility = View.GONE
                binding.completeButton.visibility = View.GONE
                binding.followupScheduleButton.visibility = View.GONE
                binding.scheduleVisitButton.visibility = View.GONE
                binding.updateStatusButton.visibility = View.GONE
                binding.requestReviewButton.visibility = View.GONE
                binding.cancelButton.visibility = View.GONE
                dialog.dismiss()
            }
            .setNegativeButton("No") { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false).show()
    }

    /**
     * Sets the listener on the same upload button as onClickUpload, but logs a different event.
     * setOnClickListener keeps only the last listener set on a view.
     */
    private fun onClickUploadMedia() {
        binding.uploadButton.setOnClickListener {
            logAnalyticEvent("ACTION_UPLOAD_BOTTOM")
            openGalleryForImage()
            // ServiceListFragment keeps the project; the picker's result handler does not read it.
            ServiceListFragment.setProj(project)
        }
    }

    /**
     * The field status starts as PROJECT_PENDING to match the preselected row 0, because that row
     * fires no callback. OK then sends whatever row was tapped last.
     */
    private fun onClickUpdateStatus() {
        binding.updateStatusButton.setOnClickListener {
            logAnalyticEvent("ACTION_UPDATE_STATUS")
            status = Constants.PROJECT_PENDING
            AlertDialog.Builder(context)
                .setSingleChoiceItems(R.array.update_status, 0) { _, i ->
                    when (i) {
                        // Rows map by index to R.array.update_status, so reordering that array
                        // changes which status each row sends. Some rows also switch buttons right
                        // away, before OK is pressed.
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
                            // Rows 3 and 7 only set the status and leave the buttons as they are.
                            status = Constants.PROJECT_SCHEDULED
                        }
                        4 -> {
                            status = Constants.PROJECT_STARTED
                            showStartJobBtn()
                        }
                        5 -> {
                            status = Constants.PROJECT_COMPLETED
                            binding.appointmentButton.visibility = View.GONE
                            binding.startButton.visibility = View.GONE
                            binding.completeButton.visibility = View.VISIBLE
                            binding.followupScheduleButton.visibility = View.VISIBLE
                            binding.scheduleVisitButton.visibility = View.GONE
                            binding.updateStatusButton.visibility = View.VISIBLE
                            binding.requestReviewButton.visibility = View.GONE
                        }
                        6 -> {
                            status = Constants.PROJECT_NOT_INTERESTED
                            binding.appointmentButton.visibility = View.GONE
                            binding.startButton.visibility = View.GONE
                            binding.scheduleVisitButton.visibility = View.GONE
                            binding.completeButton.visibility = View.GONE
                            binding.followupScheduleButton.visibility = View.GONE
                            binding.updateStatusButton.visibility = View.VISIBLE
                            binding.requestReviewButton.visibility = View.GONE
                            binding.cancelButton.visibility = View.GONE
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

    /**
     * Shows the appointment and follow-up choices and hides the start button. It is used for the
     * pending, interested and call-back statuses.
     */
    private fun showAppointmentBtn() {
        binding.startButton.visibility = View.GONE
        binding.appointmentButton.visibility = View.VISIBLE
        binding.followupScheduleButton.visibility = View.VISIBLE
    }

    /**
     * Shows start and follow-up and hides appointment and review request. It is used for the
     * started status.
     */
    private fun showStartJobBtn() {
        binding.startButton.visibility = View.VISIBLE
        binding.appointmentButton.visibility = View.GONE
        binding.requestReviewButton.visibility = View.GONE
        binding.followupScheduleButton.visibility = View.VISIBLE
    }

    /**
     * Only reveals createQuoteButton. Its click, wired by onClickSubmitQuote, opens the quote
     * dialog.
     */
    private fun buildQuote() {
        binding.createQuoteButton.visibility = View.VISIBLE
    }

    private fun onClickSubmitQuote() {
        binding.createQuoteButton.setOnClickListener {
            quote()
        }
    }

    /**
     * Makes the quote field focusable, without requesting focus.
     */
    private fun onClickEdit() {
        binding.tvEdit.setOnClickListener {
            binding.tvQuote.isFocusable = true
        }
    }

    /**
     * Logs ACTION_UPLOAD_TOP, opens the image picker and hands the project over. This is the
     * upload listener that onClick attaches.
     */
    private fun onClickUpload() {
        binding.uploadButton.setOnClickListener {
            logAnalyticEvent("ACTION_UPLOAD_TOP")
            openGalleryForImage()
            ServiceListFragment.setProj(project)
        }

    }

    /**
     * Prefers the request's number and falls back to the project's number. Either way the call is
     * logged, and handleLogProjectActionResult may then move an Open project to Followup.
     */
    private fun handleCallCustomerClick() {
        if (project?.request?.mobileNumber != null) {
            ConnectionChecker.dialNumber(requireActivity(), project?.request?.mobileNumber.toString())
            actionName = "ACTION_CALL_CUSTOMER"
            logProjectActions("ACTION_CALL_CUSTOMER")
        }else {
            ConnectionChecker.dialNumber(requireActivity(), project?.mobileNumber.toString())
            actionName = "ACTION_CALL_CUSTOMER"
            logProjectActions("ACTION_CALL_CUSTOMER")
        }
    }

    /**
     * The project and company id reach EstimateActivity through class-level setters inside also,
     * which runs before startActivity. This activity then finishes, so Back does not return here.
     */
    private fun onClickEditEstimate() {
        binding.editEstimateButton.setOnClickListener {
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

    /**
     * Opens the date picker titled with the follow-up constant. The picked date goes through
     * selectDateConfirmed like the other schedule pickers.
     */
    private fun onClickFollowupSchedule() {
        binding.followupScheduleButton.setOnClickListener {
            selectDate(Constants.SET_FOLLOW_UP_DATE,"")
        }
    }

    private fun onClickScheduleVisitButton() {
        binding.scheduleVisitButton.setOnClickListener {
            selectDate(Constants.SET_VISIT_DATE,Constants.PROJECT_HOLD)
        }
    }

    /**
     * The company id and project go to WorkOrderActivity through class-level setters before it
     * starts. This activity then finishes.
     */
    private fun onClickStartButton() {
        binding.startButton.setOnClickListener {
            val intent = Intent(requireActivity(), WorkOrderActivity::class.java)
            WorkOrderActivity.setCompanyId(project?.companyId)
            WorkOrderActivity.setProject(project)
            startActivity(intent)
            requireActivity().finish()
        }
    }

    /**
     * The project and company reach QuotationFragment through class-level setters before
     * navigating. A project with a package group and a first package priced above zero returns
     * without navigating. For example, cost 0.0 or null navigates, while cost 300.0 does not.
     */
    private fun handleQuoteButtonClick() {
        QuotationFragment.setProject(project)
        QuotationFragment.setCompany(company)
        if (project?.request?.packageGroupId !=null && project?.proJobPackageDTOS?.isNotEmpty() == true ) {
            if (project?.proJobPackageDTOS.isNullOrEmpty())
                return
            // a package with a non-zero cost is already priced, so no quotation is built
            if(project?.proJobPackageDTOS!!.get(0).packageCost!=null && project?.proJobPackageDTOS!!.get(0).packageCost!=0.00)
                return
        }
        // The project id is forced non-null for the navigation argument, and null is passed as the
        // second argument.
        findNavController().navigate(
            ProjectDetailFragmentDirections.actionProjectDetailFragmentToQuotationFragment(
                project?.id!!,
                null
            )
        )
    }

    /**
     * With no gateway on record, the company id and name go to BankAccountDetailsFragment through
     * class-level setters, and ProfileActivity opens with the extra that asks for that screen.
     */
    private fun handlePaymentRequestButtonClick() {
        if (paymentGatewayDetails != null) {
            if (paymentGatewayDetails?.gatewayAccountId != null) {
                // The payment dialog receives the whole project. Without a project, nothing opens.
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

    private fun handleAppointmentButtonClick() {
        // The local status shadows the field. Both locals start empty, so OK does nothing until a
        // row is tapped, because the preselected row does not fire the listener.
        var status = ""
        var selection = ""
        AlertDialog.Builder(activity, R.style.AlertDialogTheme)
            .setTitle("Schedule")
            .setSingleChoiceItems(R.array.update_appointment, 0) { _, i ->
            when (i) {
                // Row 0 asks for an inspection date and row 1 for a completion date. Each row sets
                // the picker title shown by selectDate.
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
                    selectDate(selection, status)
                    dialog.dismiss()
                }
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            .create().show()
    }

    /**
     * A null or zero selection is ignored. Otherwise the field status, if set, is sent first and
     * then the date is sent as a visit date. The two requests run and are observed separately.
     */
    private fun selectDateConfirmed(projectDetailFragment: ProjectDetailFragment, selection: Long?) {
        if (selection != null) {
            if (selection.isNotZero()) {
                status?.let { projectStatusFlow(it) }
                updateDateProject(
                    projectDetailFragment,
                    selection,
                    Constants.VISIT_DATE
                )
            }
        }
    }

    /**
     * OK reads the device's last known location, which then marks the project as started.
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
     * Location permission must already be granted; the annotation only silences lint. lastLocation
     * may deliver null, for example with no recent fix, and that case shows a Snackbar linking to
     * the location settings.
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
                    // For example, latitude 10.5 and longitude 20.25 are stored as "10.5,20.25" by
                    // punchInLocation.
                    val latitude = location.latitude.toString()
                    val longitude = location.longitude.toString()
                    status = Constants.PROJECT_STARTED
                    punchInLocation(latitude, longitude)
                }
            }
    }

    private fun openGalleryForImage() {
        val intent = Intent(Intent.ACTION_PICK).apply {
            // This allows picking several images at once. The result goes to
            // someActivityResultLauncher, which uploads the picked images.
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        // The MIME filter limits the picker to images.
        intent.type = "image/*"
        someActivityResultLauncher.launch(intent)
    }

    /**
     * Builds the amount and unit dialog. Send's listener is attached after show(), because
     * getButton returns null until the dialog is shown.
     */
    private fun quote() {
        val dialogView =
            LayoutInflater.from(activity)
                .inflate(R.layout.projects_custom_dialog, null, false)
        val tvQuoteAmount = dialogView.findViewById<TextInputEditText>(
            R.id.tv_quote_amount
        )!!
        val units = resources.getStringArray(R.array.quoteUnit)
        val adapter = ArrayAdapter(context!!, android.R.layout.simple_dropdown_item_1line, units)
        val tvSelectQuoteUnit = dialogView.findViewById<AutoCompleteTextView>(
            R.id.tv_select_quote_unit
        )!!
        // The unit field starts with the text UNIT, so leaving it untouched sends "UNIT" as the
        // unit.
        tvSelectQuoteUnit.setText("UNIT")
        tvSelectQuoteUnit.setAdapter(adapter)
        val alertDialog = AlertDialog.Builder(context)
            .setView(dialogView)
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
            // The amount is trimmed before the check. For example, " 1500 " becomes "1500", is
            // sent as 1500.0, and appears as Rs. 1500 in the message.
            val quoteAmount = tvQuoteAmount.text.toString().trim()
            if (quoteAmount.isNotEmpty()) {
                updateQuote(unit, quoteAmount.toDouble())
            } else {
                tvQuoteAmount.error = "Quote Amount is empty"
            }
            if(quoteAmount.isNotEmpty()) {
                // The message goes to the request's number only. The project's own number is not
                // used here.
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

    /**
     * Opens the store details page for the fixed package name with an ACTION_VIEW intent.
     */
    private fun redirectToPlayStore() {
        val packageName = "com.example.partnerapp"
        val uri: Uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * Refuses a second report. Otherwise, and only when createdOn is known, it opens the reason
     * dialog inside the allowed window. Without createdOn, nothing happens.
     */
    private fun reportProject() {
        if (project?.reported == true) {
            if (context != null) Toast.makeText(
                context,
                "Job has already been be reported.",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        if (project?.createdOn != null) {
            val date = Date()
            val createdTime = project?.createdOn?.time
            // For example, a job created two days ago gives 172800 seconds, which is allowed.
            // Three days and one second gives 259201, which is refused, since 259200 is 3 × 24 ×
            // 3600.
            val timeDiff = (date.time - createdTime!!) / 1000
            // reports are accepted only within 3 days (in seconds) of creation
            if (timeDiff <= 259200) {
                val dialogView = LayoutInflater.from(activity)
                    .inflate(R.layout.dialog_refund_view, null, false)
                val groupRadio = dialogView.findViewById<RadioGroup>(R.id.groupRadio)!!
                val reportLinearLayout =
                    dialogView.findViewById<LinearLayout>(R.id.reportReasonLayout)!!
                val reason = dialogView.findViewById<EditText>(R.id.reason)!!
                val alertDialog = AlertDialog.Builder(context)
                    .setView(dialogView)
                    .setPositiveButton("Send", null)
                    .setNegativeButton("Cancel", null)
                    .show()
                val negativeButton: Button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                negativeButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.md_theme_dark_surface))
                val positiveButton: Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                // With no reason checked, the local status stays null and nothing is sent, but the
                // dialog still closes. This local status shadows the field.
                positiveButton.setOnClickListener {
                    var status: String? = null
                    when (groupRadio.checkedRadioButtonId) {
                        R.id.locationMismatchBtn -> status = "location"
                        R.id.priceMismatchBtn -> status = "price"
                        R.id.serviceMismatchBtn -> status = "service"
                        R.id.othersMismatchBtn -> status = "others"
                    }
                    val reasonText = dialogView.findViewById<EditText>(R.id.reason)!!
                    if (status != null) {
                        sendReportProject(reasonText.text.toString(), status)
                    }
                    alertDialog.dismiss()
                }
                groupRadio.setOnCheckedChangeListener { _, checkedId ->
                    reportLinearLayout.visibility =
                        if (checkedId == R.id.othersMismatchBtn) View.VISIBLE else View.GONE
                    positiveButton.isEnabled = checkedId != R.id.othersMismatchBtn || !reason.text.isNullOrEmpty()
                }
                // Send is enabled once a reason is chosen; "others" also needs the reason text.
                reason.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // This watcher sets Send from the text alone, whatever reason is checked.
                    // Clearing the text disables Send even when a reason other than others is
                    // selected.
                    override fun afterTextChanged(s: Editable?) {
                        positiveButton.isEnabled = !s.isNullOrEmpty()
                    }
                })
                // The dialog opens with Send off until a reason is chosen.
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
    /**
     * Shows a date picker that cannot be cancelled, starting at today in UTC. On confirm,
     * selectDateConfirmed receives the picked day as UTC midnight in milliseconds.
     */
    private fun selectDate( pickerTitle:String,status:String) {
        val mDatePicker = MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.MaterialCalendarTheme)
            .setTitleText(pickerTitle)
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .build()
        mDatePicker.isCancelable = false
        mDatePicker.addOnPositiveButtonClickListener {
            selectDateConfirmed(this, it)
        }
        mDatePicker.show(childFragmentManager, "tag")
    }

    /**
     * Only shows the picked date as a toast, formatted as yyyy-MM-dd hh:mm:ss. It sends nothing.
     */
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

    /**
     * Uses the request's number first, then the project's, and only when
     * StringChecks.isUnavailable rejects it not. The Open to Followup move runs even when no
     * message was sent.
     */
    private fun handleWhatsappButtonClick() {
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

    /**
     * Builds the same amount and unit dialog as quote(), updates the quote, and sends the quote
     * text through ConnectionChecker.sendWhatsapp to the request's number.
     */
    private fun sendPaymentRequest() {
        val quotationDialog =
            LayoutInflater.from(activity)
                .inflate(R.layout.projects_custom_dialog, null, false)

        val quoteAmountEditText =
            quotationDialog.findViewById<TextInputEditText>(R.id.tv_quote_amount)!!

        val myQuoteUnit = resources.getStringArray(R.array.quoteUnit)
        val arrayAdapter =
            ArrayAdapter(context!!, android.R.layout.simple_dropdown_item_1line, myQuoteUnit)
        val unitEditText = quotationDialog.findViewById<AutoCompleteTextView>(R.id.tv_select_quote_unit)!!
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

        val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.md_theme_dark_surface
                )
            )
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
            if (qAmount.isNotEmpty()) {
                val mobileNumber =
                    project?.request?.mobileNumber.toString()
                if (!StringChecks.isUnavailable(mobileNumber)) {
                    // Send Quote
                    val quoteMessage =
                        "Hi *" + project?.request?.customerName + "* ," +
                                "\n\nThank you for connecting with us for service request " + project?.request?.service +
                                "\n\nThe quote is : *Rs. " + qAmount + "* PER " + unitEditText.text +
                                "\n\nLooking forward to serve you." +
                                "\n\nSincerely, \n" + company?.name + "\nCorvane Verified Partner"

                    ConnectionChecker.sendWhatsapp(requireActivity(), mobileNumber, quoteMessage)
                }
            }

        }

    }

    /**
     * reportType is one of location, price, service or others, taken from the dialog. The message
     * is the reason text, which can be empty for the first three.
     */
    private fun sendReportProject(message: String, reportType: String) {
        val companyJobReportRequest = CompanyJobReportRequest()
        companyJobReportRequest.reportType = reportType
        companyJobReportRequest.message = message

        project?.id?.let {
            projectViewModel.reportProject(it, companyJobReportRequest)
        }
        observeReportedProject()
    }

    /**
     * Asks the server to send the customer a review request for this job. With no project id, only
     * the observer is attached.
     */
    private fun sendReviewRequest() {
        //JobId
        project?.id?.let {
            projectViewModel.sendReviewRequest(it)
        }
        observeSentReviewRequest()
    }

    /**
     * A null or empty list keeps the current rows. Otherwise the adapter's rows are replaced in
     * full.
     */
    private fun setData(qAnswers: MutableList<ServiceQuestionAnswer>?) {
        qAnswers?.let {
            if (it.isNotEmpty()) {
                serviceQnARecyclerAdapter.clear()
                serviceQnARecyclerAdapter.addAll(it)
                serviceQnARecyclerAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The provider is bound to viewLifecycleOwner at RESUMED, so its items appear only while the
     * view is resumed and are removed with the view. myMenu keeps the inflated menu for later
     * visibility changes.
     */
    private fun setMenu() {
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.call_whatsapp_menu, menu)
                myMenu = menu
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Validate and handle the selected menu item
                return when (menuItem.itemId) {
                    // Call uses the request's number when it is non-null and otherwise the
                    // project's number. Both paths log the call, so an Open project may move to
                    // Followup.
                    R.id.callMenu -> {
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
                        // This mirrors handleWhatsappButtonClick: request number first, then the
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

    /**
     * Uses the adapter made in onCreate. It is called from onCreateView, so each new view gets its
     * own decoration and layout manager.
     */
    private fun setupLineItemRecyclerView() {
        binding.apply {
            lineItemsRecyclerView.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = RecyclerView.VERTICAL
            lineItemsRecyclerView.addItemDecoration(LineItemDividerDecoration(context))
            lineItemsRecyclerView.layoutManager = layoutManager
            lineItemsRecyclerView.adapter = mLineItemAdapter

        }
    }

    /**
     * Report is offered only for PAID_LEAD projects that are Open or Followup, upload only when
     * Completed, and requested payments only when the payment flag is set. Each button closes the
     * sheet before acting.
     */
    private fun showBottomSheetDialog() {
        val bottomSheetDialog =
            BottomSheetDialog(context!!, R.style.BottomSheetDialog)

        val bottomSheetBinding : ProjectBottomSheetBinding = ProjectBottomSheetBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(bottomSheetBinding.root)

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
        if (!project?.status.equals("Completed")) {
            bottomSheetBinding.btnUpload.visibility = View.GONE
        }
        // Requested payments are offered once the company's payment gateway is active.
        bottomSheetBinding.btnRequestedPayments.visibility = if (isPaymentMenuVisible == true) View.VISIBLE else View.GONE

        bottomSheetDialog.show()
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
            // jobId and the project go to RequestedPaymentFragment through its fields before
            // navigating by destination id.
            RequestedPaymentFragment.jobId = jobId
            RequestedPaymentFragment.project = project
            findNavController()
                .navigate(R.id.requestedPaymentFragment)
        }
    }


    /**
     * Sends the status for the current project id and rebinds the result observer with this
     * status. With no project id, only the observer changes.
     */
    private fun updateProjectStatus(status: String) {
        project?.id?.let { projectId ->
            getProjectViewModel().updateProjectStatus(projectId, status)
        }
        observeProjectStatus(status)
    }

    /**
     * Sends the quote for the current project and rebinds the observer with this unit and amount,
     * so the handler stores exactly what was sent.
     */
    private fun updateQuote(quoteUnit: String, amount: Double) {
        project?.id?.let { projectId ->
            getProjectViewModel().updateQuote(projectId, quoteUnit, amount)
        }
        observeQuotation(quoteUnit, amount)
    }

    /**
     * Needs both a company id and a service id; if either is null, nothing is sent, but the
     * observer is still attached. The file list is passed on as it is, even when empty.
     */
    fun uploadProjectImages(files: List<File>) {
        company?.id?.let { companyId ->
            serviceId?.let { serviceId ->
                getProjectViewModel().uploadProjectImages(
                    companyId, serviceId,
                    files
                )
            }
        }
        observeUploadedImages()
    }

    /**
     * Runs before any view exists. The menu host, dialog helper and adapter must be ready before
     * onCreateView, onViewCreated and the image result handler use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuHost = requireActivity()
        dialogHelper = DialogHelper
        mLineItemAdapter = LineItemLinkAdapter(false,
            ArrayList<LineItemLink>(),
            LineItemLinkAdapter.OnClickListener { item ->
            }
        )
    }

    /**
     * When a project is already held but no credentials are stored, the config is fetched now.
     * Otherwise handleProjectResult fetches it after the project loads.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProjectDetailBinding.inflate(layoutInflater, container, false)
        if (project != null && workbellAccountId == null && workbellAuthToken == null) fetchProConfig()
        serviceQnARecyclerAdapter = ServiceQnARecyclerAdapter(ArrayList())
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context).also {
                it.orientation = LinearLayoutManager.VERTICAL
            }
            adapter = serviceQnARecyclerAdapter
        }
        setupLineItemRecyclerView()

        return binding.root
    }

    /**
     * This clears the static state so that a later instance does not see the previous project or
     * credentials.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Reset the state shared through the companion
        workbellAccountId = null
        workbellAuthToken = null
        project = null
        jobId = null
        isPaymentMenuVisible = false
    }

    /**
     * Runs each time the screen returns, so a project changed elsewhere is loaded and redrawn
     * again.
     */
    override fun onResume() {
        super.onResume()
        getCompanyFromDb()
        fetchProject()
    }

    /**
     * The menu and listeners are set on the new view. The payments observer is attached here too,
     * and handleCompany attaches it again when a company arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMenu()
        onClick()
        onClickWhatsappButton()
        observePaymentsData()
    }

    /**
     * This requires a project with a company id, or the !! throws. onRetry calls the config
     * request directly, while fetchProject's retry runs the connection check again.
     */
    private fun fetchProConfig() {
        ConnectionChecker.checkConnection(requireActivity(), object : ConnectionCallback {
            override fun onSuccess() {
                getProConfigByProId(project?.companyId!!)
            }

            override fun onFailure() {
                if (view != null)
                    view?.let { Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show() }
                else
                    Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
            }

            override fun onRetry() {
                getProConfigByProId(project?.companyId!!)
            }
        })
    }

    /**
     * With a connection the project is requested. Without one, a Snackbar is shown on the view, or
     * a toast when there is no view.
     */
    private fun fetchProject() {
        ConnectionChecker.checkConnection(requireActivity(), object : ConnectionCallback {
            override fun onSuccess() {
                getProject()
            }

            override fun onFailure() {
                if (view != null)
                    view?.let { Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show() }
                else
                    Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
            }

            override fun onRetry() {
                fetchProject()
            }
        })
    }

    /**
     * Each delivery of the company, including repeats, runs handleCompany and so starts a gateway
     * request.
     */
    private fun observeCompanyFromDb() {
        getSessionManager().getCompanyLiveData().observe(viewLifecycleOwner) { company ->
            handleCompany(this, company)
        }
    }

    /**
     * Earlier observers for this owner are removed first, so the result opens the external app
     * with the action of the latest request only.
     */
    private fun observeCreateExternalProject(action: String) {
        getHomeViewModel().getJobExternalProjectIdResult().removeObservers(viewLifecycleOwner)
        getHomeViewModel().getJobExternalProjectIdResult().observe(viewLifecycleOwner) { result ->
            handleExternalProjectResult(this, action, result)
        }
    }

    private fun observeLogProjectActions() {
        getProjectViewModel().getLogProjectActionsResult().observe(viewLifecycleOwner) { result ->
            handleLogProjectActionResult(this, result)
        }
    }

    private fun observePaymentsData() {
        getPaymentViewModel().getPaymentDetailResult().observe(viewLifecycleOwner) { result ->
            handlePaymentsResult(this, result)
        }
    }

    private fun observeProConfigResult() {
        getHomeViewModel().getProConfigResult().observe(viewLifecycleOwner) { result ->
            handleProConfigResult(this, result)
        }
    }

    private fun observeProject() {
        getProjectViewModel().getProjectResult().observe(viewLifecycleOwner) { result ->
            handleProjectResult(this, result)
        }
    }

    /**
     * Removing first keeps a single observer, whose captured status is the one sent last.
     * handleProjectStatus then writes that value into the project.
     */
    private fun observeProjectStatus(status: String) {
        getProjectViewModel().getUpdateProjectStatusResult().removeObservers(viewLifecycleOwner)
        getProjectViewModel().getUpdateProjectStatusResult().observe(viewLifecycleOwner) { result ->
            handleProjectStatus(this, status, result)
        }
    }

    /**
     * Removing first keeps a single observer, whose captured unit and amount match the last quote
     * request.
     */
    private fun observeQuotation(quoteUnit: String, amount: Double) {
        getProjectViewModel().updateQuoteResult.removeObservers(viewLifecycleOwner)
        getProjectViewModel().updateQuoteResult.observe(viewLifecycleOwner) { result ->
            handleQuotation(this, amount, quoteUnit, result)
        }
    }

    private fun observeReportedProject() {
        getProjectViewModel().getReportProjectResult().observe(viewLifecycleOwner) { result ->
            handleReportedProject(this, result)
        }
    }

    /**
     * Removing first keeps a single observer, whose captured connection type and date match the
     * last schedule request.
     */
    private fun observeScheduleDate(connectionType: String, scheduleDate: String) {
        getProjectViewModel().getUpdateScheduleDateResult().removeObservers(viewLifecycleOwner)
        getProjectViewModel().getUpdateScheduleDateResult().observe(viewLifecycleOwner) { result ->
            handleScheduleDate(this, connectionType, scheduleDate, result)
        }
    }

    private fun observeSentReviewRequest() {
        getProjectViewModel().getSendReviewRequestResult().observe(viewLifecycleOwner) { result ->
            handleSentReviewRequest(this, result)
        }
    }

    private fun observeUploadedImages() {
        getProjectViewModel().getUploadedProjectImagesResult().observe(viewLifecycleOwner) { result ->
            handleUploadedImages(this, result)
        }
    }

    private fun onClickQuoteButton() {
        binding.quoteButton.setOnClickListener {
            handleQuoteButtonClick()
        }
    }

    private fun onClickBtnAppointment() {
        binding.appointmentButton.setOnClickListener {
            handleAppointmentButtonClick()
        }
    }

    private fun onClickBtnMoreAction() {
        binding.moreActionButton.setOnClickListener {
            showBottomSheetDialog()
        }
    }

    private fun onClickBtnPaymentRequest() {
        binding.paymentRequestButton.setOnClickListener {
            handlePaymentRequestButtonClick()
        }
    }

    private fun onClickCallCustomer() {
        binding.callCustomerButton.setOnClickListener {
            handleCallCustomerClick()
        }
    }

    private fun onClickCancel() {
        binding.cancelButton.setOnClickListener {
            dialogCancel()
        }
    }

    private fun onClickComplete() {
        binding.completeButton.setOnClickListener {
            handleCompleteClick()
        }
    }

    private fun onClickCreateEstimate() {
        binding.createEstimateButton.setOnClickListener {
            createExternalProject("ESTIMATE")
        }
    }

    private fun onClickCreateInvoice() {
        binding.createInvoiceButton.setOnClickListener {
            createExternalProject("INVOICE")
        }
    }

    private fun onClickCreateWorkOrder() {
        binding.createWorkOrderButton.setOnClickListener {
            createExternalProject("WORKORDER")
        }
    }

    private fun onClickLocation() {
        binding.locationButton.setOnClickListener {
            ConnectionChecker.openLocation(requireContext(), binding.locationText.text.toString())
        }
    }

    private fun onClickRequestReview() {
        binding.requestReviewButton.setOnClickListener {
            sendReviewRequest()
        }
    }

    private fun onClickScheduleJobButton() {
        binding.scheduleJobButton.setOnClickListener {
            handleScheduleJobButtonClick()
        }
    }

    private fun onClickWhatsappButton() {
        binding.whatsappButton.setOnClickListener {
            handleWhatsappButtonClick()
        }
    }

    private fun handleScheduleJobButtonClick() {
        findNavController().navigate(ProjectDetailFragmentDirections.actionProjectDetailFragmentToScheduleJobFragment())
    }

    /**
     * Writes the event and project id to the log only. No analytics service is called here.
     */
    private fun logAnalyticEvent(event: String) = AppLog.info("event $event for project ${project?.id}")

    private fun toast(message: String) = Toast.makeText(context, message, Toast.LENGTH_LONG).show()

    /**
     * Only forwards to updateProjectStatus.
     */
    private fun projectStatusFlow(status: String) = updateProjectStatus(status)

    /** Sends the picked day (UTC midnight) as the project's visit or job date. */
    private fun updateDateProject(f: ProjectDetailFragment, millis: Long, dateType: String) {
        // For example, VISIT_DATE gives SCHEDULED_VISIT, and any other type gives SCHEDULED_JOB.
        val connectionType = if (dateType == Constants.VISIT_DATE) "SCHEDULED_VISIT" else "SCHEDULED_JOB"
        // Formatting in UTC keeps the picked day. The picker returns UTC midnight, which on a
        // UTC-5 device would otherwise format as the previous day.
        val scheduleDate = SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))
        // Reads this fragment's project but calls the view model and observer of f. Callers pass
        // this, so both are the same fragment.
        project?.id?.let { f.getProjectViewModel().updateScheduleDate(it, connectionType, scheduleDate) }
        f.observeScheduleDate(connectionType, scheduleDate)
    }

    /**
     * The coordinates are stored only on the local project object. The status update that follows
     * sends just the status.
     */
    private fun punchInLocation(lat: String, lng: String) {
        project?.punchinLocation = "$lat,$lng"
        status?.let { projectStatusFlow(it) }
    }

    /**
     * Used by selectDateConfirmed to ignore a zero selection.
     */
    private fun Long.isNotZero() = this != 0L
}
