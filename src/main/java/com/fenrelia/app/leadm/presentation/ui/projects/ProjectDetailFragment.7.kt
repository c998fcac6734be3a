package com.fenrelia.app.leadm.presentation.ui.projects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.MenuHost
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProjectDetailBinding
import dialog.DialogHelper
import callbacks.ConnectionCallback
import util.ConnectionChecker
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * The companion fields are static and shared by every instance of this fragment, so they persist
 * after the view goes away. They are cleared only in onDestroy.
 */
@AndroidEntryPoint
class ProjectDetailFragment : Fragment() {

    private lateinit var binding: ProjectDetailBinding
    private lateinit var serviceQnARecyclerAdapter: ServiceQnARecyclerAdapter
    private var company: Company? = null
    private var serviceId: Long? = null
    private var menuHost: MenuHost? = null
    private var dialogHelper: DialogHelper? = null
    private var mLineItemAdapter: LineItemLinkAdapter? = null

    companion object {
        /**
         * This is set from outside before the fragment is shown. onCreateView and the status,
         * quote and pro-config calls read it from here.
         */
        var project: Project? = null
        var jobId: Long? = null
        var workbellAccountId: String? = null
        var workbellAuthToken: String? = null
        var isPaymentMenuVisible: Boolean? = false
    }

    /**
     * If the project or its id is null, no update is sent, but the result observer is still
     * attached.
     */
    private fun updateProjectStatus(status: String) {
        project?.id?.toLong()?.let { projectId ->
            getProjectViewModel().updateProjectStatus(projectId, status)
        }
        // The observer is tied to viewLifecycleOwner, so it stops delivering once the view is
        // destroyed.
        observeProjectStatus(status)
    }

    private fun updateQuote(quoteUnit: String, amount: Double) {
        project?.id?.toLong()?.let { projectId ->
            getProjectViewModel().updateQuote(projectId, quoteUnit, amount)
        }
        observeQuotation(quoteUnit, amount)
    }

    /**
     * An upload is sent only when both the company id and the service id are known. Otherwise
     * nothing is sent, but the result observer is still attached.
     */
    fun uploadProjectImages(files: List<File>) {
        company?.id?.toLong()?.let { companyId ->
            serviceId?.toLong()?.let { serviceId ->
                getProjectViewModel().uploadProjectImages(
                    companyId, serviceId,
                    files
                )
            }
        }
        observeUploadedImages()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ComponentActivity implements MenuHost, so the hosting activity can hold the menu
        // provider.
        menuHost = requireActivity()
        dialogHelper = DialogHelper
        // This adapter is built once per fragment instance, not per view, so it is kept across
        // view recreation. Item clicks do nothing.
        mLineItemAdapter = LineItemLinkAdapter(false,
            ArrayList<LineItemLink>(),
            LineItemLinkAdapter.OnClickListener { position, item ->
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProjectDetailBinding.inflate(layoutInflater, container, false)
        // Pro config is fetched only for a known project whose credentials are both unset. This
        // keeps a config that was already loaded from being fetched again on view recreation.
        if (project != null && workbellAccountId == null && workbellAuthToken == null) fetchProConfig()
        serviceQnARecyclerAdapter = ServiceQnARecyclerAdapter(ArrayList())
        binding.recyclerView.apply {
            // Fixed size lets RecyclerView skip relayout of the list container when adapter
            // contents change.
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
     * credentials. jobId goes back to -1L rather than null.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Reset the state shared through the companion
        workbellAccountId = null
        workbellAuthToken = null
        project = null
        jobId = -1L
        isPaymentMenuVisible = false
    }

    /**
     * Company and project are reloaded on every resume, so the screen picks up changes made on
     * other screens.
     */
    override fun onResume() {
        super.onResume()
        getCompanyFromDb()
        observeCompanyFromDb()
        fetchProject()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMenu()
        onClick()
        startWhatsAppConversation()
        observePaymentsData()
    }

    private fun fetchProConfig() {
        ConnectionChecker.checkConnection(requireActivity(), object : ConnectionCallback {
            override fun onSuccess() {
                // The `!!` throws if the project or its companyId has become null by the time the
                // connection check calls back.
                getProConfigByProId(project?.companyId!!)
            }

            override fun onFailure() {
                // A Snackbar needs an attached view. When there is none, a Toast using the
                // fragment context is shown instead.
                if (view != null)
                    view?.let { Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show() }
                else
                    Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
            }

            override fun onRetry() {
                // A retry skips a new connection check and requests the config directly.
                getProConfigByProId(project?.companyId!!)
            }
        })
    }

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
                // A retry runs the full connection check again before loading.
                fetchProject()
            }
        })
    }

    private fun observeCompanyFromDb() {
        getSessionManager().getCompanyLiveData().observe(viewLifecycleOwner) { company ->
            handleCompanyFromDb(company)
        }
    }

    private fun observeCreateExternalProject(action: String) {
        getHomeViewModel().getJobExternalProjectIdResult().observe(viewLifecycleOwner) { result ->
            handleCreateExternalProjectResult(action, result)
        }
    }

    private fun observeLogProjectActions() {
        getProjectViewModel().getLogProjectActionsResult().observe(viewLifecycleOwner) { result ->
            handleLogProjectActionsResult(result)
        }
    }

    private fun observePaymentsData() {
        getPaymentViewModel().getPaymentDetailResult().observe(viewLifecycleOwner) { result ->
            handlePaymentsDataResult(result)
        }
    }

    private fun observeProConfigResult() {
        getHomeViewModel().getProConfigResult().observe(viewLifecycleOwner) { result ->
            handleProConfigResult(result)
        }
    }

    private fun observeProject() {
        getProjectViewModel().getProjectResult().observe(viewLifecycleOwner) { result ->
            handleProjectResult(result)
        }
    }

    private fun observeProjectStatus(status: String) {
        getProjectViewModel().getUpdateProjectStatusResult().observe(viewLifecycleOwner) { result ->
            handleProjectStatusResult(status, result)
        }
    }

    private fun observeQuotation(quoteUnit: String, amount: Double) {
        getProjectViewModel().getUpdateQuoteResult().observe(viewLifecycleOwner) { result ->
            handleQuotationResult(amount, quoteUnit, result)
        }
    }

    private fun observeReportedProject() {
        getProjectViewModel().getReportProjectResult().observe(viewLifecycleOwner) { result ->
            handleReportedProjectResult(result)
        }
    }

    private fun observeScheduleDate(status: String, scheduleDate: String) {
        getProjectViewModel().getUpdateScheduleDateResult().observe(viewLifecycleOwner) { result ->
            handleScheduleDateResult(status, scheduleDate, result)
        }
    }

    private fun observeSentReviewRequest() {
        getProjectViewModel().getSendReviewRequestResult().observe(viewLifecycleOwner) { result ->
            handleSentReviewRequestResult(result)
        }
    }

    private fun observeUploadedImages() {
        getProjectViewModel().getUploadedProjectImagesResult().observe(viewLifecycleOwner) { result ->
            handleUploadedImagesResult(result)
        }
    }

    private fun onCLickQuoteButton() {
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
            // The action string tells createExternalProject which document to create. It is also
            // passed to the result handler when the result is observed.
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

    private fun onClickFollowupSchedule() {
        binding.followupScheduleButton.setOnClickListener {

        }
    }

    private fun onClickLocation() {
        binding.locationButton.setOnClickListener {
            // The address shown on screen is passed to the location opener as plain text.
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

    private fun onClickScheduleVisitButton() {
        binding.scheduleVisitButton.setOnClickListener {

        }
    }

    private fun onClickUpdateStatus() {
        binding.updateStatusButton.setOnClickListener {

        }
    }

    private fun onClickUpload() {
        binding.uploadButton.setOnClickListener {
            openGalleryForImage()
        }
    }

    private fun startWhatsAppConversation() {
        binding.whatsappButton.setOnClickListener {
            onClickWhatsappButton()
        }
    }

}
