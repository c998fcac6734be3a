/*
 * Shows a work order's line items and the amount due, lets the user choose UPI or CASH, and sends
 * an invoice request through the work order view model. onCreate builds the line-item adapter,
 * onCreateView reads the work order from the navigation arguments, sets up the list and fills the
 * totals, and onViewCreated attaches the click handlers and starts observing the invoice result.
 * The totals come from the static WorkOrderDetailFragment.workOrder, while the submitted form
 * fields come from the navigation argument. The mRequestRunning flag blocks repeat submissions
 * until an ERROR result clears it. A SUCCESS result navigates back.
 */
package com.fenrelia.app.leadm.presentation.ui.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import com.fenrelia.app.leadm.data.remote.requests.InvoiceForm
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderDetailFragment
import app.binding.FragmentCreateInvoiceBinding
import callbacks.ConnectionCallback
import util.ConnectionChecker
import util.Resource
import util.ResourceEvent
import util.ResourceStatus
import dagger.hilt.android.AndroidEntryPoint
import decoration.LineItemDividerDecoration
import dialog.DialogHelper
import logging.AppLog
import model.ErrorBody

@AndroidEntryPoint
class CreateInvoiceFragment :
    Hilt_CreateInvoiceFragment(R.layout.fragment_create_invoice) {
    private val args: CreateInvoiceFragmentArgs by navArgs()
    private lateinit var binding: FragmentCreateInvoiceBinding
    /**
     * Set from the navigation arguments in onCreateView. While it is null, the list is not filled
     * and the collect button does nothing.
     */
    private var workOrder: WorkOrder? = null
    private var mLineItemAdapter: LineItemLinkAdapter? = null
    /**
     * Stays null until the user picks an entry from the dropdown, and it is sent as paymentMedium.
     */
    private var paymentMode:String?=null
    /**
     * Set when a request starts and cleared only by an ERROR result. After SUCCESS it stays true,
     * but the screen navigates up.
     */
    private var mRequestRunning = false
    /**
     * Filled by fillData. When it is null at submit time, the form falls back to the work order's
     * calculation total.
     */
    private var amountToCollect: Double? = null

    private fun clickEvents() {
        onClickPaymentMedium()
        onClickBtnCollectPayment()
    }

    private fun fillData() {
        val list = workOrder?.lineItems
        // The list is made visible only for a non-empty list. Otherwise its visibility is left as
        // the layout sets it.
        if (workOrder != null && list != null && list.isNotEmpty()) {
            binding.lineItemsLinkRecyclerview.visibility = View.VISIBLE
            mLineItemAdapter?.clear()
            mLineItemAdapter?.addAll(workOrder?.lineItems!!)
            mLineItemAdapter?.notifyDataSetChanged()
        }
        // The displayed total is read from WorkOrderDetailFragment's static work order, not from
        // the navigation argument.
        if (WorkOrderDetailFragment.workOrder?.calculation != null) {
            WorkOrderDetailFragment.workOrder?.calculation?.total?.let {
                binding.total.text = "₹" + WorkOrderDetailFragment.workOrder?.calculation?.total
                amountToCollect = it
            }
        }
        // A null bookingFlow compares as not equal, so the visiting-charge adjustment is skipped.
        if(WorkOrderDetailFragment.workOrder?.service?.bookingFlow.equals("BOOKING_FLOW")){
           if(WorkOrderDetailFragment.workOrder?.bookingVisitingCharges!=null){
               // The adjustment applies only when the total is below the visiting charge. For
               // example, a total of 150.0 and a visiting charge of 200.0 give a difference of
               // 50.0, so "₹50.0" and "₹200.0" are shown and 200.0 is collected.
               if(WorkOrderDetailFragment.workOrder?.calculation?.total!=null
                   && (WorkOrderDetailFragment.workOrder?.calculation?.total ?: 0.0)
                   < (WorkOrderDetailFragment.workOrder?.bookingVisitingCharges ?: 0.0)
               ){

                   // This holds the shortfall (visiting charge minus total), not the full visiting
                   // charge.
                   val visitingCharges = 0.0.plus(WorkOrderDetailFragment.workOrder?.bookingVisitingCharges
                       ?: 0.0).minus(
                       WorkOrderDetailFragment.workOrder?.calculation?.total ?: 0.0
                   )
                   // The total plus the shortfall always equals the visiting charge.
                   val total = (WorkOrderDetailFragment.workOrder?.calculation?.total ?: 0.0) + visitingCharges

                   binding.visitingCharges.text = "₹"+visitingCharges
                   binding.layoutVisitingCharges.visibility = View.VISIBLE
                   binding.total.text = "₹$total"
                   amountToCollect = total
               }
           }
        }
    }

    private fun onClickPaymentMedium() {
        // The click position indexes this same list, so its order decides which mode is stored.
        val list = listOf("UPI", "CASH")
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, list)
        binding.paymentMode.setAdapter(adapter)
        binding.paymentMode.setOnItemClickListener { _, _, position, _ ->
            paymentMode = list[position]
            // Picking any entry enables the collect button.
            binding.btnCollectPayment.isEnabled = true
        }
    }

    private fun setupLineItemRecyclerView() {
        binding.lineItemsLinkRecyclerview.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.lineItemsLinkRecyclerview.addItemDecoration(LineItemDividerDecoration(context))
        binding.lineItemsLinkRecyclerview.layoutManager = layoutManager
        binding.lineItemsLinkRecyclerview.adapter = mLineItemAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created once, before any view exists. fillData clears it before adding
        // items, so a recreated view does not duplicate rows.
        mLineItemAdapter =
            LineItemLinkAdapter(
                false,
                ArrayList(),
                LineItemLinkAdapter.OnClickListener { lineItemLink ->
                    // Line item clicks are ignored on this screen
                }
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateInvoiceBinding.inflate(layoutInflater, container, false)
        // This must run before fillData, which reads workOrder.
        workOrder = args.workOrder
        setupLineItemRecyclerView()
        fillData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clickEvents()
        observeCreateInvoiceRequest()
    }

    private fun createInvoice(invoiceForm: InvoiceForm) {
        // onSuccess starts the request. onRetry calls createInvoice again with the same form,
        // which repeats the connection check.
        ConnectionChecker.checkConnection(activity!!, object : ConnectionCallback {
            override fun onSuccess() {
                getWorkOrderViewModel().createInvoice(invoiceForm)
            }

            override fun onRetry() {
                createInvoice(invoiceForm)
            }
        })
    }

    private fun observeCreateInvoiceRequest() {
        val liveData = getWorkOrderViewModel().createInvoiceResult
        // Tied to the view lifecycle, so results stop arriving once the view is destroyed.
        liveData.observe(viewLifecycleOwner) { event: ResourceEvent<*> ->
            val resource = event.getContentIfNotHandled() as Resource<*>?
            if (resource != null) {
                // Only a non-null resource reaches here. Any status other than the three listed is
                // ignored.
                when (resource.status) {
                    ResourceStatus.LOADING -> {
                        AppLog.info("loading...")
                    }

                    // Clearing mRequestRunning lets the user press the button again. An error
                    // dialog appears only when the error data is an ErrorBody with details.
                    ResourceStatus.ERROR -> {
                        AppLog.error("error...")
                        AppLog.error(resource.message)
                        val errorBody = resource.data as ErrorBody?
                        mRequestRunning = false
                        if (errorBody != null && errorBody.details != null) {
                            DialogHelper.showError(errorBody.details, requireContext())
                        }
                    }

                    ResourceStatus.SUCCESS -> {
                        Toast.makeText(
                            requireContext(),
                            "Amount marked as completed successfully",
                            Toast.LENGTH_LONG).show()
                        // Leaves the screen after a successful invoice.
                        findNavController().navigateUp()
                        AppLog.info("success")
                    }

                    else -> {}
                }
            }
        }
    }

    private fun onClickBtnCollectPayment() {
        binding.btnCollectPayment.setOnClickListener {
            // Ignores taps while a request is in flight or when no work order was passed.
            if (!mRequestRunning && workOrder != null) {
                // Cleared again when the request fails, so the user can retry.
                mRequestRunning = true
                val form = InvoiceForm()
                form.paymentMedium = paymentMode
                form.calculation = workOrder?.calculation
                form.lineItems = workOrder?.lineItems
                form.workOrderId = workOrder?.id
                form.proJobId = workOrder?.proJobId
                // amountPaid is the total shown on screen (raised to the visiting charge where it applies).
                form.amountPaid = amountToCollect ?: workOrder?.calculation?.total
                form.discount = workOrder?.calculation?.discount
                // The discount type is always sent as "PERCENTAGE", whatever the calculation
                // holds.
                form.discountType = "PERCENTAGE"
                form.companyId = workOrder?.companyId
                createInvoice(form)
            }
        }
    }

    /**
     * Only calls the superclass, so no work happens here.
     */
    override fun onStart() {
        super.onStart()
    }
}
