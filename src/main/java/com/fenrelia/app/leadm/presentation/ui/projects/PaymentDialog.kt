/*
 * Sends a payment request for one project. A caller chains create() and setData(project), both of
 * which return the dialog, and then shows it. Both buttons run the same amount check and call
 * ProjectViewModel.requestPayment. A success toast closes the dialog, and an error opens an error
 * dialog. The view model is scoped to the activity, so its result stream is shared with other
 * screens of that activity.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.binding.PaymentDialogBinding
import com.fenrelia.app.leadm.data.remote.model.Project
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogHelper
import util.ResourceStatus

/** Asks the customer of a job for a payment: the amount entered is sent as a payment request. */
@AndroidEntryPoint
class PaymentDialog : Hilt_PaymentDialog() {
    private lateinit var binding: PaymentDialogBinding
    /**
     * Set only through setData; an instance without it never sends a request.
     */
    private var project: Project? = null
    private val projectViewModel: ProjectViewModel by activityViewModels()

    /**
     * Returns the same instance and builds nothing.
     */
    fun create() = this

    fun setData(project: Project): PaymentDialog {
        this.project = project
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentDialogBinding.inflate(inflater, container, false)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnSendPaymentLink.setOnClickListener { requestPayment() }
        binding.btnCreateOrder.setOnClickListener { requestPayment() }
        projectViewModel.requestPaymentResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        Toast.makeText(requireContext(), "Payment request has been sent", Toast.LENGTH_SHORT).show()
                        dismiss()
                    }
                    // An error without a body or message shows nothing.
                    ResourceStatus.ERROR -> it.data?.error?.let { e -> DialogHelper.showError(e, requireContext()) }
                    else -> {}
                }
            }
        }
        return binding.root
    }

    private fun requestPayment() {
        // A padded entry such as " 250.5 " becomes 250.5, while "abc" becomes null.
        val amount = binding.etPaymentAmount.text.toString().trim().toDoubleOrNull()
        // Zero, negative and unreadable amounts all get the same field error, and nothing is sent.
        if (amount == null || amount <= 0) {
            binding.etPaymentAmount.error = "Payment amount is empty"
            return
        }
        // Nothing is sent when the project or its id is missing.
        project?.id?.let { projectViewModel.requestPayment(it, amount) }
    }
}
