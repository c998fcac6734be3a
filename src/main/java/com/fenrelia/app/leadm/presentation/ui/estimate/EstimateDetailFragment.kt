/*
 * Shows one estimate loaded from the server and lets the user call or message the customer, send
 * the estimate, change its status, delete it or open it for editing. onCreate builds an empty
 * line-item adapter, onViewCreated binds the views, attaches that adapter, adds the menu and wires
 * the buttons, and onResume fetches the estimate whose id sits in the companion estimateId. Each
 * network action first passes ConnectionChecker.checkConnection, then calls an EstimateViewModel
 * method and observes that method's result LiveData. Those observers set mRequestRunning, show or
 * hide the loading dialog and, on success, store the returned estimate and redraw it through
 * fillData. The estimate field holds the current record and every action reads it, while
 * mRequestRunning gates fetches and isClicked gates sending.
 */
package com.fenrelia.app.leadm.presentation.ui.estimate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Estimate
import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.fenrelia.app.leadm.presentation.ui.SharedViewModel
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderDetailFragment

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

import app.binding.EstimateDetailBinding
import network.EstimateResponse
import util.DateFormatHelper
import util.ResourceEvent
import util.Resource
import util.ResourceStatus
import util.ConnectionChecker
import dialog.DialogHelper
import helpers.StringChecks
import helpers.CurrencyFormatter
import callbacks.ConnectionCallback
import logging.AppLog

/**
 * The estimate to load comes from the companion estimateId rather than from fragment arguments.
 * The fields this class uses are declared at the bottom of the class.
 */
@AndroidEntryPoint
class EstimateDetailFragment : Hilt_EstimateDetailFragment(R.layout.fragment_estimate_detail) {


    /**
     * The adapter is built here, before any view exists, with an empty list and a click listener
     * that does nothing. onViewCreated attaches it to the RecyclerView and fillData fills it. The
     * cast requires the host to be an EstimateActivity, and any other host throws
     * ClassCastException here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = getActivity() as EstimateActivity
        val lineItemLinkList = ArrayList<LineItemLink>()
        adapter = LineItemLinkAdapter(false, lineItemLinkList, LineItemLinkAdapter.OnClickListener { })
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

    }

    /**
     * Dials only when the mobile number is non-null and non-empty, so the !! after the check
     * cannot fail.
     */
    private fun callCustomer() {
        if (!estimate?.mobileNumber.isNullOrEmpty())
            ConnectionChecker.dialNumber(requireContext(), estimate?.mobileNumber!!)
    }

    /**
     * Called from onViewCreated after binding is assigned, because every listener set here reads
     * binding.
     */
    private fun clickEvents() {
        onClickCallButton()
        onClickSmsButton()
        onClickShareEstimate()
        onClickMoreActions()
    }

    // More actions: delete the estimate, or mark it converted / declined.
    private fun onClickMoreActions() {
        binding.moreActions.setOnClickListener {
            android.app.AlertDialog.Builder(requireContext()).setItems(R.array.estimate_more_actions) { _, which ->
                when (which) {
                    0 -> deleteEstimate()
                    else -> estimate?.let { updateEstimateStatus(it.copy(status = if (which == 1) "CONVERTED" else "DECLINED")) }
                }
            }.show()
        }
    }

    /**
     * Does nothing while estimate is null. It runs again after each fetch, send and status update,
     * and it only ever sets views, never resets them, so a value that later turns null keeps
     * showing its earlier text.
     */
    private fun fillData() {
        if (estimate != null) {

            // Null parts print as "null". Example: proJobId 12, name "Client", total 500.0 gives
            // "Estimate #12 for Client \n for ₹500.0".
            binding.tvEstNumber.text =
                "Estimate #" + estimate?.proJobId + " for " + estimate?.name +
                        " \n for ₹" + estimate?.calculation?.total

            if (estimate?.title != null) {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = estimate?.title
            }
            binding.tvEstDate.text = DateFormatHelper.formatDate(estimate?.createdOn)
            // Only these four statuses change the badge; a null or unknown status leaves it as it
            // was. CONVERTED and SENT share the green colours, DRAFT shows the pending string and
            // is the only case that leaves the share button alone, and DECLINED shows the
            // cancelled string.
            when (estimate?.status) {
                "CONVERTED" -> {
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.badge_dark_green_text
                        )
                    )
                    binding.tvStatus.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.badge_dark_green
                            )
                        )

                    binding.tvStatus.text = "CONVERTED"
                    binding.shareEstimate.visibility = View.GONE
                }
                "SENT" -> {
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.badge_dark_green_text
                        )
                    )
                    binding.tvStatus.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.badge_dark_green
                            )
                        )

                    binding.tvStatus.text = "SENT"
                    binding.shareEstimate.visibility = View.GONE
                }
                "DRAFT" -> {
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.badge_blue_grey_text
                        )
                    )
                    binding.tvStatus.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.badge_blue_grey
                            )
                        )
                    binding.tvStatus.setText(R.string.pending)
                }
                "DECLINED" -> {
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.badge_red_text
                        )
                    )
                    binding.tvStatus.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.badge_red
                            )
                        )
                    binding.tvStatus.setText(R.string.cancelled)
                    binding.shareEstimate.visibility = View.GONE
                }
            }
            if (estimate?.name != null) binding.tvClientName.text = estimate?.name


            // The adapter is cleared before addAll so repeated calls replace the rows instead of
            // appending duplicates, and notifyDataSetChanged redraws the whole list. An empty or
            // null list hides the RecyclerView and shows the empty-state text.
            if (!estimate?.lineItems.isNullOrEmpty()) {
                binding.tvNoLineItems.visibility = View.GONE
                binding.lineitemslinkRecyclerview.visibility = View.VISIBLE
                adapter?.clear()
                estimate?.lineItems?.let { adapter?.addAll(it) }
                adapter?.notifyDataSetChanged()
            } else {
                binding.lineitemslinkRecyclerview.visibility = View.GONE
                binding.tvNoLineItems.visibility = View.VISIBLE
            }
            if (estimate?.calculation != null) {

                binding.calculationLayout.total.text =
                    CurrencyFormatter.format(estimate?.calculation?.total)

                binding.calculationLayout.subTotal.text =
                    CurrencyFormatter.format(estimate?.calculation?.subTotal)

                // Wraps the formatted discount, so a formatted value X is shown as "(Rs.X)".
                val discount = String.format(
                    "(Rs.%s)",
                    CurrencyFormatter.format(estimate?.calculation?.discount)
                )
                binding.calculationLayout.discount.text = discount
            }
            if (estimate?.location != null) binding.tvClientAddress1.text = estimate?.location

        }
    }

    /**
     * After the connection check, the confirmation dialog deletes by the estimate's id as a Long,
     * and a null estimate or id deletes nothing. The result observer is attached as soon as the
     * check passes, even before the user confirms. onRetry repeats the whole check.
     */
    private fun deleteEstimate() {
        ConnectionChecker.checkConnection(activity!!, object : ConnectionCallback {
            override fun onSuccess() {
                DialogHelper.showDeleteConfirmation(activity) {
                    estimate?.id?.let { estimateViewModel.deleteEstimate(it.toLong()) }
                }
                observeDeletedEstimate()
            }

            override fun onRetry() {
                deleteEstimate()
            }
        })
    }

    /**
     * The fetch is skipped while mRequestRunning is true, which the observers set on LOADING and
     * clear on SUCCESS or ERROR. The request is started before its result is observed.
     */
    private fun fetchDataFromServer(estimateId: Long) {
        ConnectionChecker.checkConnection(requireActivity(), object : ConnectionCallback {
            override fun onSuccess() {
                // skip while another request is still running
                if (!mRequestRunning) {
                    estimateViewModel.getEstimate(estimateId)
                    observeEstimate()
                }
            }

            override fun onRetry() {
                fetchDataFromServer(estimateId)
            }
        })
    }


    /**
     * Observes with the fragment itself as owner, not its view. On success it finishes the host
     * activity instead of popping back. On error it only logs resource.message, and a dialog
     * appears only when the response body carries an error.
     */
    private fun observeDeletedEstimate() {
        estimateViewModel.deleteEstimateResult.observe(this) { event: ResourceEvent<Resource<EstimateResponse>?> ->
            val resource = event.content
            if (resource != null) {
                when (resource.status) {
                    ResourceStatus.LOADING -> {
                        mRequestRunning = true
                        DialogHelper.showLoading(requireContext(), "loading...", true)
                        AppLog.log("loading...")
                    }
                    ResourceStatus.SUCCESS -> {
                        mRequestRunning = false
                        activity?.finish()
                        DialogHelper.hideLoading()
                    }
                    ResourceStatus.ERROR -> {
                        mRequestRunning = false
                        DialogHelper.hideLoading()
                        AppLog.error("error...")
                        AppLog.error(resource.message)
                        val estimateResponse = resource.data
                        if (estimateResponse != null) {
                            val error = estimateResponse.error
                            if (error != null) {
                                DialogHelper.showError(error, requireContext())
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * On success the stored estimate is replaced only when the response contains one. Otherwise
     * the previous data stays on screen, but the loading dialog is still hidden.
     */
    private fun observeEstimate() {
        estimateViewModel.estimateResult.observe(this) { event: ResourceEvent<Resource<EstimateResponse?>?> ->
            val resource:Resource<EstimateResponse?>? = event.content
            if (resource != null) {
                when (resource.status) {
                    ResourceStatus.LOADING -> {
                        mRequestRunning = true
                        DialogHelper.showLoading(requireContext(), "loading...", true)
                        AppLog.log("loading...")
                    }
                    ResourceStatus.SUCCESS -> {
                        mRequestRunning = false
                        if (resource.data?.estimate != null) {
                            estimate = resource.data?.estimate
                            fillData()
                        }

                        DialogHelper.hideLoading()
                    }
                    ResourceStatus.ERROR -> {
                        mRequestRunning = false
                        DialogHelper.hideLoading()
                        AppLog.error("error...")
                        AppLog.error(resource.message)
                        val estimateResponse = resource.data
                        if (estimateResponse != null) {
                            val error = estimateResponse.error
                            if (error != null) {
                                DialogHelper.showError(error, requireContext())
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Fetches again on every resume, so coming back from the edit screen opened by the menu
     * reloads the estimate. Nothing is fetched while the companion estimateId is null.
     */
    override fun onResume() {
        super.onResume()
        if (estimateId != null) {
            fetchDataFromServer(estimateId!!)
        }
    }


    /**
     * Calls sendEstimate with the estimate id as a Long and then observes the result. When the
     * estimate or its id is null, no request is made, but the observer is still attached.
     */
    private fun sendWhatsApp() {
        estimate?.id?.let { estimateViewModel.sendEstimate(it.toLong()) }
        observeSendEstimate()
    }

    /**
     * This observer uses viewLifecycleOwner, while the other observers use the fragment. On
     * success the status is set to SENT locally, without a refetch, so fillData hides the share
     * button and shows the SENT badge. The work order held in WorkOrderDetailFragment's companion
     * is reloaded when it has an id.
     */
    private fun observeSendEstimate() {
        estimateViewModel.sendEstimateResult.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer { event: ResourceEvent<Resource<EstimateResponse>?> ->
                val resource = event.content
                if (resource != null) {
                    when (resource.status) {
                        ResourceStatus.LOADING -> {
                            mRequestRunning = true
                            DialogHelper.showLoading(requireContext(), "loading...", true)
                            AppLog.log("loading...")
                        }
                        ResourceStatus.SUCCESS -> {
                            mRequestRunning = false
                            // isClicked is cleared on success and on error, so a failed send can be retried.
                            isClicked = false
                            estimate?.status = "SENT"
                            WorkOrderDetailFragment.workOrder?.id?.toLong()
                                ?.let { workOrderViewModel.getWorkOrder(it) }
                            fillData()
                            DialogHelper.hideLoading()
                        }
                        ResourceStatus.ERROR -> {
                            mRequestRunning = false
                            isClicked = false
                            DialogHelper.hideLoading()
                            AppLog.error("error...")
                            AppLog.error(resource.message)
                            val estimateResponse = resource.data
                            if (estimateResponse != null) {
                                val error = estimateResponse.error
                                if (error != null) {
                                    DialogHelper.showError(error, requireContext())
                                }
                            }
                        }
                        else -> {}
                    }
                }
            })
    }

    override fun onStart() {
        super.onStart()

    }


    private fun onClickCallButton() {
        binding.callBtn.setOnClickListener { view: View? ->
            callCustomer()
        }
    }

    /**
     * This button opens a WhatsApp chat through startWhatsAppConvo; it does not send an SMS.
     */
    private fun onClickSmsButton() {
        binding.smsBtn.setOnClickListener { view: View? ->
            startWhatsAppConvo()
        }
    }

    /**
     * isClicked drops further taps until observeSendEstimate clears it on success or error.
     */
    private fun onClickShareEstimate() {
        binding.shareEstimate.setOnClickListener { view: View? ->
            if (!isClicked) {
                isClicked = true
                sendWhatsApp()
            }
        }
    }

    /**
     * On success the estimate field takes whatever the response holds, even null. In that case
     * fillData does nothing and the screen keeps its old values.
     */
    private fun observeStatus() {
        estimateViewModel.updateEstimateStatusResult.observe(this) { event: ResourceEvent<Resource<EstimateResponse?>?> ->
            val resource = event.content
            if (resource != null) {
                when (resource.status) {
                    ResourceStatus.LOADING -> {
                        mRequestRunning = true
                        DialogHelper.showLoading(requireContext(), "loading...", true)
                        AppLog.log("loading...")
                    }
                    ResourceStatus.SUCCESS -> {
                        mRequestRunning = false
                        estimate = resource.data?.estimate
                        DialogHelper.hideLoading()
                        fillData()
                    }
                    ResourceStatus.ERROR -> {
                        mRequestRunning = false
                        DialogHelper.hideLoading()
                        AppLog.error("error...")
                        AppLog.error(resource.message)
                        val estimateResponse = resource.data
                        if (estimateResponse != null) {
                            val error = estimateResponse.error
                            if (error != null) {
                                DialogHelper.showError(error, requireContext())
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

   /**
    * Receives the copy with the changed status; onRetry sends the same copy again after a new
    * connection check.
    */
   private fun updateEstimateStatus(estimate: Estimate) {
        ConnectionChecker.checkConnection(activity!!, object : ConnectionCallback {
            override fun onSuccess() {
                estimateViewModel.updateEstimateStatus(estimate)
                observeStatus()
            }

            override fun onRetry() {
                updateEstimateStatus(estimate)
            }
        })
    }

    /**
     * The provider is tied to viewLifecycleOwner at RESUMED, so the menu shows only while the view
     * is resumed and is removed with the view.
     */
    private fun setMenu() {
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onPrepareMenu(menu: Menu) {}
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.estimate_detail_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                var handled = false
                // Only the edit item is handled and returns true, so other items pass on to other
                // menu providers.
                if (menuItem.itemId == R.id.editMenu) {
                    handled = true
                    // Passes the companion estimateId to CreateEstimateFragment through its
                    // companion, falling back to the loaded estimate's id.
                    if (estimateId != null) CreateEstimateFragment.estimateId =
                        estimateId else CreateEstimateFragment.estimateId = estimate?.id
                    // The destination label is changed before navigating, so the edit screen shows
                    // the edit title instead of its default one.
                    findNavController()
                        .findDestination(R.id.createEstimateFragment)?.label = getString(R.string.edit_estimate)
                    findNavController()
                        .navigate(R.id.createEstimateFragment)
                }
                return handled
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Order matters here: binding must be set before the RecyclerView, menu and listeners use it,
     * and menuHost must be set before setMenu runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = EstimateDetailBinding.bind(view)
        binding.lineitemslinkRecyclerview.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)
        menuHost = requireActivity()
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.lineitemslinkRecyclerview.layoutManager = layoutManager
        binding.lineitemslinkRecyclerview.adapter = adapter
        setMenu()
        clickEvents()
    }

    /**
     * The message is the hi string followed directly by the name, so a null name appends "null".
     * Nothing is sent when StringChecks.isAnyEmpty reports the number as empty.
     */
    private fun startWhatsAppConvo() {
        if (!StringChecks.isAnyEmpty(estimate?.mobileNumber)) {
            val msg = getString(R.string.hi) + estimate?.name
            ConnectionChecker.sendWhatsapp(
                activity!!,
                estimate?.mobileNumber!!,
                msg
            )
        }
    }

    companion object {
        /**
         * Held in the companion, so it is shared by all instances and outlives any one fragment.
         * onResume fetches only when it is non-null, and the edit menu passes it on.
         */
        var estimateId: Long? = null
    }

    private lateinit var binding:EstimateDetailBinding
    var adapter:LineItemLinkAdapter? = null
    private lateinit var menuHost: MenuHost

    /**
     * Stays null until a successful fetch or status update stores one, and every action and
     * fillData read it.
     */
    private var estimate: Estimate? = null
    private val estimateViewModel:EstimateViewModel by viewModels()
    /**
     * Set on LOADING and cleared on SUCCESS or ERROR by all four observers; only
     * fetchDataFromServer checks it.
     */
    private var mRequestRunning = false
    /**
     * Set by the share button and cleared by observeSendEstimate.
     */
    private var isClicked= false

    /**
     * Its onReceive ignores every broadcast.
     */
    var receiver:BroadcastReceiver= object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }



}
