/*
 * Shows one open lead or job request and lets a company claim it with the Interested button. The
 * request id and company context arrive through the companion's shared fields, and each resume
 * calls opportunity(), whose result is stored back into userRequest and drawn by fillData().
 * Pressing Interested checks the wallet balance against fixed minimums, then either sends a
 * confirm-enquiry request or opens RechargeDialog. The confirm result opens either the project
 * screen or the work-order screen and finishes this activity, while payment results from the
 * opportunity view model are handed to the open recharge dialog.
 */
package com.fenrelia.app.leadm.presentation.ui.opportunity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.UserRequestResponse
import app.model.JobResponse
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.UserRequest
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectActivity
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectDetailFragment
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderDetailFragment
import callbacks.ConnectionCallback
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentOpportunityDetailBinding
import decoration.LineItemDividerDecoration
import dialog.DialogHelper
import logging.AppLog
import util.ConnectionChecker
import util.DateFormatHelper
import util.Resource
import util.ResourceEvent
import util.ResourceStatus

/**
 * Views are bound in onViewCreated, but the line-item adapter is made in onCreate, so the adapter
 * and its items outlive view rebuilds and are attached again by setupLineItemRecyclerView.
 */
@AndroidEntryPoint
class OpportunityDetailFragment : Hilt_OpportunityDetailFragment(R.layout.fragment_opportunity_detail) {
    /**
     * Assigned in onViewCreated. Every use of it runs from observers tied to the view lifecycle or
     * from the click listener set on this binding.
     */
    private lateinit var binding: FragmentOpportunityDetailBinding
    /**
     * Guards the Interested button against sending a second request. It is set before any request
     * goes out, and turned back off by dialogRecharge or when no request could be sent.
     */
    private var interestedLocked = false
    /**
     * Made once per fragment, with an empty list and a click listener that does nothing. fillData
     * replaces its contents each time a request loads.
     */
    private var mLineItemAdapter: LineItemLinkAdapter? = null
    /**
     * The recharge dialog last opened by dialogRecharge. Payment results reach it through
     * observeRazorpayPayment, and while it is null those results are dropped.
     */
    var dialog: RechargeDialog? = null

    /**
     * Shared across every instance of this fragment. A caller fills these in before showing the
     * screen, and onDestroy clears them (but for a configuration change), so they hold only for
     * one visit.
     */
    companion object {
        var userRequest: UserRequest? = null
        /**
         * Parsed with toLong for the opportunity and confirm-enquiry calls. While it is null,
         * opportunity() sends nothing.
         */
        var userRequestId: String? = null
        var company: Company? = null
        var walletBalance: String? = null
        /**
         * Also copied by opportunity() from userRequest.companyId when a request is already
         * loaded. dialogRecharge needs it to build the recharge dialog.
         */
        var companyId: String?=null
        var companyName: String?=null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mLineItemAdapter = LineItemLinkAdapter(
            false,
            ArrayList(),
            LineItemLinkAdapter.OnClickListener {
            }
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        // A fragment rebuilt for a configuration change (a rotation) shows the same request.
        if (activity?.isChangingConfigurations == true) return
        company = null
        userRequest = null
        userRequestId = null
        companyId = null
        companyName = null
        walletBalance = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen reloads the request and its
        // status. A lead taken in the meantime then shows as EXPIRED.
        opportunity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentOpportunityDetailBinding.bind(view)
        getSessionManager().checkSession()
        observeEnquiry()
        observeOpportunity()
        onClickBtnInterested()
        observeRazorpayPayment()
        observeUserRequestDetails()
        // A recharge made here (RechargeDialog) reloads the balance that Interested checks.
        getHomeViewModel().walletBalanceResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.data?.companyWallet?.walletAmt?.let { walletBalance = it.toString() }
        }
        setupLineItemRecyclerView()

    }

    private fun getUserRequestDetails() {
        ConnectionChecker.checkConnection(
            requireActivity(),
            object : ConnectionCallback {
                override fun onSuccess() {
                    getHomeViewModel().getUserRequestDetails(userRequestId!!.toLong())
                }

                override fun onFailure() {
                    view?.let {
                        Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show()
                    } ?: Toast.makeText(
                        context,
                        "No internet Connection",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onRetry() {
                    getUserRequestDetails()
                }
            })
    }

    /**
     * Handles the user-request details result the same way as the opportunity result. It shows a
     * spinner while loading. On success, a non-null userRequest replaces the shared one and
     * fillData draws it. On error, the error carried in the response body, if any, is shown in a
     * dialog.
     */
    private fun observeUserRequestDetails() {
        getHomeViewModel().getUserRequestResult()
            .observe(viewLifecycleOwner) { event: ResourceEvent<Resource<UserRequestResponse>> ->
                val apiResource = event.getContentIfNotHandled()
                if (apiResource != null) {
                    when (apiResource.status) {
                        ResourceStatus.LOADING -> {
                            AppLog.log("loading...")
                            DialogHelper.showLoading(context, "Loading...", false)
                        }

                        ResourceStatus.SUCCESS -> {
                            DialogHelper.hideLoading()
                            if (apiResource.data?.userRequest != null) {
                                userRequest= apiResource.data!!.userRequest
                                fillData()
                            }
                            AppLog.log("success")
                        }

                        ResourceStatus.ERROR -> {
                            AppLog.error("error...")
                            DialogHelper.hideLoading()
                            AppLog.error(apiResource.message)
                            apiResource.data?.error?.let {
                                context?.let { context ->
                                    DialogHelper.showError(
                                        it,
                                        context
                                    )
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Handles the confirm-enquiry result sent from the Interested button. A returned job without a
     * workOrderId opens as a project, and one with a workOrderId opens as a work order. An error
     * is shown as the lead having been taken.
     */
    private fun observeEnquiry() {
        getHomeViewModel().getConfirmEnquiryResult()
            .observe(viewLifecycleOwner) { event: ResourceEvent<Resource<JobResponse>> ->
                val apiResource = event.getContentIfNotHandled()
                if (apiResource != null) {
                    when (apiResource.status) {
                        ResourceStatus.LOADING -> {
                            AppLog.log("loading...")
                            DialogHelper.showLoading(context, "Loading...", false)
                        }

                        ResourceStatus.SUCCESS -> {
                            DialogHelper.hideLoading()
                            val job = apiResource.data?.job
                            job?.let {
                                if (it.workOrderId == null) {
                                    // The job is handed over through ProjectDetailFragment's
                                    // shared fields before ProjectActivity starts. finish() then
                                    // removes this screen from the back stack.
                                    ProjectDetailFragment.jobId = it.id
                                    ProjectDetailFragment.project = it
                                    startActivity(Intent(activity, ProjectActivity::class.java))
                                    activity?.finish()
                                } else {
                                    // A work order gets its id twice: once in
                                    // WorkOrderDetailFragment's shared field and once as the
                                    // workOrderId extra in the intent.
                                    WorkOrderActivity.companyId = it.companyId
                                    WorkOrderDetailFragment.workOrderId = it.workOrderId
                                    val mIntent = Intent(activity, WorkOrderActivity::class.java)
                                    val mBundle = Bundle()
                                    mBundle.putLong("workOrderId", it.workOrderId!!)
                                    mIntent.putExtras(mBundle)
                                    startActivity(mIntent)
                                    activity?.finish()
                                }
                            }
                            // The lock stays on after success because the screen is finishing. It
                            // also stays on when the response has no job and nothing opens.
                            interestedLocked = true
                            AppLog.log("success")
                        }

                        ResourceStatus.ERROR -> {
                            AppLog.error("error...")
                            DialogHelper.hideLoading()
                            AppLog.error(apiResource.message)
                            // Any error, whatever its message, is shown as a taken lead. The
                            // button is hidden, and the lock below stays on, so no further request
                            // goes out from this screen.
                            binding.btnInterested.visibility = View.GONE
                            binding.txtStatus.text = "Expired"
                            Toast.makeText(
                                requireContext(),
                                "Lead has been taken.",
                                Toast.LENGTH_SHORT
                            ).show()
                            interestedLocked = true

                        }
                    }
                }
            }
    }

    private fun observeOpportunity() {
        // A change in opportunityData starts a load only while no request is loaded, so a request
        // already on screen isn't fetched a second time.
        getOpportunityViewModel().opportunityData.observe(
            viewLifecycleOwner
        ) { if (userRequest == null) opportunity() }
        // Receives the results of getOpportunity sent by opportunity(). A success without a
        // request leaves the screen as it was.
        getHomeViewModel().getOpportunitiesResult()
            .observe(viewLifecycleOwner) { event: ResourceEvent<Resource<UserRequestResponse>> ->
                val apiResource = event.getContentIfNotHandled()
                if (apiResource != null) {
                    when (apiResource.status) {
                        ResourceStatus.LOADING -> {
                            AppLog.log("loading...")
                            DialogHelper.showLoading(context, "Loading...", false)
                        }

                        ResourceStatus.SUCCESS -> {
                            DialogHelper.hideLoading()
                            if (apiResource.data?.userRequest != null) {
                                userRequest= apiResource.data!!.userRequest
                                fillData()
                            }
                            AppLog.log("success")
                        }

                        ResourceStatus.ERROR -> {
                            AppLog.error("error...")
                            DialogHelper.hideLoading()
                            AppLog.error(apiResource.message)
                            apiResource.data?.error?.let {
                                context?.let { context ->
                                    DialogHelper.showError(
                                        it,
                                        context
                                    )
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Passes each payment result to the open recharge dialog.
     */
    private fun observeRazorpayPayment() {
        getOpportunityViewModel().getSendRazorPaySuccessResponse()
            .observe(activity!!, Observer {
                if (it != null){
                    dialog?.checkRazorpayPaymentStatus(it)
                    // Clearing the value makes the observer fire once more with null, which the
                    // check above skips. Without this, LiveData would hand the same result to the
                    // dialog again whenever an observer is added, since it delivers its latest
                    // value to new observers.
                    getOpportunityViewModel().getSendRazorPaySuccessResponse().value = null

                }
            })

    }

    /**
     * Draws userRequest into the views and does nothing while it is null. The status decides the
     * button: CONNECTED or CLOSED marks the lead expired, shows a toast and hides the button,
     * while any other status shows AVAILABLE and the button.
     */
    private fun fillData() {
        if (userRequest != null) {
            binding.txtService.text = userRequest?.service
            if (userRequest?.scheduleDate != null) {
                binding.txtScheduledDate.text =
                    DateFormatHelper.formatDate(userRequest?.scheduleDate)
                binding.cardScheduledDate.visibility = View.VISIBLE
            }
            // String?.equals returns false for a null status, so a request with no status falls
            // through to the AVAILABLE branch.
            if (userRequest?.status.equals("CONNECTED")) {
                binding.txtStatus.text = "EXPIRED"
                Toast.makeText(requireContext(), "Lead has been taken.", Toast.LENGTH_SHORT)
                    .show()
                binding.btnInterested.visibility = View.GONE
            } else if (userRequest?.status.equals("CLOSED")) {
                binding.txtStatus.text = "EXPIRED"
                Toast.makeText(requireContext(), "Lead has been taken.", Toast.LENGTH_SHORT)
                    .show()
                binding.btnInterested.visibility = View.GONE
            } else {
                binding.txtStatus.text = "AVAILABLE"
                binding.btnInterested.visibility = View.VISIBLE
            }

            // Only the first characters of the customer name are shown, the rest is masked
            if (userRequest?.customerName != null) {
                // For example, "Ramesh" shows as "Ram ******" and "Al" shows as "Al** *****". A
                // one-letter or empty name shows as "***** *****".
                if(userRequest?.customerName!!.length>=3){
                    binding.txtName.text = userRequest?.customerName?.take(3)+" "+"******"
                }else if(userRequest?.customerName!!.length>=2){
                    binding.txtName.text = userRequest?.customerName?.take(2)+"** "+"*****"
                }else{
                    binding.txtName.text ="***** *****"
                }
            } else {
                binding.txtName.text ="***** *****"
            }

            // A cart with at least one line item makes this a job: the list and its header are
            // shown and the title reads Open Job details. Otherwise it is treated as a lead, both
            // are hidden, and the title reads Open Lead details.
            if(userRequest?.userRequestCartDTO !=null){
                val lineItems =  userRequest?.userRequestCartDTO?.lineItems
                if(lineItems!=null && lineItems.isNotEmpty()){
                    binding.lineItemsHeader.visibility = View.VISIBLE
                    binding.lineitemsRecycleView.visibility = View.VISIBLE
                    mLineItemAdapter?.clear()
                    mLineItemAdapter?.addAll(lineItems)
                    mLineItemAdapter?.notifyDataSetChanged()
                    val activity = activity as? AppCompatActivity
                    activity?.supportActionBar?.setTitle("Open Job details")
                }else{
                    binding.lineitemsRecycleView.visibility = View.GONE
                    binding.lineItemsHeader.visibility = View.GONE
                    val activity = activity as? AppCompatActivity
                    activity?.supportActionBar?.setTitle("Open Lead details")
                }
            }else{
                binding.lineitemsRecycleView.visibility = View.GONE
                binding.lineItemsHeader.visibility = View.GONE
                val activity = activity as? AppCompatActivity
                activity?.supportActionBar?.setTitle("Open Lead details")
            }

            // The city comes from the shared company, not from the request, so it stays blank when
            // no company was passed in.
            binding.txtCity.text= company?.city?.name
            binding.txtPostedDate.text = DateFormatHelper.formatDate(userRequest?.createdOn)
            binding.txtNumOfRE.text= userRequest?.location
        }
    }


    /**
     * A worked example in the booking flow, with a cart total of 2000: the balance must be at
     * least 100 and at least 0.1 × 2000 = 200. A balance of 150 goes to dialogRecharge, and 250
     * sends the request. Outside the booking flow only the 100 minimum applies.
     */
    private fun onClickBtnInterested() {
        binding.btnInterested.setOnClickListener { view: View? ->
            if (interestedLocked) {
                return@setOnClickListener
            }
            interestedLocked = true

            // When walletBalance was passed in, it takes priority over the company's own balance,
            // and it must parse as a number. If neither is set, no request is sent and the button
            // stays usable.
            if (walletBalance == null) {
                // This path uses company.id for the request, while the walletBalance path below
                // uses companyId.
                if (company != null) {
                    if (company!!.walletBalance !=null && company!!.walletBalance!! >= 100){
                        // When either id is missing, the button is unlocked without any message.
                        if(company?.id !=null && userRequestId !=null){
                            if (userRequest?.bookingFlow == "BOOKING_FLOW") {
                                if(userRequest?.userRequestCartDTO?.calculation?.total!=null && company!!.walletBalance!! >= 0.1 * userRequest?.userRequestCartDTO?.calculation?.total!!){
                                    getHomeViewModel().getConfirmEnquiry(
                                        company!!.id!!.toLong(),
                                        userRequestId!!.toLong()
                                    )
                                }else{
                                    dialogRecharge()
                                }
                            } else {
                                getHomeViewModel().getConfirmEnquiry(
                                    company!!.id!!.toLong(),
                                    userRequestId!!.toLong()
                                )
                            }
                        } else interestedLocked = false
                    }else{
                        dialogRecharge()
                    }
                } else interestedLocked = false
            } else  if (walletBalance!!.toDouble() >= 100) {
                if(companyId!=null && userRequestId !=null){
                    if (userRequest?.bookingFlow == "BOOKING_FLOW") {
                        if(userRequest?.userRequestCartDTO?.calculation?.total!=null && walletBalance!!.toDouble() >= 0.1 * userRequest?.userRequestCartDTO?.calculation?.total!!){
                            getHomeViewModel().getConfirmEnquiry(
                                companyId!!.toLong(),
                                userRequestId!!.toLong()
                            )
                        }else{
                            dialogRecharge()
                        }
                    } else {
                        getHomeViewModel().getConfirmEnquiry(
                            companyId!!.toLong(),
                            userRequestId!!.toLong()
                        )
                    }
                } else interestedLocked = false
            }else{
                dialogRecharge()
            }

        }
    }

    /**
     * Opens RechargeDialog with companyId and the customer's name when both are non-empty, and
     * otherwise only shows a toast. In the company-balance path, companyId is set only if
     * opportunity() copied it from a loaded request.
     */
    private fun dialogRecharge() {
        if(!companyId.isNullOrEmpty() && !userRequest?.customerName.isNullOrEmpty()){
            dialog = companyId?.toLong()?.let { id ->
                userRequest?.customerName?.let { name ->
                    RechargeDialog().create()
                        .setData(id, name)
                }
            }
            dialog?.show(activity!!.supportFragmentManager, "rechargeDialogue")
        }else{
            Toast.makeText(requireContext(), "Please recharge to connect", Toast.LENGTH_SHORT).show()
        }
        // Unlocking here, whichever branch ran, lets Interested be pressed again once the balance
        // has been topped up.
        interestedLocked = false
    }

    /**
     * Runs once per view. The adapter is the one made in onCreate, so items loaded earlier show
     * again on a rebuilt view. setHasFixedSize tells RecyclerView that changes to its items don't
     * change its own size.
     */
    private fun setupLineItemRecyclerView() {
        binding.lineitemsRecycleView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.lineitemsRecycleView.addItemDecoration(LineItemDividerDecoration(context))
        binding.lineitemsRecycleView.layoutManager = layoutManager
        binding.lineitemsRecycleView.adapter = mLineItemAdapter
    }

    /**
     * Checks the connection and, when online, requests the item named by userRequestId. The result
     * arrives in the observer registered by observeOpportunity. onRetry starts the whole check
     * again, and onFailure shows a snackbar, or a toast once the view is gone.
     */
    private fun opportunity() {
        ConnectionChecker.checkConnection(
            requireActivity(),
            object : ConnectionCallback {
                override fun onSuccess() {
                    if(userRequest?.companyId!=null){
                        companyId = userRequest?.companyId.toString()
                    }
                    userRequestId?.let {
                        getHomeViewModel().getOpportunity(it.toLong())
                    }
                }

                override fun onFailure() {
                    view?.let {
                        Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show()
                    } ?: Toast.makeText(
                        context,
                        "No internet Connection",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onRetry() {
                    opportunity()
                }
            })
    }

    /**
     * Both of these take a code and do nothing in this fragment.
     */
    fun onConnectionEstablished(code: Int) {}

    fun onUserCanceled(code: Int) {}

}
