/*
 * Shows one schedule and lets the user move it through its status steps. The caller sets the
 * companion `scheduleId` before the view is built. `onViewCreated` and `onStart` ask
 * `scheduleViewModel.getSchedule` for it, and the `scheduleResult` observer stores the reply in
 * the companion `schedule` and draws it with `fillData`. Each status button changes
 * `schedule.status` in memory, sends `updateScheduleStatus`, logs an action keyed by `proJobId`
 * when there is one, and switches button visibility at once, without waiting for a reload.
 * Progress icons change only in `fillData`, so they catch up on the next fetch.
 */
package com.fenrelia.app.leadm.presentation.ui.schedule

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Schedule
import com.fenrelia.app.leadm.presentation.ui.SharedViewModel
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderDetailFragment
import callbacks.ConnectionCallback
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ScheduleBottomSheetBinding
import app.binding.ScheduleDetailBinding
import decoration.LineItemDividerDecoration
import dialog.DialogHelper
import logging.AppLog
import util.ConnectionChecker
import util.DateFormatHelper
import util.ResourceStatus

@AndroidEntryPoint
class ScheduleDetailFragment : Hilt_ScheduleDetailFragment(R.layout.fragment_schedule_detail) {
    /**
     * Set in `onCreateView`. Every helper that touches views needs it, so they can only run after
     * that point; `lateinit` throws if they run earlier.
     */
    private lateinit var binding: ScheduleDetailBinding
    /**
     * Set true on LOADING and false on SUCCESS. The ERROR branch does not reset it.
     */
    private var mRequestRunning: Boolean = false
    /**
     * Built once per fragment instance in `onCreate`. The same adapter is reattached each time
     * `onCreateView` builds a new view, and `fillData` replaces its contents.
     */
    private var mLineItemAdapter: LineItemLinkAdapter? = null
    /**
     * Holds the host activity. `setMenu` registers the menu provider on it.
     */
    private lateinit var menuHost: MenuHost
    private val scheduleViewModel: ScheduleViewModel by viewModels()
    /**
     * Starts empty, and `getStatusOfSchedule` scans it. `onClickMarkScheduleComplete` declares a
     * local `schedules` that hides this field inside that method.
     */
    var schedules: MutableList<Schedule> = ArrayList<Schedule>()

    /**
     * These values sit on the class, not the instance. Every instance in the process sees the same
     * schedule, and they outlive the fragment.
     */
    companion object {
        // <editor-fold defaultstate="collapsed" desc="Kotlin Variables">
        var schedule: Schedule? = null
        // Set from outside before the fragment starts. -1 makes `onStart` finish the host
        // activity, and null means no fetch happens.
        var scheduleId: Long? = null
        // </editor-fold>
    }

    /**
     * Runs once per fragment instance, before any view exists. It holds setup that must survive
     * view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is attached by `onCreate`, so `activity` is non-null here.
        menuHost = activity!!
        // The adapter starts with an empty list and a click listener that does nothing. Rows are
        // filled later in `fillData`.
        mLineItemAdapter = LineItemLinkAdapter(
            false,
            arrayListOf(),
            LineItemLinkAdapter.OnClickListener { }
        )

        // share data between fragments
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
    }
    // <editor-fold defaultstate="collapsed" desc="Override Methods">
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = ScheduleDetailBinding.inflate(layoutInflater, container, false)
        // Both helpers use `binding`, so they must come after the inflate above.
        setupLineItemRecyclerView()
        tabLayoutConfig()
        return binding.root
    }

    /**
     * Refetches on every start, including the return from `WorkOrderActivity`. The screen
     * therefore redraws from the server's copy of the schedule. On the first display,
     * `onViewCreated` has already asked for the same id, so two requests reach the observer.
     */
    override fun onStart() {
        super.onStart()
        // Example: 42 calls `getSchedule(42)`, -1 finishes the activity, and null does neither.
        if (scheduleId != -1L && scheduleId != null) {
            scheduleViewModel.getSchedule(scheduleId!!)
        } else if (scheduleId == -1L && scheduleId != null) {
            requireActivity().finish()
        }
    }

    /**
     * `viewLifecycleOwner` is only available from here, which is why observing, click wiring and
     * menu registration happen in this method rather than in `onCreate`.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (scheduleId != null) {
            // With a null id no fetch is made, but the observer, listeners and menu are still set
            // up.
            fetchDataFromServer(scheduleId!!)
        }
        observeSchedule()
        clickEvents()
        setMenu()
    }
    // </editor-fold>

    private fun fetchDataFromServer(scheduleId: Long) {
        // `onRetry` calls this method again, so each retry repeats the whole connection check.
        // Only `onSuccess` sends the request.
        ConnectionChecker.checkConnection(activity!!, object : ConnectionCallback {
            override fun onRetry() {
                fetchDataFromServer(scheduleId)
            }

            override fun onSuccess() {
                scheduleViewModel.getSchedule(scheduleId)
            }
        })
    }

    private fun observeSchedule() {
        // The observer is tied to the view's lifecycle, so it is removed when the view is
        // destroyed. When `getContentIfNotHandled` gives null, nothing below runs.
        scheduleViewModel.scheduleResult.observe(viewLifecycleOwner) { event ->
            val response = event.getContentIfNotHandled()
            response?.let {
                when (it.status) {
                    ResourceStatus.LOADING -> {
                        mRequestRunning = true
                        // The loading dialog stays until SUCCESS or ERROR calls `hideLoading`.
                        DialogHelper.showLoading(requireContext(), "loading...", true)
                        AppLog.log("loading...")
                    }

                    ResourceStatus.SUCCESS -> {
                        mRequestRunning = false
                        DialogHelper.hideLoading()
                        // Written to the companion field, so every handler and `fillData` read
                        // this copy from now on.
                        schedule = it.data?.schedule
                        fillData()
                        // A successful reply that carries a non-empty message leaves the screen
                        // through the back dispatcher. A null or "" message keeps the screen open.
                        if (!it.data?.message.isNullOrEmpty()) {
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                    }

                    // A dialog appears only when the reply carries an `error` object. Otherwise
                    // the failure is only logged.
                    ResourceStatus.ERROR -> {
                        DialogHelper.hideLoading()
                        AppLog.error("error...")
                        AppLog.error(it.message)
                        val errorStatus = it.data?.error
                        if (errorStatus != null) {
                            DialogHelper.showError(
                                errorStatus,
                                requireContext(),
                            )
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * With the RESUMED state, the menu items are added while the view is resumed and dropped below
     * that state. They are removed for good when the view's lifecycle ends.
     */
    private fun setMenu(){
        menuHost.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    // Add menu items here
                    menuInflater.inflate(R.menu.schedule_detail_menu, menu)
                }

                // Returning true marks the item as handled. The `false` branch leaves unknown ids
                // to other providers.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Handle the menu selection
                    return when (menuItem.itemId) {
                        R.id.deleteMenu, R.id.editMenu -> {
                            true
                        }

                        // Opens the same bottom sheet as the `moreActions` button.
                        R.id.moreMenu -> {
                            // More menu item selected
                            showBottomSheetDialog()
                            true
                        }

                        else -> false
                    }
                }
            },
            this@ScheduleDetailFragment.viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    /**
     * Runs on every new view, so the divider decoration is added once to each fresh RecyclerView
     * and never stacked on one view.
     */
    private fun setupLineItemRecyclerView() {
        binding.lineitemslinkRecyclerview.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)
        // `requireActivity` returns the same host activity that `onCreate` stored, so `menuHost`
        // keeps referring to it.
        menuHost = requireActivity()
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        binding.lineitemslinkRecyclerview.setLayoutManager(layoutManager)
        binding.lineitemslinkRecyclerview.addItemDecoration(LineItemDividerDecoration(context))
        binding.lineitemslinkRecyclerview.setAdapter(mLineItemAdapter)
    }
    /**
     * Same sheet as the overflow menu's `moreMenu` item.
     */
    private fun onClickMoreActions() {
        binding.moreActions.setOnClickListener { v->
            showBottomSheetDialog()
        }
    }

    // <editor-fold defaultstate="collapsed" desc="User Helper Methods">

    private fun fillData() {
        // A null schedule leaves every view as it was. Each branch below sets only some views; any
        // view a branch does not mention keeps its visibility from the layout, from earlier calls
        // or from click handlers.
        if (schedule != null) {
            // The title is only made visible here; a null title leaves the view's visibility
            // unchanged.
            if (schedule?.title != null) {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = schedule?.title
            }
            binding.tvWrkDate.text = DateFormatHelper.formatDate(schedule?.startDateTime)
            // A status outside these eight leaves the label text unchanged.
            when (schedule?.status) {
                "PENDING" -> binding.tvStatus.setText(R.string.pending)
                "ASSIGNED" -> binding.tvStatus.setText(R.string.assigned)
                "COMPLETED" -> binding.tvStatus.setText(R.string.completed)
                "CANCELLED" -> binding.tvStatus.setText(R.string.cancelled)
                "COMMUTE" -> binding.tvStatus.setText(R.string.commute)
                "LOCATION_REACHED" -> binding.tvStatus.setText(R.string.reached_location)
                "IN_PROGRESS" -> binding.tvStatus.setText(R.string.progress)
                "ON_HOLD" -> binding.tvStatus.setText(R.string.on_hold)
            }
            // `equals` on a nullable String returns false for null, so a null status falls through
            // to the final else branch.
            if (schedule?.status.equals("PENDING")) {
                binding.goForVisit.visibility = View.VISIBLE
            } else if (schedule?.status.equals("COMMUTE")) {
                binding.goForVisit.visibility = View.GONE
                binding.reachedDestination.visibility = View.VISIBLE
                // Progress highlights add up by step: COMMUTE marks the truck, LOCATION_REACHED
                // adds location, IN_PROGRESS adds time and COMPLETED adds completed. Each mark is
                // a circular background plus a dark green tint.
                binding.progress.truck.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.circular_background)
                binding.progress.truck.drawable.setTint(ContextCompat.getColor(requireContext(), R.color.badge_dark_green_text))
            } else if (schedule?.status.equals("LOCATION_REACHED")) {
                binding.goForVisit.visibility = View.GONE
                binding.reachedDestination.visibility = View.GONE
                binding.startJob.visibility = View.VISIBLE

                binding.progress.truck.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.circular_background)
                binding.progress.truck.drawable.setTint(ContextCompat.getColor(requireContext(), R.color.badge_dark_green_text))

                binding.progress.location.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.circular_background)
                binding.progress.location.drawable.setTint(ContextCompat.getColor(requireContext(), R.color.badge_dark_green_text))

            } else if (schedule?.status.equals("IN_PROGRESS")) {
                binding.goForVisit.visibility = View.GONE
                binding.startJob.visibility = View.GONE
                binding.markScheduleComplete.visibility = View.VISIBLE

                binding.progress.truck.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.circular_background)
                binding.progress.truck.drawable.setTint(ContextCompat.getColor(requireContext(), R.color.badge_dark_green_text))

                binding.progress.location.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.circular_background)
                binding.progress.location.drawable.setTint(ContextCompat.getColor(requireContext(), R.color.badge_dark_green_text))

                binding.progress.time.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.circular_background)
                binding.progress.time.drawable.setTint(ContextCompat.getColor(requireContext(), R.color.badge_dark_green_text))

            } else if (schedule?.status.equals("COMPLETED")) {
                binding.goForVisit.visibility = View.GONE
                binding.startJob.visibility = View.GONE
                // A completed schedule hides contact buttons and the address, so the call, SMS and
                // map handlers cannot be reached from these views.
                binding.scheduleCompleted.visibility = View.VISIBLE
                binding.smsBtn.visibility = View.GONE
                binding.callBtn.visibility = View.GONE
                binding.tvClientAddress1.visibility = View.GONE

                binding.progress.truck.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.circular_background)
                binding.progress.truck.drawable.setTint(ContextCompat.getColor(requireContext(), R.color.badge_dark_green_text))

                binding.progress.location.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.circular_background)
                binding.progress.location.drawable.setTint(ContextCompat.getColor(requireContext(), R.color.badge_dark_green_text))

                binding.progress.time.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.circular_background)
                binding.progress.time.drawable.setTint(ContextCompat.getColor(requireContext(), R.color.badge_dark_green_text))

                binding.progress.completed.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.circular_background)
                binding.progress.completed.drawable.setTint(ContextCompat.getColor(requireContext(), R.color.badge_dark_green_text))

            } else {
                // Reached by CANCELLED, ASSIGNED, ON_HOLD, null or any other status. Action and
                // contact buttons are hidden, and the cancelled banner shows only for exactly
                // "CANCELLED".
                binding.startJob.visibility = View.GONE
                binding.goForVisit.visibility = View.GONE
                binding.reachedDestination.visibility = View.GONE
                binding.scheduleCancelled.visibility = if (schedule?.status == "CANCELLED") View.VISIBLE else View.GONE
                binding.smsBtn.visibility = View.GONE
                binding.callBtn.visibility = View.GONE
                binding.tvClientAddress1.visibility = View.GONE
            }
            // Only the name is checked. Example: `proJobId` 17 and name "Roof" give "Schedule for
            // job #17 \nRoof".
            if (schedule?.workOrder?.name != null) {
                binding.tvClientName.text = "Schedule for job #" + schedule?.workOrder?.proJobId + " \n" + schedule?.workOrder?.name
            }
            if (!schedule?.assignedUsers.isNullOrEmpty()) {
                binding.tvSupervisorName.text = ConnectionChecker.formatAssignedUsers(schedule?.assignedUsers)
            }
            if (schedule?.workOrder != null) {
                binding.layoutWorkOrder.visibility = View.VISIBLE
                // Example: `workOrderNumber` 305 is shown as "JOBID-305".
                binding.workOrder.text = StringBuilder().append(
                    "JOBID-"
                ).append(schedule?.workOrder?.workOrderNumber).toString()
            }
            // The adapter is cleared before adding, so reloads replace rows and do not append to
            // them. The non-empty check above makes the `!!` on `lineItems` hold.
            if (!schedule?.workOrder?.lineItems.isNullOrEmpty()) {
                binding.tvNoLineItems.visibility = View.GONE
                binding.lineitemslinkRecyclerview.visibility = View.VISIBLE
                mLineItemAdapter!!.clear()
                mLineItemAdapter!!.addAll(schedule?.workOrder?.lineItems!!)
                mLineItemAdapter!!.notifyDataSetChanged()
            } else {
                binding.lineitemslinkRecyclerview.visibility = View.GONE
                binding.tvNoLineItems.visibility = View.VISIBLE
            }
            // A null location hides the address. No later step in this method makes it visible
            // again.
            if (schedule?.workOrder?.location != null) {
                binding.tvClientAddress1.text = schedule?.workOrder?.location
            } else {
                binding.tvClientAddress1.visibility = View.GONE
            }
            // Date and time both come from `startDateTime`, formatted separately by `formatDate`
            // and `formatTime`.
            binding.wrkTime.text = DateFormatHelper.formatTime(schedule?.startDateTime)
        }
    }

    /**
     * Dials only when there is a mobile number. The call action is logged only when `proJobId` is
     * also non-null.
     */
    private fun callCustomer() {
        if (schedule?.workOrder?.mobileNumber != null) {
            ConnectionChecker.dialNumber(requireActivity(), schedule?.workOrder?.mobileNumber.toString())
            schedule?.workOrder?.proJobId?.let {
                getProjectViewModel().logProjectActions(
                    it, "ACTION_CALL_VENDOR"
                )
            }
        }
    }
    /**
     * Needs `binding`, so it is called from `onViewCreated`. Each helper wires one view's
     * listener.
     */
    private fun clickEvents() {
        onClickCallButton()
        onClickSmsButton()
        onClickMoreActions()
        onClickStartJob()
        onClickCommuteForJob()
        onClickReachedDestination()
        onClickScheduleComplete()
        onClickMarkScheduleComplete()
        onClickLocationMap()
        onClickAddSupervisor()
        onClickWorkOrder()
    }

    private fun onClickCallButton() {
        binding.callBtn.setOnClickListener { v ->
            callCustomer()
        }
    }

    private fun onClickSmsButton() {
        binding.smsBtn.setOnClickListener { v ->
            startWhatsAppConvo()
        }
    }

    /**
     * Moves LOCATION_REACHED to IN_PROGRESS. The status is written into the shared `schedule`
     * before the request, so the request sends the new value. If `id` is null, no request goes
     * out, but the local status and the buttons still change.
     */
    private fun onClickStartJob() {
        binding.startJob.setOnClickListener { v ->
            if (schedule != null) {
                schedule?.status = "IN_PROGRESS"
                schedule?.id?.let { id ->
                    scheduleViewModel.updateScheduleStatus(
                        id, schedule?.status!!
                    )
                }
                schedule?.workOrder?.proJobId?.let {
                    getProjectViewModel().logProjectActions(
                        it, "ACTION_JOB_IN_PROGRESS_VENDOR"
                    )
                }
                binding.startJob.visibility = View.GONE
                binding.markScheduleComplete.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A missing number becomes "", which fails the check, so nothing is sent or logged.
     */
    private fun startWhatsAppConvo() {
        val phoneNumber = schedule?.workOrder?.mobileNumber ?: ""
        if (phoneNumber.isNotEmpty()) {
            val message = getString(R.string.hi) + schedule?.workOrder?.name
            ConnectionChecker.sendWhatsapp(activity!!, phoneNumber, message)
            schedule?.workOrder?.proJobId?.let {
                getProjectViewModel().logProjectActions(
                    it, "ACTION_WHATSAPP_VENDOR"
                )
            }
        }
    }

    /**
     * The first step, PENDING to COMMUTE. It swaps `goForVisit` for `reachedDestination`, which is
     * the next step's button.
     */
    private fun onClickCommuteForJob() {
        binding.goForVisit.setOnClickListener { v ->
            if (schedule != null) {
                schedule?.status = "COMMUTE"
                schedule?.id?.let { id ->
                    scheduleViewModel.updateScheduleStatus(
                        id, schedule?.status!!
                    )
                }
                schedule?.workOrder?.proJobId?.let {
                    getProjectViewModel().logProjectActions(
                        it, "ACTION_COMMUTE_VENDOR"
                    )
                }
                binding.goForVisit.visibility = View.GONE
                binding.reachedDestination.visibility = View.VISIBLE
            }
        }
    }

    /**
     * COMMUTE to LOCATION_REACHED. It shows `startJob`, whose handler moves the schedule on to
     * IN_PROGRESS.
     */
    private fun onClickReachedDestination() {
        binding.reachedDestination.setOnClickListener { v ->
            if (schedule != null) {
                schedule?.status = "LOCATION_REACHED"
                schedule?.id?.let { id ->
                    scheduleViewModel.updateScheduleStatus(
                        id, schedule?.status!!
                    )
                }
                schedule?.workOrder?.proJobId?.let {
                    getProjectViewModel().logProjectActions(
                        it, "ACTION_LOCATION_REACHED_VENDOR"
                    )
                }
                binding.goForVisit.visibility = View.GONE
                binding.reachedDestination.visibility = View.GONE
                binding.startJob.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The dialog cannot be dismissed from outside, so the user must answer. Yes turns COMPLETED
     * back into IN_PROGRESS and shows `markScheduleComplete` again. Unlike the other status
     * changes, it logs no project action.
     */
    private fun onClickScheduleComplete() {
        binding.scheduleCompleted.setOnClickListener { v ->
            MaterialAlertDialogBuilder(context!!)
                .setTitle(R.string.restart_schedule)
                .setNegativeButton(
                    R.string.text_no
                ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                .setPositiveButton(
                    R.string.text_yes
                ) { dialog: DialogInterface, which: Int ->
                    schedule?.status = "IN_PROGRESS"
                    schedule?.id?.let { id ->
                        scheduleViewModel.updateScheduleStatus(
                            id, schedule?.status!!
                        )
                    }
                    binding.goForVisit.visibility = View.GONE
                    binding.reachedDestination.visibility = View.GONE
                    binding.startJob.visibility = View.GONE
                    binding.markScheduleComplete.visibility = View.VISIBLE
                    binding.scheduleCompleted.visibility = View.GONE
                    dialog.dismiss()
                }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Unlike the other step handlers, there is no `schedule != null` guard. With a null schedule
     * the `?.` calls do nothing and the buttons still switch.
     */
    private fun onClickMarkScheduleComplete() {
        binding.markScheduleComplete.setOnClickListener { v ->
            schedule?.status = "COMPLETED"
            schedule?.id?.let { id ->
                scheduleViewModel.updateScheduleStatus(
                    id, schedule?.status!!
                )
            }
            schedule?.workOrder?.proJobId?.let {
                getProjectViewModel().logProjectActions(
                    it, "ACTION_JOB_COMPLETED_VENDOR"
                )
            }
            binding.startJob.visibility = View.GONE
            binding.markScheduleComplete.visibility = View.GONE
            binding.scheduleCompleted.visibility = View.VISIBLE

            if (schedule?.workOrder != null) {
                val workOrder = schedule?.workOrder!!
                // The `!!` here and on each `id` below throw if the work order has no schedule
                // list or an entry has no id.
                val schedules = workOrder.schedules!!
                for(scheduleLink in schedules){
                    val id = scheduleLink.id!!
                    // Copies the new status onto the matching entry in the work order's schedule
                    // list, so that list agrees with `schedule`.
                    if (id == schedule?.id) {
                        scheduleLink.status = schedule?.status
                    }
                    if (scheduleLink.status.equals("COMPLETED")) {
                    } else if (scheduleLink.status.equals("PENDING")) {
                    }
                }
            }
        }
    }

    /**
     * Returns at the first PENDING or IN_PROGRESS entry. Example: [COMPLETED, PENDING] gives true
     * on the second entry, and an empty list gives false.
     */
    private fun getStatusOfSchedule(): Boolean {
        for (s in schedules) {
            if (s.status.equals("PENDING") || s.status.equals("IN_PROGRESS")) {
                return true
            }
        }
        return false
    }

    /**
     * Starts the map only for a non-empty location. A hidden address view cannot be clicked.
     */
    private fun onClickLocationMap() {
        binding.tvClientAddress1.setOnClickListener { v ->
            val locationName = schedule?.workOrder?.location
            if (!locationName.isNullOrEmpty()) {
                scheduleViewModel.startGoogleMap(
                    context!!, locationName
                )
            }
        }
    }

    private fun onClickAddSupervisor() {
    }

    /**
     * The id is passed both as the "workOrderId" extra and through the static
     * `WorkOrderDetailFragment.workOrderId`. Passing 0 to `overridePendingTransition` turns off
     * the enter and exit animations.
     */
    private fun onClickWorkOrder() {
        binding.workOrder.setOnClickListener { v ->
            if (schedule?.workOrder != null) {
                val intent = Intent(
                    activity,
                    WorkOrderActivity::class.java
                )
                intent.putExtra("workOrderId", schedule?.workOrder?.id)
                WorkOrderDetailFragment.workOrderId = schedule?.workOrder?.id
                startActivity(intent)
                activity!!.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Looks up the option rows only after `show()`, because an AlertDialog builds its content view
     * when it is shown. Each option only closes the dialog, and the `!!` throws if the layout
     * lacks one of the ids.
     */
    private fun openInvoiceDialog() {
        val dialog = MaterialAlertDialogBuilder(context!!)
            .setView(R.layout.schedule_complete_options_dialog)
            .show()

        val makeInvoiceNow = dialog.findViewById<LinearLayout>(R.id.makeInvoiceNow)
        val makeInvoiceLater = dialog.findViewById<LinearLayout>(R.id.makeInvoiceLater)
        val createNextSchedule = dialog.findViewById<LinearLayout>(R.id.createNextSchedule)

        makeInvoiceNow!!.setOnClickListener {
            dialog.dismiss()
        }
        makeInvoiceLater!!.setOnClickListener {
            dialog.dismiss()
        }
        createNextSchedule!!.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * `addTab` selects the first tab it adds, and the listener is attached after that. The initial
     * selection therefore triggers no callback, and `layoutDetails` keeps its layout visibility
     * until a tab is selected again.
     */
    private fun tabLayoutConfig() {
        binding.tabs.addTab(binding.tabs.newTab().setText(R.string.details))
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        binding.layoutDetails.visibility = View.VISIBLE
                    }
                    1 -> {
                        binding.layoutDetails.visibility = View.GONE
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * The local `binding` hides the fragment's field inside this method. That is why the
     * fragment's views are reached through `this@ScheduleDetailFragment` below.
     */
    private fun showBottomSheetDialog() {
        val dialog = BottomSheetDialog(context!!, R.style.BottomSheetDialog)
        val binding: ScheduleBottomSheetBinding =
            ScheduleBottomSheetBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        // Cancel shows unless the status is COMPLETED or CANCELLED. A null status counts as
        // neither, so cancel is visible.
        if (!schedule?.status.equals("COMPLETED")) {
            if (!schedule?.status.equals("CANCELLED")) {
                binding.cancelSchedule.visibility = View.VISIBLE
            } else {
                binding.cancelSchedule.visibility = View.GONE
            }
        } else {
            binding.cancelSchedule.visibility = View.GONE
        }
        dialog.show()

        // The listener is set after `show()`, which still works, since it is read on the click and
        // not when the dialog opens.
        binding.cancelSchedule.setOnClickListener { v ->
            MaterialAlertDialogBuilder(context!!)
                .setTitle(R.string.cancel_the_schedule)
                .setNegativeButton(
                    R.string.text_no
                ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                .setPositiveButton(
                    R.string.text_yes
                ) { dialogInterface: DialogInterface, which: Int ->
                    // closes the bottom sheet, not the confirmation dialog
                    dialog.cancel()
                    // Marks the schedule CANCELLED and sends it. As with the restart dialog, no
                    // project action is logged.
                    schedule?.status = "CANCELLED"
                    schedule?.id?.let { id ->
                        scheduleViewModel.updateScheduleStatus(
                            id, schedule?.status!!
                        )
                    }
                    // Hides every step button and shows the cancelled banner straight away,
                    // without waiting for a refetch.
                    this@ScheduleDetailFragment.binding.startJob.visibility = View.GONE
                    this@ScheduleDetailFragment.binding.goForVisit.visibility = View.GONE
                    this@ScheduleDetailFragment.binding.reachedDestination.visibility = View.GONE
                    this@ScheduleDetailFragment.binding.scheduleCancelled.visibility = View.VISIBLE
                    this@ScheduleDetailFragment.binding.markScheduleComplete.visibility = View.GONE
                    // Closes the confirmation dialog itself. The bottom sheet was already
                    // cancelled above.
                    dialogInterface.dismiss()
                }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Only calls `super`. Fetching happens in `onStart`, not here.
     */
    override fun onResume() {
        super.onResume()
    }
    // </editor-fold>
}
