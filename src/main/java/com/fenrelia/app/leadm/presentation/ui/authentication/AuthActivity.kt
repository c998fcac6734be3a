/*
 * Hosts the sign-in and sign-up navigation graph and routes the user according to the results that
 * AuthViewModel publishes. onCreate inflates the layout, takes the NavController from the nav
 * host, keeps any notification job id from the launching intent, and asks the view model to check
 * for a previously authenticated user. Each onResume attaches observers for login, company-status
 * and signup results, and onPause removes only the login observer. A successful result either
 * stores the auth token and hands off to HomeActivity, or writes onboarding state into
 * SignupFragment's companion fields and navigates inside the graph. Each event is read through
 * getContentIfNotHandled, so a redelivered event that was already handled does nothing.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityAuthenticationBinding
import dialog.DialogHelper
import logging.AppLog
import util.ResourceStatus

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {

    /**
     * Scoped to this activity, so the same AuthViewModel instance survives configuration changes
     * and keeps its LiveData results.
     */
    private val authViewModel: AuthViewModel by viewModels()
    private lateinit var binding: ActivityAuthenticationBinding
    private lateinit var navController: NavController
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val host =
            supportFragmentManager
                .findFragmentById(R.id.service_questions_nav_host_graph) as NavHostFragment
        navController = host.navController
        // Only a non-empty extra overwrites the companion value; a launch without the extra leaves
        // any earlier id in place.
        if (intent.getStringExtra("notificationJobId").isNullOrEmpty().not()) {
            notificationJobId = intent.getStringExtra("notificationJobId")
        }
        checkPreviousAuthUser()
        firebaseAnalytics = Firebase.analytics
    }

    override fun onDestroy() {
        super.onDestroy()
        // The companion flag outlives this activity instance, so it is cleared here so that a
        // later AuthActivity starts with it false.
        loginClicked = false
    }

    override fun onPause() {
        super.onPause()
        // The login observer is removed here because onResume registers it again, which keeps
        // pause/resume cycles from stacking login observers on the same owner.
        authViewModel.loginResult.removeObservers(this)
    }

    override fun displayProgressBar(isDisplayed: Boolean) {

    }

    override fun onResume() {
        super.onResume()
        subscribeObservers()
        checkCompanyStatus()
        subscribeSignupObservers()
    }

    private fun checkPreviousAuthUser() {
        authViewModel.checkPreviousAuthUser()
    }

    private fun subscribeObservers() {
        authViewModel.loginResult.observe(this) { loginResourceResponseEvent ->
            val loginResourceResponse = loginResourceResponseEvent.getContentIfNotHandled()
            loginResourceResponse?.run {
                when (status) {
                    // Success
                    ResourceStatus.SUCCESS -> {
                        DialogHelper.hideLoading()
                        loginResourceResponse.data?.apply {
                            // The onboarding branches run only when a token is present and there
                            // are at most one company (null, 0 or 1); for example, a token with 2
                            // companies skips to the else-if below and goes straight home.
                            if (authToken != null && (companies?.size == null || companies?.size == 0 || companies?.size == 1)) {
                                AuthenticationInterceptor.setAuthToken(authToken)
                                sessionManager.saveAuthToken(this)
                                // The first company must be both verified and ACTIVE for a direct
                                // move to HomeActivity; otherwise the onboarding status decides
                                // the screen.
                                if (!companies.isNullOrEmpty() && companies?.get(0)?.verified == true && companies?.get(
                                        0
                                    )?.status == "ACTIVE"
                                ) {
                                    navigateHome()
                                } else if (proOnboard?.proOnboardStatus == "COMPANY_CREATE_INITIATED") {
                                    SignupFragment.selectedCity = proOnboard?.city
                                    // Built by string concatenation, so a city with minLongitude
                                    // 10, minLatitude 20, maxLongitude 11 and maxLatitude 21 gives
                                    // "bbox:10,20,11,21"; a null city or coordinate is written as
                                    // "null".
                                    SignupFragment.boundingBox = "bbox:" + proOnboard?.city?.minLongitude + "," + proOnboard?.city?.minLatitude + "," + proOnboard?.city?.maxLongitude + "," + proOnboard?.city?.maxLatitude
                                    // For the login path, COMPANY_CREATE_INITIATED sets position 1
                                    // and COMPANY_SERVICES_ADDED sets 2, and the flags are set
                                    // before navigating so SignupFragment reads them when it
                                    // opens.
                                    SignupFragment.position.value = 1
                                    SignupFragment.proOnboardId = proOnboard?.id
                                    SignupFragment.isProOnboardCreated = true
                                    navController.navigate(R.id.signupFragment)
                                } else if (proOnboard?.proOnboardStatus == "COMPANY_SERVICES_ADDED") {
                                    SignupFragment.position.value = 2
                                    SignupFragment.proOnboardId = proOnboard?.id
                                    SignupFragment.isProOnboardServiceLinkCreated = true
                                    navController.navigate(R.id.signupFragment)
                                } else if (proOnboard?.proOnboardStatus == "DOCUMENTS_COLLECTED") {
                                    navController.navigate(R.id.verificationFragment)
                                } else if (!companies.isNullOrEmpty() && (companies?.get(0)?.verified == false || companies?.get(
                                        0
                                    )?.status == "INACTIVE")
                                ) {
                                    navController.navigate(R.id.verificationFragment)
                                }
                            } else if (authToken != null) {
                                AuthenticationInterceptor.setAuthToken(authToken)
                                sessionManager.saveAuthToken(this)
                                navigateHome()
                            }

                            if (phoneNumber != null && registrationToken != null) {
                                val action =
                                    OtpSigninFragmentDirections.actionOtpSigninFragmentToVerifyOtpSigninFragment(phoneNumber!!, registrationToken)
                                // The action is defined from otpSigninFragment, and Navigation
                                // throws if an action is not reachable from the current
                                // destination, so it is only taken from that screen.
                                if (navController.currentDestination?.id == R.id.otpSigninFragment && navController.currentDestination?.id != R.id.verifyOtpSigninFragment) {
                                    navController.navigate(action)
                                    // Set only after navigating to the OTP check; it is reset to
                                    // false on error and when the activity is destroyed.
                                    loginClicked = true
                                }
                            }
                        }
                        // Logs a "[redacted]" marker or null, never the registration token itself.
                        AppLog.info("auth token: ${if (loginResourceResponse.data!!.registrationToken != null) "[redacted]" else null}")
                    }
                    // loading
                    ResourceStatus.LOADING -> {
                        // The same loading dialog is hidden again in the SUCCESS and ERROR
                        // branches of all three observers.
                        DialogHelper.showLoading(this@AuthActivity, "loading...", true)
                        AppLog.info("loading...")
                    }
                    // error
                    ResourceStatus.ERROR -> {
                        DialogHelper.hideLoading()
                        loginClicked = false
                        AppLog.error("error...")
                        AppLog.error(loginResourceResponse.message)
                        loginResourceResponse.data?.errorResponse?.run {
                            // Errors whose message contains "Something went wrong" are logged but
                            // not shown to the user.
                            if (!this.message.contains("Something went wrong")) {
                                DialogHelper.showError(this, this@AuthActivity)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun checkCompanyStatus() {
        // Only a SUCCESS result with a verified ACTIVE company changes anything: the session's
        // company list is replaced by that one company, saved, and the user goes home; any other
        // success leaves the current screen.
        authViewModel.companiesResult.observe(this) { companyStatusResourceResponseEvent ->
            val companyStatusResourceResponse =
                companyStatusResourceResponseEvent.getContentIfNotHandled()
            companyStatusResourceResponse?.run {
                when (status) {
                    ResourceStatus.SUCCESS -> {
                        DialogHelper.hideLoading()
                        if (companyStatusResourceResponse.data?.company != null && companyStatusResourceResponse.data.company.verified == true && companyStatusResourceResponse.data.company.status == "ACTIVE") {
                            // Clearing and then adding mutates the session's current token object,
                            // so the saveAuthToken call after it stores the one-company list.
                            sessionManager.authToken.value?.companies?.clear()
                            sessionManager.authToken.value?.companies?.add(companyStatusResourceResponse.data.company)
                            sessionManager.authToken.value?.let { sessionManager.saveAuthToken(it) }
                            navigateHome()
                        }
                    }

                    ResourceStatus.LOADING -> {
                        DialogHelper.showLoading(this@AuthActivity, "loading...", true)
                        AppLog.info("loading...")
                    }

                    ResourceStatus.ERROR -> {
                        DialogHelper.hideLoading()
                        AppLog.error("error...")
                        AppLog.error(companyStatusResourceResponse.message)
                        companyStatusResourceResponse.data?.errorResponse?.run {
                            // This observer hides messages containing "Unknown error", not
                            // "Something went wrong" as the login and signup observers do.
                            if (!this.message.contains("Unknown error")) {
                                DialogHelper.showError(this, this@AuthActivity)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun subscribeSignupObservers() {
        authViewModel.signupResult.observe(this) { signupResourceResponseEvent ->
            val resourceResponse = signupResourceResponseEvent.getContentIfNotHandled()
            resourceResponse?.run {
                when (status) {
                    // Success
                    ResourceStatus.SUCCESS -> {
                        DialogHelper.hideLoading()
                        resourceResponse.data?.let {
                            // The token goes into the interceptor straight away, before any of the
                            // navigation checks below.
                            if (it.authToken != null) AuthenticationInterceptor.setAuthToken(it.authToken)
                            if (it.phoneNumber != null && it.registrationToken != null) {
                                val action =
                                    OtpSignupFragmentDirections.actionOtpSignupFragmentToVerifyOtpSignupFragment(it.phoneNumber!!, it.registrationToken)
                                // Navigates only from otpSignupFragment, for the same reason the
                                // login path checks its own OTP screen.
                                if (navController.currentDestination?.id == R.id.otpSignupFragment) navController.navigate(action)
                            }
                            // A token with no proOnboard opens signup at position 0; on this path
                            // the two COMPANY_* statuses only update SignupFragment's fields and
                            // do not navigate, unlike the login path.
                            if (it.authToken != null && it.proOnboard == null) {
                                SignupFragment.position.value = 0
                                navController.navigate(R.id.signupFragment)
                            } else if (it.proOnboard?.proOnboardStatus == "COMPANY_CREATE_INITIATED") {
                                SignupFragment.isProOnboardCreated = true
                                SignupFragment.proOnboardId = it.proOnboard?.id
                                SignupFragment.position.value = 1
                            } else if (it.proOnboard?.proOnboardStatus == "COMPANY_SERVICES_ADDED") {
                                SignupFragment.isProOnboardServiceLinkCreated = true
                                SignupFragment.proOnboardId = it.proOnboard?.id
                                SignupFragment.position.value = 2
                            } else if (it.proOnboard?.proOnboardStatus == "DOCUMENTS_COLLECTED") {
                                navController.navigate(R.id.verificationFragment)
                            }
                        }
                        AppLog.info("controller is: ${navController.currentDestination?.label}")
                    }
                    // loading
                    ResourceStatus.LOADING -> {
                        DialogHelper.showLoading(this@AuthActivity, "loading...", true)
                        AppLog.info("loading...")
                    }
                    // error
                    ResourceStatus.ERROR -> {
                        DialogHelper.hideLoading()
                        AppLog.error("error...")
                        AppLog.error(resourceResponse.message)
                        resourceResponse.data?.errorResponse?.run {
                            if (!this.message.contains("Something went wrong")) DialogHelper.showError(
                                this,
                                this@AuthActivity
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun navigateHome() {
        val intent = Intent(this, HomeActivity::class.java)
        if (!notificationJobId.isNullOrEmpty()) {
            // toLong throws NumberFormatException if the stored id is not a number.
            intent.putExtra("notificationJobId", notificationJobId?.toLong())
        }
        startActivity(intent)
        // finish removes this activity from the back stack, so Back from HomeActivity does not
        // return to sign-in.
        finish()
    }

    /**
     * For example, "/partner/jobs/42/details" with base "/partner/jobs/" gives "42",
     * "/partner/jobs/42" also gives "42", "/partner/jobs/" gives an empty string, and a path under
     * another prefix gives null.
     */
    private fun extractIdFromPath(fullPath: String, basePath: String): String? {

        // Check if the full path starts with the base path
        return if (fullPath.startsWith(basePath)) {
            // Extract the part of the path after the base path
            val subPath = fullPath.substringAfter(basePath)
            // Extract the ID by taking the substring up to the next '/'
            subPath.substringBefore('/')
        } else {
            // If the full path does not start with the base path, return null
            null
        }
    }

    private fun handleDeepLink(intentData: Uri?) {
        intentData ?: return // Return early if intentData is null

        // A Uri without a path is treated as an empty string, which matches neither prefix.
        val path = intentData.path ?: ""

        when {
            path.startsWith("/partner/jobs/") -> {
                extractIdFromPath(path, "/partner/jobs/")
            }
            path.startsWith("/partner/leads/") -> {
                extractIdFromPath(path, "/partner/leads/")
            }
        }
    }

    companion object {
        /**
         * Companion state is shared by every AuthActivity instance and survives recreation;
         * navigateHome forwards this id to HomeActivity as a Long extra.
         */
        var notificationJobId: String? = null
        var loginClicked: Boolean = false

    }

}
