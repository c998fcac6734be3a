/*
 * Fills a profile form from two sources: the name, address and logo come at once from the session
 * company, while the profile id, profile name and service name come from
 * ProfileViewModel.getProfileDetails for that company's id.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ProfileFormBinding
import com.bumptech.glide.Glide
import com.fenrelia.app.leadm.R
import util.ResourceStatus

/** The company's vendor (profile) id, profile name and service, next to its name, address and logo. */
class VendorDetailFragment : Hilt_VendorDetailFragment(R.layout.fragment_vendor_detail) {
    private val viewModel: ProfileViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ProfileFormBinding.bind(view)
        // Without a session company, the form stays empty and nothing is requested.
        val company = sessionCompany() ?: return
        binding.companyName.editText?.setText(company.name)
        binding.companyAddress.editText?.setText(company.address)
        // The logo address joins a base from the leadm.portal.url system property (with a
        // fallback), the logo path and a size query; nothing loads when logoUrl is null.
        company.logoUrl?.let { Glide.with(requireContext()).load(System.getProperty("leadm.portal.url", "https://portal.example") + "$it?size=150x150-0").into(binding.companyLogo) }
        viewModel.profileDetailsResult.observe(viewLifecycleOwner) { event ->
            val result = event.content ?: return@observe
            // Only a successful result fills the fields; loading and error leave them as they are.
            if (result.status != ResourceStatus.SUCCESS) return@observe
            val details = result.data?.profileDetails
            // When details are null, every field is set to null and shows empty.
            binding.etProfileId.setText(details?.profileId)
            binding.etProfileName.setText(details?.profileName)
            binding.etServiceName.setText(details?.serviceName)
        }
        // The !! throws if the session company has no id.
        viewModel.getProfileDetails(company.id!!)
    }
}
