/*
 * Walks the agreements from the activity intent one index at a time. showAgreement renders the
 * current agreement and resets the checkbox, and the accept button sends signAgreement through the
 * activity-scoped AuthViewModel. Each SUCCESS event moves index on and finally opens HomeActivity.
 * Events are read with getContentIfNotHandled, so a result already handled is not acted on again
 * when the view is recreated and re-observes.
 */
package com.fenrelia.app.leadm.presentation.ui.agreement

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import app.binding.AgreementFragmentBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Agreement
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogHelper
import util.ResourceStatus

/** Shows each unsigned agreement; accepting (box ticked) signs it; after the last one, home. */
@AndroidEntryPoint
class AgreementFragment : Hilt_AgreementFragment(R.layout.fragment_agreement) {
    private lateinit var binding: AgreementFragmentBinding
    private var agreements: List<Agreement> = emptyList()
    /**
     * Position in agreements of the agreement on screen. It is held only in this field, not in
     * saved state.
     */
    private var index = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AgreementFragmentBinding.bind(view)
        val intent = requireActivity().intent
        @Suppress("DEPRECATION")
        agreements = intent.getParcelableArrayListExtra<Agreement>("agreements").orEmpty()
        // The value is -1 when the extra is absent, and it is passed to signAgreement as is.
        val companyId = intent.getLongExtra("companyId", -1)
        // Unticking the box disables the button again, so a signature always needs the box ticked
        // for the agreement on screen.
        binding.cbAgree.setOnCheckedChangeListener { _, checked -> binding.btnAcceptAgreement.isEnabled = checked }
        // Signs the agreement at the current index; id!! throws if that agreement has no id.
        binding.btnAcceptAgreement.setOnClickListener { authViewModel.signAgreement(companyId, agreements[index].id!!) }
        authViewModel.signAgreementResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.status) {
                    ResourceStatus.LOADING -> DialogHelper.showLoading(context, "loading...", false)
                    ResourceStatus.SUCCESS -> {
                        DialogHelper.hideLoading()
                        // index is raised before the comparison. With 3 agreements, signing index
                        // 2 makes index 3, which is not below 3, so home opens. Signing index 0
                        // makes index 1 and shows the second agreement.
                        if (++index < agreements.size) showAgreement() else openHome()
                    }
                    ResourceStatus.ERROR -> {
                        DialogHelper.hideLoading()
                        // The error body's errorResponse is shown first, and the resource's
                        // message only when there is none.
                        DialogHelper.showError(it.data?.errorResponse ?: it.message, requireContext())
                    }
                    else -> {}
                }
            }
        }
        showAgreement()
    }

    private fun showAgreement() {
        val agreement = agreements[index]
        binding.tvAgreementTitle.text = agreement.title
        binding.tvAgreementVersion.text = getString(R.string.auth_agreement_version, agreement.version)
        // A null template renders as empty text. The legacy mode separates block-level elements
        // with blank lines.
        binding.tvAgreementContent.text = HtmlCompat.fromHtml(agreement.template.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.cbAgree.isChecked = false
        binding.btnAcceptAgreement.isEnabled = false
    }

    private fun openHome() {
        startActivity(Intent(requireContext(), HomeActivity::class.java))
        // Finishing removes this activity from the back stack, so Back from home does not return
        // to signed agreements.
        requireActivity().finish()
    }
}
