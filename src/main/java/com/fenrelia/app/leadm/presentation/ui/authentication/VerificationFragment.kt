/*
 * On view creation the screen requests the company status once, using the first stored company's
 * id, then the session's onboarding id, then SignupFragment.proOnboardId. Logout drops the token
 * in AuthenticationInterceptor and the stored session, then opens the landing screen.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.binding.LogoutBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor
import dagger.hilt.android.AndroidEntryPoint

/**
 * Documents are in and the company awaits verification. Opening the screen asks for the company's
 * status; AuthActivity goes home once it is verified and ACTIVE. The onboarding id stands for the
 * company id while no company is stored, as in the onboarding calls.
 */
@AndroidEntryPoint
class VerificationFragment : Hilt_VerificationFragment(R.layout.fragment_verification) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = LogoutBinding.bind(view)
        // Read once when the view is created; if all three ids turn out null, no status request is
        // made.
        val session = sessionManager.authToken.value
        (session?.companies?.firstOrNull()?.id ?: session?.proOnboard?.id ?: SignupFragment.proOnboardId)?.let {
            authViewModel.getCompanyStatus(it)
        }
        binding.tvLogout.setOnClickListener {
            // Both the interceptor's static token and the stored session are cleared; clearing
            // only one would leave the other holding the old login.
            AuthenticationInterceptor.authToken = null
            sessionManager.clearSession()
            // Navigates by destination id to the landing screen rather than popping back.
            findNavController().navigate(R.id.landingFragment)
        }
    }
}
