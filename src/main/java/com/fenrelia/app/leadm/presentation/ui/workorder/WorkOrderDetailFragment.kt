/*
 * Shows one work order and runs its actions, all through the view model's workOrderResult. The id
 * comes from the companion's workOrderId, which whoever navigates here sets first. A reply that
 * carries a work order is stored in the companion's workOrder and drawn by fillData. A reply
 * without one either closes the activity after a delete or starts a fresh fetch. Status buttons,
 * line-item removal, cancel and report all post to that same stream. Reschedule and invoice leave
 * through navigation.
 */
package com.fenrelia.app.leadm.presentation.ui.workorder

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.WorkOrderBottomSheetBinding
import app.binding.WorkOrderCancelBinding
import app.binding.WorkOrderDetailBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.ScheduleLink
import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import com.fenrelia.app.leadm.data.remote.requests.CancellationForm
import com.fenrelia.app.leadm.data.remote.requests.LineItemsForm
import com.fenrelia.app.leadm.data.remote.requests.WorkOrderReportForm
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogHelper
import util.ConnectionChecker
import util.DateFormatHelper
import util.ResourceStatus

/** One work order: its customer, schedules, line items and totals; status, cancel, report, delete, invoice. */
@AndroidEntryPoint
class WorkOrderDetailFragment : Hilt_WorkOrderDetailFragment(R.layout.fragment_workorder_detail) {
    private lateinit var binding: WorkOrderDetailBinding
    private lateinit var scheduleAdapter: WorkOrderScheduleLinkRecyclerAdapter
    private lateinit var lineItemAdapter: LineItemLinkAdapter
    /**
     * Set only once a delete is confirmed, so an empty success reply is read as a finished delete,
     * which closes the activity instead of refetching.
     */
    private var deleting = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = WorkOrderDetailBinding.bind(view)
        // Tapping a schedule row opens it in ScheduleActivity through openSchedule.
        scheduleAdapter = WorkOrderScheduleLinkRecyclerAdapter(arrayListOf(), WorkOrderScheduleLinkRecyclerAdapter.OnClickListener { openSchedule(it) })
        binding.scheduleListLayout.schedulelinkRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.scheduleListLayout.schedulelinkRecyclerview.adapter = scheduleAdapter
        // Deleting a line replaces the work order's line items with the remaining ones.
        lineItemAdapter = LineItemLinkAdapter(true, arrayListOf(), LineItemLinkAdapter.OnClickListener { item ->
            val remaining = workOrder?.lineItems.orEmpty().filter { it !== item }
            // The item is dropped by identity (!==), so an equal but separate line item stays. The
            // form carries the whole remaining list, and workOrderId!! throws if no id was set.
            workOrderViewModel.updateLineItemInWorkOrder(workOrderId!!, LineItemsForm(remaining))
        })
        binding.servicesListLayout.lineitemslinkRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.servicesListLayout.lineitemslinkRecyclerview.adapter = lineItemAdapter
        // Both status buttons reply on workOrderResult. A reply carrying the work order lets
        // fillData show the buttons for the new status, and one without it triggers a refetch.
        binding.btnStartJob.setOnClickListener { workOrderViewModel.updateWorkOrderStatus(workOrderId!!, "IN_PROGRESS") }
        binding.btnMarkCompleted.setOnClickListener { workOrderViewModel.updateWorkOrderStatus(workOrderId!!, "COMPLETED") }
        binding.btnReschedule.setOnClickListener {
            // The create form learns which work order to reschedule through its shared field, not
            // through arguments.
            CreateWorkOrderFragment.workOrderId = workOrderId
            findNavController().navigate(R.id.createWorkOrderFragment)
        }
        // The number comes from the last loaded work order, so it is null before the first load.
        binding.callBtn.setOnClickListener { ConnectionChecker.dialNumber(requireActivity(), workOrder?.mobileNumber) }
        binding.smsBtn.setOnClickListener {
            // The greeting is the "hi" string, a space and the customer's name; a null name prints
            // as "null".
            ConnectionChecker.sendWhatsapp(requireActivity(), workOrder?.mobileNumber, getString(R.string.hi) + " " + workOrder?.name)
        }
        binding.btnMoreAction.setOnClickListener { showMoreActions() }
        // Observing starts before the fetch. With no workOrderId nothing is fetched and the screen
        // stays empty.
        observeWorkOrder()
        workOrderId?.let { workOrderViewModel.getWorkOrder(it) }
    }

    private fun observeWorkOrder() {
        workOrderViewModel.workOrderResult.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            when (resource.status) {
                // The loading dialog shows for every action on this stream, not just the first
                // fetch.
                ResourceStatus.LOADING -> DialogHelper.showLoading(requireContext(), "loading...", true)
                ResourceStatus.SUCCESS -> {
                    DialogHelper.hideLoading()
                    // A reply with a work order is drawn. A reply without one means a finished
                    // delete when deleting is set, and otherwise leads to a fresh fetch of the
                    // same id.
                    if (resource.data?.workOrderResponse != null) {
                        workOrder = resource.data.workOrderResponse
                        fillData()
                    } else if (deleting) {
                        requireActivity().finish()
                    } else {
                        workOrderViewModel.getWorkOrder(workOrderId!!)
                    }
                }
                ResourceStatus.ERROR -> {
                    DialogHelper.hideLoading()
                    // Only an error that carries an errorResponse shows a dialog; otherwise the
                    // loading dialog just closes.
                    resource.data?.errorResponse?.let { DialogHelper.showError(it, requireContext()) }
                }
                else -> {}
            }
        }
    }

    private fun fillData() {
        // Draws whatever work order was stored last in the companion, and returns at once before
        // any load.
        val workOrder = workOrder ?: return
        binding.tvTitle.text = "JOBID-" + workOrder.workOrderNumber
        binding.tvClientName.text = workOrder.name
        binding.tvClientAddress1.text = workOrder.location
        binding.tvStatus.text = workOrder.status
        binding.tvWrkDate.text = DateFormatHelper.formatDate(workOrder.createdOn)
        // Deleted schedules are left out and the rest are sorted by start time; deleted == null
        // counts as kept. Start and end come from the first and last of these, e.g. schedules at
        // 9–11 and 14–16 show 9 as start and 16 as end.
        val days = workOrder.schedules.orEmpty().filter { it.deleted != true }.sortedBy { it.startDateTime }
        binding.tvScheduleStartDate.text = DateFormatHelper.formatDateTime(days.firstOrNull()?.startDateTime)
        binding.tvScheduleEndDate.text = DateFormatHelper.formatDateTime(days.lastOrNull()?.endDateTime)
        // Both adapters are cleared before refilling, so a redraw after an action does not repeat
        // rows.
        scheduleAdapter.clear()
        scheduleAdapter.addAll(days)
        scheduleAdapter.notifyDataSetChanged()
        binding.scheduleListLayout.emptyScheduleListMessage.visibility = if (days.isEmpty()) View.VISIBLE else View.GONE
        lineItemAdapter.clear()
        lineItemAdapter.addAll(workOrder.lineItems.orEmpty())
        lineItemAdapter.notifyDataSetChanged()
        binding.servicesListLayout.tvNoLineItems.visibility = if (workOrder.lineItems.isNullOrEmpty()) View.VISIBLE else View.GONE
        // A missing calculation shows ₹0.0, and the Double prints in Kotlin's default form, e.g.
        // 1250.5 shows as ₹1250.5.
        binding.servicesListLayout.total.text = "₹" + (workOrder.calculation?.total ?: 0.0)
        binding.servicesListLayout.tvSupervisorName.text = ConnectionChecker.formatUserNames(workOrder.assignedUsers)
        binding.servicesListLayout.tvNotes.text = workOrder.notes
        // PENDING or ASSIGNED shows Start and Reschedule, IN_PROGRESS shows Mark completed, and
        // any other status hides all three.
        val open = workOrder.status == "PENDING" || workOrder.status == "ASSIGNED"
        binding.btnStartJob.visibility = if (open) View.VISIBLE else View.GONE
        binding.btnReschedule.visibility = if (open) View.VISIBLE else View.GONE
        binding.btnMarkCompleted.visibility = if (workOrder.status == "IN_PROGRESS") View.VISIBLE else View.GONE
    }

    private fun openSchedule(schedule: ScheduleLink) {
        // ScheduleActivity reads the "scheduleId" extra and opens straight on that schedule's
        // detail.
        startActivity(Intent(requireActivity(), ScheduleActivity::class.java).putExtra("scheduleId", schedule.id))
    }

    private fun showMoreActions() {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        val sheet = WorkOrderBottomSheetBinding.inflate(layoutInflater)
        dialog.setContentView(sheet.root)
        sheet.cancelWorkOrder.setOnClickListener {
            dialog.dismiss()
            // Cancel and report share the reason sheet, and each posts its form to
            // workOrderResult.
            showReasonSheet(R.string.wo_cancel_work_order, R.array.wo_cancel_reasons) { reason, text ->
                workOrderViewModel.cancelWorkOrder(workOrderId!!, CancellationForm(reason, text))
            }
        }
        sheet.shareMenu.setOnClickListener {
            dialog.dismiss()
            showReasonSheet(R.string.wo_report_work_order, R.array.wo_report_reasons) { reason, text ->
                workOrderViewModel.reportWorkOrder(workOrderId!!, WorkOrderReportForm(reason, text))
            }
        }
        sheet.deleteMenu.setOnClickListener {
            dialog.dismiss()
            DialogHelper.showDeleteConfirmation(activity) {
                // Setting deleting before the request lets the empty success reply close the
                // activity.
                deleting = true
                workOrderViewModel.deleteWorkOrder(workOrderId!!)
            }
        }
        sheet.makeInvoice.setOnClickListener {
            dialog.dismiss()
            // The stored work order goes to the invoice screen under "workOrder". Before any load
            // that value is null, which bundleOf accepts.
            findNavController().navigate(R.id.createInvoiceFragment, bundleOf("workOrder" to workOrder))
        }
        dialog.show()
    }

    /** A sheet of radio reasons and free text; submit hands over the chosen reason and the text. */
    private fun showReasonSheet(heading: Int, reasons: Int, submit: (String?, String?) -> Unit) {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        val sheet = WorkOrderCancelBinding.inflate(layoutInflater)
        sheet.headingText.setText(heading)
        // Each reason gets a fresh view id, so the radio group can report which one is checked.
        resources.getStringArray(reasons).forEach { sheet.optionGroup.addView(RadioButton(context).apply { text = it; id = View.generateViewId() }) }
        sheet.submitButton.setOnClickListener {
            // With nothing checked, checkedRadioButtonId is -1, findViewById returns null and the
            // reason is null.
            val reason = sheet.optionGroup.findViewById<RadioButton>(sheet.optionGroup.checkedRadioButtonId)?.text?.toString()
            // submit runs before the sheet is dismissed; the free text may be empty or null.
            submit(reason, sheet.inputText.text?.toString())
            dialog.dismiss()
        }
        dialog.setContentView(sheet.root)
        dialog.show()
    }

    companion object {
        /**
         * Static, shared by every instance: set workOrderId before navigating here. workOrder
         * holds the last loaded work order that fillData and the menu actions read.
         */
        var workOrderId: Long? = null
        var workOrder: WorkOrder? = null
    }
}
