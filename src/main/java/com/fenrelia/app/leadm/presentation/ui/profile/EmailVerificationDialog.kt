/*
 * Built as EmailVerificationDialog().create().setData(companies), it lists the companies by name
 * in a spinner and prefills the e-mail from the first one. Send posts the selected company's id
 * and the trimmed address through ProfileViewModel; success shows a toast and dismisses the
 * dialog, and an error shows its message as a toast.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import util.ResourceStatus

/** Picks one of the pro's companies and an e-mail address, and sends that company's verification link. */
class EmailVerificationDialog : Hilt_EmailVerificationDialog() {
    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Held only in this field, so setData must run before the dialog is shown.
     */
    private var companies: List<Company> = emptyList()

    fun create() = this

    fun setData(companies: MutableList<Company>): EmailVerificationDialog {
        this.companies = companies
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_email_verification, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setTitle(R.string.verify_email)
        val companySpinner = view.findViewById<Spinner>(R.id.emailCompany)!!
        val emailInput = view.findViewById<EditText>(R.id.emailAddress)!!
        companySpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, companies.map { it.name })
        // Only the first company's e-mail is filled in; choosing another company does not change
        // the field.
        companies.firstOrNull()?.let { emailInput.setText(it.email) }

        view.findViewById<Button>(R.id.btnSendLink)!!.setOnClickListener {
            // The spinner position indexes companies directly, since the adapter was built from
            // the same list in the same order; with no selection the tap does nothing.
            val company = companies.getOrNull(companySpinner.selectedItemPosition) ?: return@setOnClickListener
            viewModel.sendEmailVerificationLink(company.id!!, emailInput.text.toString().trim())
        }
        viewModel.emailVerificationResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            when (result.status) {
                ResourceStatus.SUCCESS -> {
                    Toast.makeText(context, getString(R.string.verification_link_sent, emailInput.text), Toast.LENGTH_SHORT).show()
                    dismiss()
                }
                ResourceStatus.ERROR -> Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
    }
}
