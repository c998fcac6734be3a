/*
 * Loads the company's bank details at start and fills the form, lets the pro pick an account
 * document image, and saves the form along with that document. The company comes from the static
 * setters if they were called, else from the session company. Answers arrive on bankDetailsResult,
 * and a success refills the form.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.binding.BankDetailsBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.BankDetails
import dialog.DialogHelper
import util.ResourceStatus
import java.io.File

/** The company's bank account, an account document, and the state of its payment-gateway account. */
class BankAccountDetailsFragment : Hilt_BankAccountDetailsFragment(R.layout.fragment_bank_details) {
    private val viewModel: ProfileViewModel by viewModels()
    private lateinit var binding: BankDetailsBinding
    private var document: File? = null

    /**
     * Copies the chosen image into one fixed cache file, so each pick replaces the last; a
     * cancelled pick with no data changes nothing.
     */
    private val pickDocument = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data ?: return@registerForActivityResult
        val file = File(requireContext().cacheDir, "bank_document.jpg")
        requireContext().contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        document = file
        binding.etPassportPhoto.helperText = file.name
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BankDetailsBinding.bind(view)
        // With neither a set companyId nor a session company, the method returns before any
        // listener or load is set up.
        val companyId = companyId ?: sessionCompany()?.id ?: return
        activity?.title = companyName ?: sessionCompany()?.name
        binding.passportPhoto.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
            resources.getStringArray(R.array.bank_documents)))
        binding.btnPhoto.setOnClickListener { pickDocument.launch(Intent(Intent.ACTION_PICK).setType("image/*")) }
        binding.btnSubmitBankDetails.setOnClickListener {
            val fields = listOf(binding.accountHolderName, binding.bankAccountNumber, binding.ifscCode)
            // Every field is checked again on each tap, so an error from an earlier try clears
            // once its field is filled.
            fields.forEach { it.error = if (it.editText?.text.isNullOrBlank()) getString(R.string.profile_required) else null }
            if (fields.any { it.error != null }) return@setOnClickListener
            // The form gets the document's file name and the file itself goes alongside; both are
            // null when no image was picked.
            viewModel.saveBankDetails(companyId, BankDetails(fields[0].editText?.text.toString().trim(),
                fields[1].editText?.text.toString().trim(), fields[2].editText?.text.toString().trim(),
                binding.passportPhoto.text.toString(), document?.name), document)
        }
        viewModel.bankDetailsResult.observe(viewLifecycleOwner) { event ->
            val result = event.content ?: return@observe
            when (result.status) {
                ResourceStatus.SUCCESS -> result.data?.bankDetails?.let { fill(it) }
                ResourceStatus.ERROR -> if (event.getContentIfNotHandled() != null) DialogHelper.showError(result.data?.error, requireContext())
                else -> {}
            }
        }
        viewModel.getBankDetails(companyId)
    }

    private fun fill(details: BankDetails) {
        binding.accountHolderName.editText?.setText(details.accountHolderName)
        binding.bankAccountNumber.editText?.setText(details.accountNumber)
        binding.ifscCode.editText?.setText(details.ifscCode)
        // Passing false keeps the dropdown from filtering and opening when the value is set.
        binding.passportPhoto.setText(details.documentType, false)
        binding.layoutVerification.visibility = if (details.status != null) View.VISIBLE else View.GONE
        // Any status other than ACTIVE, whether known or not, reads as pending.
        binding.tvStatus.text = details.status?.let { getString(if (it == "ACTIVE") R.string.bank_status_active else R.string.bank_status_pending) }
    }

    companion object {
        private var companyId: Long? = null
        private var companyName: String? = null

        @JvmStatic
        fun setCompanyId(id: Long?) {
            companyId = id
        }

        @JvmStatic
        fun setCompanyName(name: String?) {
            companyName = name
        }
    }
}
