/*
 * Builds a work-order create-or-update request from a form of name, location, notes, selected
 * calendar days, one start and end time of day, assigned users and line items. The form is filled
 * from the companion workOrder, fetched by workOrderId when only the id is set, or else from
 * WorkOrderActivity's static project. On save it sends one ScheduleForm for each selected day,
 * plus a deleted form for each saved schedule day that is no longer selected, and then calls
 * update or add on workOrderViewModel. The result observer tracks a request-running flag, refills
 * the form and then navigates up after an update or opens the detail activity after a create.
 * Users picked on the team screen come back through SharedViewModel, and the static order, id and
 * project are cleared in onDestroy.
 */
package com.fenrelia.app.leadm.presentation.ui.workorder

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.CompanyUserLink
import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.fenrelia.app.leadm.data.remote.model.ScheduleLink
import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import com.fenrelia.app.leadm.data.remote.requests.ScheduleForm
import com.fenrelia.app.leadm.data.remote.requests.WorkOrderForm
import com.fenrelia.app.leadm.presentation.ui.SharedViewModel
import com.fenrelia.app.leadm.presentation.ui.employee.SelectTeamListFragment
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity.Companion.companyId
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity.Companion.project
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentCreateWorkorderBinding
import decoration.LineItemDividerDecoration
import dialog.DialogHelper
import logging.AppLog
import androidx.navigation.fragment.findNavController
import callbacks.ConnectionCallback
import util.ConnectionChecker
import util.DateFormatHelper
import util.ResourceStatus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The layout id passed to the base constructor is the same layout that onCreateView inflates
 * through the binding.
 */
@AndroidEntryPoint
class CreateWorkOrderFragment : Hilt_CreateWorkOrderFragment(R.layout.fragment_create_workorder) {
    private lateinit var binding: FragmentCreateWorkorderBinding
    /**
     * Set just before an update call, so the next SUCCESS navigates up instead of opening the
     * detail page; the observer resets it after navigating.
     */
    private var isUpdating = false
    var mLineItemAdapter: LineItemLinkAdapter? = null
    /**
     * True from LOADING until SUCCESS or ERROR; only fetchDataFromServer reads it, and the save
     * path does not check it.
     */
    private var mRequestRunning: Boolean = false
    /**
     * True while onStart loads an existing order, so that SUCCESS only refills the form. It is set
     * back to false only just before addWorkOrder, so only a create opens the detail page.
     */
    private var isFetchingDataFromServer = false

    /**
     * Users picked for an order that has no assigned users yet; every reader falls back to this
     * list only when workOrder's assignedUsers is null or empty.
     */
    var assignedUsers: MutableList<CompanyUserLink>? = mutableListOf()

    /**
     * Rows shown in the line-item list and sent as the request's lineItems; fillData replaces it
     * from the order or from the project.
     */
    var assignedLineItemLinks: MutableList<LineItemLink>? = mutableListOf()

    private var startCalender: Calendar? = null
    /**
     * Rebuilt from saved schedules in renderScheduleDates and replaced with the calendar view's
     * selection when saving.
     */
    private var selectedDates: MutableList<Calendar> = mutableListOf()
    private var dueCalendar: Calendar? = null
    /**
     * Time of day in 24-hour fields, 9:00 to 18:00 by default until a picker or a saved schedule
     * overwrites it; getScheduleForm applies the same times to every selected day.
     */
    private var startHourOfDay = 9
    private var startMinute = 0
    private var endHourOfDay = 18
    private var endMinute = 0


    /**
     * Every view access depends on this binding; the adapter attached here was already created in
     * onCreate, which runs before onCreateView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreateWorkorderBinding.inflate(layoutInflater, container, false)
        binding.addItemBtn.visibility = View.GONE
        setupLineItemLinkAdapter()
        return binding.root
    }

    /**
     * The observer is bound to the fragment, not to its view, so it still receives the team
     * picker's result while this fragment's view is rebuilt on return.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val lineItemList = ArrayList<LineItemLink>()
        mLineItemAdapter = LineItemLinkAdapter(false, lineItemList, LineItemLinkAdapter.OnClickListener { })

        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        // Observe the data from SharedViewModel
        sharedViewModel.selectedEmployeeDataToShare.observe(this) {
            // Update the assigned users and refresh the supervisor view
            if (!it.isNullOrEmpty()) {
                // A loaded order's users are replaced in place; otherwise the local list is. For
                // example, an order with user A and a picker result of B and C leaves the order
                // with B and C.
                if (!workOrder?.assignedUsers.isNullOrEmpty()) {
                    workOrder?.assignedUsers?.clear()
                    workOrder?.assignedUsers?.addAll(it)
                } else {
                    assignedUsers?.clear()
                    assignedUsers?.addAll(it)
                }
                renderSupervisor()
            }
        }
    }

    /**
     * Nulling the static order, id and project makes the next instance start from an empty form.
     */
    override fun onDestroy() {
        super.onDestroy()
        workOrderId = null
        workOrder = null
        project = null
    }

    /**
     * A fetch starts only when no order is held and the id is set and not -1. fillData still runs
     * at once, so the form shows the project or defaults until SUCCESS fills it again.
     */
    override fun onStart() {
        super.onStart()
        if (workOrder == null && workOrderId != null && workOrderId != -1L) {
            isFetchingDataFromServer = true
            workOrderId?.let { fetchDataFromServer(it) }
        }
        fillData()
    }


    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.startTime.editText?.setOnClickListener {
            showStartTimePicker()
        }
        binding.endTime.editText?.setOnClickListener {
            showEndTimePicker()
        }
        observeWorkOrder()
        clickEvents()
    }

    /**
     * When there is no connection, onRetry calls this method again with the same id, so the whole
     * check repeats.
     */
    private fun fetchDataFromServer(workOrderId: Long){
        ConnectionChecker.checkConnection(requireActivity(), object : ConnectionCallback {
            override fun onSuccess() {
                // Set on LOADING and cleared on SUCCESS or ERROR. While it is set, a restart or
                // retry does not request the order again.
                if (!mRequestRunning) {
                    workOrderViewModel.getWorkOrder(workOrderId)
                }
            }
            override fun onRetry() {
                fetchDataFromServer(workOrderId)
            }
        })
    }

    /**
     * Only the name field is checked; with an empty name, saving does nothing and shows no
     * message.
     */
    private fun isInputValid(): Boolean {
        return binding.tvName.text.toString().isNotEmpty()
    }

    /**
     * The observer uses viewLifecycleOwner, so it stops with the view and is registered again on
     * each onViewCreated.
     */
    private fun observeWorkOrder() {
        with(workOrderViewModel) {
            workOrderResult.observe(viewLifecycleOwner) { event ->
                val networkState = event.content
                // An event whose content is null is ignored.
                if (networkState != null) {
                    when (networkState.status) {
                        ResourceStatus.LOADING -> {
                            mRequestRunning = true
                            DialogHelper.showLoading(requireContext(), "loading...", true)
                            AppLog.info("loading...")
                        }
                        ResourceStatus.SUCCESS -> {
                            mRequestRunning = false
                            // The response replaces the companion workOrder, so later saves on
                            // this screen go through the update path.
                            if (networkState.data?.workOrderResponse != null) {
                                workOrder = networkState.data.workOrderResponse
                                fillData()
                            }
                            // SUCCESS after an update closes the screen. SUCCESS after a create,
                            // with isFetchingDataFromServer false and a response present, opens
                            // the detail page. A fetch result only fills the form.
                            if (isUpdating) {
                                findNavController().navigateUp()
                                isUpdating = false
                            } else if (!isFetchingDataFromServer && networkState.data != null && networkState.data.workOrderResponse != null) {
                                navigateToDetailPage()
                            }
                            DialogHelper.hideLoading()
                        }

                        // The error dialog is shown only when the error carries an errorResponse;
                        // otherwise only the log line is written.
                        ResourceStatus.ERROR -> {
                            // A failed load or save can be tried again.
                            mRequestRunning = false
                            binding.btnSave.isEnabled = true
                            DialogHelper.hideLoading()
                            AppLog.error("error...")
                            AppLog.error(networkState.message)
                            if (networkState.data?.errorResponse != null) {
                                DialogHelper.showError(
                                    networkState.data.errorResponse!!,
                                    requireContext()
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }


    private fun clickEvents() {
        onClickAddLineItem()
        onClickAddSupervisor()
        onClickBtnSave()
    }

    private fun onClickAddLineItem() {
        binding.addItemBtn.setOnClickListener {
        }
    }

    /**
     * The picker opens at the current clock time, not at the stored start time, and in 12-hour
     * mode because the last argument is false. The chosen hour and minute are stored and shown at
     * once.
     */
    private fun showStartTimePicker() {
        val currentTime = Calendar.getInstance()
        startCalender = Calendar.getInstance()
        val timePickerDialog = TimePickerDialog(
            context,
            { _, hourOfDay, minute ->
                startMinute = minute
                startHourOfDay = hourOfDay
                displayStartTime()
            },
            currentTime.get(Calendar.HOUR_OF_DAY),
            currentTime.get(Calendar.MINUTE),
            false
        )
        timePickerDialog.show()
    }

    /**
     * Works like the start picker; the chosen end time is used for every selected day when saving.
     */
    private fun showEndTimePicker() {
        val currentTime = Calendar.getInstance()
        dueCalendar = Calendar.getInstance()
        val timePickerDialog = TimePickerDialog(
            context,
            { _, hourOfDay, minute ->
                endMinute = minute
                endHourOfDay = hourOfDay

                displayEndTime()
            },
            currentTime.get(Calendar.HOUR_OF_DAY),
            currentTime.get(Calendar.MINUTE),
            false
        )
        timePickerDialog.show()
    }

    /**
     * When an order is held, the form comes from that order. Otherwise it is prefilled from the
     * project, and fields that are not set there stay blank.
     */
    private fun fillData() {
        if (workOrder != null) {
            binding.tvName.setText(workOrder?.name)
            binding.tvLocation.setText(workOrder?.location)
            binding.etNote.editText?.setText(workOrder?.notes)
            // set schedule time
            if (!workOrder?.schedules.isNullOrEmpty()) {
                val sdfHour: SimpleDateFormat = SimpleDateFormat("HH")
                val sdfMinute: SimpleDateFormat = SimpleDateFormat("mm")

                val schedule = workOrder?.schedules?.get(0)
                if (schedule?.startDateTime != null) {
                    startHourOfDay = sdfHour.format(schedule.startDateTime).toInt()

                    startMinute = sdfMinute.format(schedule.startDateTime).toInt()
                }

                if (schedule?.endDateTime != null) {
                    endHourOfDay = sdfHour.format(schedule.endDateTime).toInt()

                    endMinute = sdfMinute.format(schedule.endDateTime).toInt()
                }
            }
            // The order's own list object is used here, not a copy.
            assignedLineItemLinks = workOrder?.lineItems
            renderSupervisor()
            renderLineItems()
            renderScheduleDates()
        } else {
            val customerName = project?.request?.customerName
            binding.tvName.setText(customerName)
            val location = project?.request?.location
            binding.tvLocation.setText(location)
            // Cart line items come first. Otherwise, a quote amount gives one row. For example, a
            // quote of 250 becomes quantity 1.0, rate 250 and amount 250, named after the
            // requested service and typed by the first package's id.
            if (project?.userRequestCartDTO != null && !project?.userRequestCartDTO?.lineItems.isNullOrEmpty()) {
                assignedLineItemLinks = project?.userRequestCartDTO?.lineItems?.toMutableList()
                renderLineItems()
            } else if (project?.quoteAmount != null) {
                val lineItem = LineItemLink(
                    name = project?.request?.service,
                    quantity = 1.0,
                    rate = project?.quoteAmount,
                    amount = project?.quoteAmount,
                    serviceTypeId = project?.proJobPackageDTOS?.firstOrNull()?.packageId
                )
                assignedLineItemLinks = mutableListOf(lineItem)
                renderLineItems()
            }

        }

        // Runs on both branches, so a new order shows the 9:00 and 18:00 defaults.
        displayStartTime()
        displayEndTime()
    }

    /**
     * Puts the stored hour and minute on today's date with seconds at zero; only the formatted
     * time is shown.
     */
    private fun displayStartTime() {
        // set start time to editText
        val selectedStartTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, startHourOfDay)
            set(Calendar.MINUTE, startMinute)
            set(Calendar.SECOND, 0)
        }
        binding.startTime.editText?.setText(
            DateFormatHelper.formatTime(
                selectedStartTime.time
            )
        )
    }

    private fun displayEndTime() {
        // set end time to editText
        val selectedEndTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, endHourOfDay)
            set(Calendar.MINUTE, endMinute)
            set(Calendar.SECOND, 0)

        }
        binding.endTime.editText?.setText(DateFormatHelper.formatTime(selectedEndTime.time))
    }

    /**
     * The order's users take precedence over the local picks. With neither, only the add button is
     * shown.
     */
    private fun renderSupervisor() {
        if (!workOrder?.assignedUsers.isNullOrEmpty()) {
            // Show supervisor layout
            binding.supervisorLinkLayout.supervisorLayout.visibility = View.VISIBLE
            binding.supervisorLinkLayout.addSupervisorBtn.visibility = View.GONE
            binding.supervisorLinkLayout.changeSupervisor.visibility = View.VISIBLE
            binding.supervisorLinkLayout.tvSupervisorName.text = ConnectionChecker.formatUserNames(workOrder?.assignedUsers)
        } else {
            if (!assignedUsers.isNullOrEmpty()){
                binding.supervisorLinkLayout.tvSupervisorName.text = ConnectionChecker.formatUserNames(assignedUsers)
                binding.supervisorLinkLayout.supervisorLayout.visibility = View.VISIBLE
                binding.supervisorLinkLayout.addSupervisorBtn.visibility = View.GONE
                binding.supervisorLinkLayout.changeSupervisor.visibility = View.VISIBLE
            } else{
                // Hide supervisor layout
                binding.supervisorLinkLayout.supervisorLayout.visibility = View.GONE
                binding.supervisorLinkLayout.addSupervisorBtn.visibility = View.VISIBLE
                binding.supervisorLinkLayout.changeSupervisor.visibility = View.GONE
            }

        }
    }

    /**
     * A null or empty list leaves the adapter unchanged, so rows already shown stay.
     */
    private fun renderLineItems() {
        if (!assignedLineItemLinks.isNullOrEmpty()) {
            mLineItemAdapter!!.clear()
            mLineItemAdapter!!.addAll(assignedLineItemLinks!!)
            mLineItemAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Makes sure the companion holds an order by creating a blank one with an empty line-item
     * list, then returns it.
     */
    private fun getWorkOrderData(): WorkOrder? {
        if (workOrder == null) {
            initWorkOrder()
        }
        return workOrder
    }

    /**
     * Deleted schedules are skipped. Day, month and year are copied (Date.month is 0-based, like
     * Calendar.MONTH). The saved days are selected on the calendar, which jumps to the first date.
     */
    private fun renderScheduleDates() {
        if (workOrder?.schedules != null) {
            val scheduleList = workOrder?.schedules
            if (scheduleList != null) {
                selectedDates.clear()
                for (schedule in scheduleList) {
                    if (schedule.deleted != true) {
                        val calendar = Calendar.getInstance()
                        // Each schedule that is not deleted must have a startDateTime, otherwise
                        // the !! throws.
                        calendar.set(Calendar.DAY_OF_MONTH, schedule.startDateTime!!.date)
                        calendar.set(Calendar.MONTH, schedule.startDateTime!!.month)
                        // Date.year counts years from 1900, so 1900 is added back.
                        calendar.set(Calendar.YEAR, schedule.startDateTime!!.year + 1900)
                        selectedDates.add(calendar)
                    }
                }
                if (selectedDates.isNotEmpty()) {
                    binding.calender.selectedDates = selectedDates
                    binding.calender.setDate(selectedDates[0])
                }
            }
        }
    }

    /**
     * With invalid input nothing happens; onRetry runs the whole method again, validation
     * included.
     */
    private fun saveWorkOrder() {
        if (isInputValid()) {
            ConnectionChecker.checkConnection(
                activity!!,
                object : ConnectionCallback {
                    override fun onSuccess() {
                        initSaveRequest()
                    }

                    override fun onRetry() {
                        saveWorkOrder()
                    }
                }
            )
        }

    }

    /**
     * Input is checked again because this runs later, from the connection callback.
     */
    private fun initSaveRequest() {
        if (isInputValid()) {
            // Disabled before sending so repeated taps cannot submit twice; a failed save enables it again.
            binding.btnSave.isEnabled = false
            val workOrderReq = WorkOrderForm()
            // take the job and request details from the project when it has a valid id,
            // else take the proJobId from the work order
            if (project?.id != null && project?.id != -1L) {
                workOrderReq.jobId = project?.id
                workOrderReq.userRequestId = project?.request?.id
                workOrderReq.clientId = project?.request?.clientId
                workOrderReq.clientAddressId = project?.request?.clientAddressId
                workOrderReq.serviceUname = project?.request?.serviceUname
            } else {
                workOrderReq.jobId = workOrder?.proJobId
            }

            // The activity's companyId is used unless it is null or -1; then the order's companyId
            // is used.
            workOrderReq.companyId = if (companyId == null || companyId == -1L) workOrder?.companyId else companyId
            workOrderReq.notes = binding.etNote.editText?.text.toString()
            // set schedule dates and time
            val scheduleFormList = arrayListOf<ScheduleForm>()
            // The calendar view's current selection becomes the list of days to send.
            selectedDates = binding.calender.selectedDates.toMutableList()
            // Saved schedules are keyed by DateFormatHelper.toDateKey of their start time, deleted
            // ones included; if two have the same key, the later one wins.
            val savedSchedules =  HashMap<Date, ScheduleLink>()
            if (workOrder?.schedules != null) {
                val scheduleLinks = workOrder?.schedules
                scheduleLinks?.forEach {
                    it.startDateTime?.let { it1 -> DateFormatHelper.toDateKey(it1) }?.let { it2 ->
                        savedSchedules.put(
                            it2, it
                        )
                    }
                }
            }
            val selectedScheduleForms = HashMap<Date, ScheduleForm>()
            // The same key function is applied to each selected day. For example, with saved days
            // A and B and selected days B and C, B is sent with B's id, C is sent without an id,
            // and A is sent as deleted in the next loop.
            selectedDates.forEach {
                val scheduleDate = DateFormatHelper.toDateKey(it.time)
                val scheduleForm = getScheduleForm(it)
                selectedScheduleForms[scheduleDate] = scheduleForm
                val savedSchedule = savedSchedules[scheduleDate]
                if (savedSchedule != null) {
                    scheduleForm.scheduleId = savedSchedule.id
                }
                scheduleFormList.add(scheduleForm)
                // The same user choice as for the request below; every userId must be non-null
                // because of the !!.
                if (workOrder?.assignedUsers.isNullOrEmpty() && !assignedUsers.isNullOrEmpty()) {
                    assignedUsers?.forEach { user ->
                        scheduleForm.assignedIds?.add(user.userId!!)
                    }
                } else {
                    workOrder?.assignedUsers?.forEach { user ->
                        scheduleForm.assignedIds?.add(user.userId!!)
                    }
                }
            }
            // Each saved day missing from the selection is sent with its id and old times and
            // deleted set to true.
            for (scheduleDate in savedSchedules.keys) {
                val dateKey = DateFormatHelper.toDateKey(scheduleDate)
                val scheduleForm = ScheduleForm()
                if (!selectedScheduleForms.containsKey(dateKey)) {
                    val savedSchedule = savedSchedules[dateKey]
                    scheduleForm.scheduleId = savedSchedule?.id
                    scheduleForm.startDateTime = savedSchedule?.startDateTime
                    scheduleForm.endDateTime = savedSchedule?.endDateTime
                    scheduleForm.deleted = true
                    scheduleFormList.add(scheduleForm)
                }
            }
            workOrderReq.scheduleForms = scheduleFormList

            // The line items are sent exactly as the list shows them.
            workOrderReq.lineItems = assignedLineItemLinks
            // assigned user
            if (workOrder?.assignedUsers.isNullOrEmpty() && !assignedUsers.isNullOrEmpty()) {
                assignedUsers?.forEach { user ->
                    workOrderReq.assignedIds?.add(user.userId!!)
                }
            } else {
                workOrder?.assignedUsers?.forEach { user ->
                    workOrderReq.assignedIds?.add(user.userId!!)
                }
            }

            // update if the work order already has an id
            if (workOrder?.id != null) {
                isUpdating = true
                workOrderViewModel.updateWorkOrder(workOrder?.id!!, workOrderReq)
            } else {
                isFetchingDataFromServer = false
                workOrderViewModel.addWorkOrder(workOrderReq)
            }
        }
    }

    /**
     * Changes the passed Calendar. The start is read through .time before the end fields are set,
     * so for a day with times 9:00 and 18:00 the start is 09:00 and the end is 18:00 on that day.
     * Seconds and milliseconds keep whatever the Calendar held, and an end before the start is not
     * checked.
     */
    private fun getScheduleForm(scheduledDate: Calendar): ScheduleForm {
        val form = ScheduleForm()
        // set start date and start time
        scheduledDate.set(Calendar.HOUR_OF_DAY, startHourOfDay)
        scheduledDate.set(Calendar.MINUTE, startMinute)
        form.startDateTime = scheduledDate.time
        scheduledDate.set(Calendar.HOUR_OF_DAY, endHourOfDay)
        scheduledDate.set(Calendar.MINUTE, endMinute)
        form.endDateTime = scheduledDate.time
        return form
    }

    /**
     * The new order has no id, so saving it takes the add path.
     */
    private fun initWorkOrder() {
        workOrder = WorkOrder().apply {
            lineItems = mutableListOf()
        }
    }

    /**
     * Attaches the adapter instance created in onCreate; renderLineItems later changes its
     * contents in place.
     */
    private fun setupLineItemLinkAdapter() {
        binding.workitemsRecyclerview.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.workitemsRecyclerview.layoutManager = layoutManager
        binding.workitemsRecyclerview.addItemDecoration(LineItemDividerDecoration(context))
        binding.workitemsRecyclerview.adapter = mLineItemAdapter
    }

    /**
     * companyId reaches the team screen through a static field; the picked users come back through
     * the SharedViewModel observer in onCreate.
     */
    private fun onClickAddSupervisor() {
        binding.supervisorLinkLayout.addSupervisorBtn.setOnClickListener {
            SelectTeamListFragment.companyId = companyId
            val action = CreateWorkOrderFragmentDirections.actionCreateWorkOrderFragmentToSelectTeamListFragment()
            findNavController().navigate(action)
        }

        binding.supervisorLinkLayout.changeSupervisor.setOnClickListener {
            if (!workOrder?.assignedUsers.isNullOrEmpty()) {
                SelectTeamListFragment.companyId = companyId
                // The current users are appended to whatever selectedEmployees already holds, if
                // that list is non-null.
                SelectTeamListFragment.selectedEmployees?.addAll(workOrder?.assignedUsers!!)
                val action =
                    CreateWorkOrderFragmentDirections.actionCreateWorkOrderFragmentToSelectTeamListFragment()
                findNavController().navigate(action)
            } else {
                // With no users from either source, the change button does nothing.
                if(!assignedUsers.isNullOrEmpty()){
                    SelectTeamListFragment.companyId = companyId
                    SelectTeamListFragment.selectedEmployees?.addAll(assignedUsers!!)
                    val action =
                        CreateWorkOrderFragmentDirections.actionCreateWorkOrderFragmentToSelectTeamListFragment()
                    findNavController().navigate(action)
                }

            }

        }
    }

    /**
     * The button is disabled in initSaveRequest and enabled again only on ERROR.
     */
    private fun onClickBtnSave() {
        binding.btnSave.setOnClickListener {
            saveWorkOrder()
        }
    }

    /**
     * Tells the shared model about the saved order and drops the project the form was made from. The id is passed both as a static field and as
     * an intent extra. Finishing this activity means back does not return to the form.
     */
    private fun navigateToDetailPage() {
        // Only reached after a SUCCESS that set workOrder, so the order and its id are expected to
        // be non-null here.
        if (workOrder != null)
            sharedViewModel.onWorkOrderSaveSuccess(workOrder!!)
        project = null
        val intent = Intent(requireActivity(), WorkOrderActivity::class.java)
        val bundle = Bundle()
        companyId = companyId
        WorkOrderDetailFragment.workOrderId = workOrder!!.id!!
        bundle.putLong("workOrderId", workOrder!!.id!!)
        intent.putExtras(bundle)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * These live on the class, so they outlast any single fragment instance. workOrderId starts
     * the fetch in onStart, workOrder holds the order being edited or just saved, and onDestroy
     * nulls both.
     */
    companion object {
        var workOrder: WorkOrder? = null
        var workOrderId: Long? = null
    }

}
