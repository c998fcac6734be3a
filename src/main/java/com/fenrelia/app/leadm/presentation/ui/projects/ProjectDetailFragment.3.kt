package com.fenrelia.app.leadm.presentation.ui.projects

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.ProPaymentGateway
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.WorkbellAuthActivity
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.WorkbellVerifyOtpSigninFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProjectDetailBinding
import dialog.DialogHelper
import logging.AppLog
import app.model.ApiErrorResponse
import app.model.JobResponse
import app.model.PaymentResponse
import model.ProConfigResponse
import util.Resource
import util.ResourceEvent
import util.ResourceStatus

@AndroidEntryPoint
class ProjectDetailFragment : Hilt_ProjectDetailFragment() {
    private lateinit var dialogHelper: DialogHelper

    lateinit var binding: ProjectDetailBinding

    private var jobExternalProjectId: String? = null
    private var actionName: String? = null

    private var company: Company? = null
    private var paymentGatewayDetails: ProPaymentGateway? = null

    private fun getProject() {
        jobId?.let { projectViewModel.getProject(it) }
        observeProject()
    }

    private fun getCompanyFromDb() {
        project?.companyId?.let { sessionManager.loadCompany(it) }
        observeCompanyFromDb()
    }

    private fun getProConfigByProId(id: Long) {
        homeViewModel.getProConfigByProId(id)
        observeProConfigResult()
    }

    private fun logProjectActions(action: String) {
        project?.id?.let { projectViewModel.logProjectActions(it, action) }
        observeLogProjectActions()
    }

    private fun navigateToWorkbell(action: String) {
        if (isWorkbellAppInstalled) {
            try {
                val intent = Intent("in.workbell.app.workm.presentation.ui.splash.SplashActivity")
                // The action string resolves the Workbell splash screen. NEW_TASK together with
                // CLEAR_TASK starts Workbell in a fresh task instead of stacking it on this app's
                // task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.setType("text/plain")
                val bundle = Bundle()
                bundle.putString("action", action)
                bundle.putString("workbellProjectId", jobExternalProjectId)
                intent.putExtras(bundle)
                startActivity(intent)
            } catch (e: Exception) {
                AppLog.exception(e)
                Toast.makeText(context, "Please update your Workbell Application!", Toast.LENGTH_LONG).show()
                redirectToPlayStore()
            }
        } else redirectToPlayStore()
    }

    /**
     * Each read shows a toast when the package is missing. Only NameNotFoundException is caught,
     * so the check should be read once per navigation.
     */
    private val isWorkbellAppInstalled: Boolean
        get() = try {
            activity?.packageManager!!.getPackageInfo("in.workbell.app.workm", PackageManager.GET_META_DATA)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(context, "Please install Workbell to proceed!", Toast.LENGTH_SHORT).show()
            false
        }

    private fun navigateToWorkbellLogin() {
        val intent = Intent(
            context,
            WorkbellAuthActivity::class.java
        )
        // The project's own companyId takes priority. The request's companyId is used only when
        // the project has none, matching the pro-config lookup. It must be set before the auth
        // activity starts.
        if (project?.companyId != null)
            WorkbellVerifyOtpSigninFragment.setCompanyId(project?.companyId)
        else if (project?.request?.companyId != null)
            WorkbellVerifyOtpSigninFragment.setCompanyId(project?.request?.companyId)

        startActivity(intent)
    }

    /**
     * These fields live in the companion, so they are shared by every instance of this fragment
     * and outlive any one view. That is why the handlers below take the fragment as a parameter.
     */
    companion object {
        private var project: Project? = null
        private var jobId: Long? = null
        private var workbellAccountId: String? = null
        private var workbellAuthToken: String? = null
        private var isPaymentMenuVisible: Boolean? = false

        private fun handleCompany(f: ProjectDetailFragment, status: Company?) {
            f.company = status

            // Gateway details are fetched only for a company with an id. A null company still
            // overwrites the stored one.
            status?.id?.let {
                f.paymentViewModel.getPaymentGatewayDetails(it)
                f.observePaymentsData()
            }
        }

        private fun handleProjectResult(f: ProjectDetailFragment, resultEvent: ResourceEvent<*>) {
            val resource = resultEvent.content as Resource<*>? ?: return
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    f.binding.progressBar.visibility = View.VISIBLE
                    f.binding.contentLayout.visibility = View.GONE
                    f.dialogHelper.showLoading(f.context, "loading...", true)
                }

                ResourceStatus.SUCCESS -> {
                    f.dialogHelper.dismiss()
                    f.binding.progressBar.visibility = View.GONE
                    f.binding.contentLayout.visibility = View.VISIBLE
                    val data = resource.data as JobResponse?
                    project = data?.project
                    if (project != null) f.fillData(project!!)

                    f.getCompanyFromDb()
                    project?.let { f.fillData(it) }

                    // Same fallback order as navigateToWorkbellLogin. With neither id present, the
                    // Workbell credentials are not refreshed.
                    if (project?.companyId != null) {
                        f.getProConfigByProId(project?.companyId!!)
                    } else if (project?.request?.companyId != null) {
                        f.getProConfigByProId(project?.request?.companyId!!)
                    }
                }

                ResourceStatus.ERROR -> {
                    f.dialogHelper.dismiss()
                    f.binding.progressBar.visibility = View.GONE
                    f.binding.contentLayout.visibility = View.VISIBLE
                    AppLog.error("error...")
                    AppLog.error(resource.message)
                    val apiError = (resource.data as JobResponse?)?.error
                    apiError?.let { error -> f.context?.let { f.dialogHelper.showError(error, it) } }
                }

                else -> {}
            }
        }

        private fun handlePaymentsResult(f: ProjectDetailFragment, resultEvent: ResourceEvent<*>) {
            val resource = resultEvent.content as Resource<*>? ?: return
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    f.binding.progressBar.visibility = View.VISIBLE
                    f.binding.contentLayout.visibility = View.GONE
                }
                ResourceStatus.SUCCESS -> {
                    f.binding.progressBar.visibility = View.GONE
                    f.binding.contentLayout.visibility = View.VISIBLE
                    val data = resource.data as PaymentResponse?
                    f.paymentGatewayDetails = data?.paymentGateway
                    val gateway = data?.paymentGateway
                    if (gateway != null) {
                        // String?.equals returns false for a null status, so a reported project
                        // whose status is null also hides the report layout. Only the exact,
                        // case-sensitive "Cancelled" keeps it.
                        if (project?.reported == true && !project?.status.equals("Cancelled")) {
                            f.binding.reportLayout.visibility = View.GONE
                        }
                        // Both a gateway account id and an ACTIVE status are needed. Nothing here
                        // sets the flag back to false, so it stays true for later projects once it
                        // is set.
                        if (gateway.gatewayAccountId != null && "ACTIVE" == gateway.status) {
                            isPaymentMenuVisible = true
                        }
                    }
                    // A non-empty message triggers another gateway details request for the company
                    if (!data?.message.isNullOrEmpty()) {
                        f.company?.id?.let { f.paymentViewModel.getPaymentGatewayDetails(it) }
                    }
                }
                ResourceStatus.ERROR -> {
                    f.binding.progressBar.visibility = View.GONE
                    f.binding.contentLayout.visibility = View.VISIBLE
                    AppLog.error("error...")
                    val apiError = (resource.data as PaymentResponse?)?.error
                    apiError?.let { error -> f.context?.let { f.dialogHelper.showError(error, it) } }
                }
                else -> {}
            }
        }

        private fun handleExternalProjectResult(
            f: ProjectDetailFragment,
            actionName: String,
            resultEvent: ResourceEvent<*>
        ) {
            val resource = resultEvent.content as Resource<*>? ?: return
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    f.binding.progressBar.visibility = View.VISIBLE
                    f.binding.contentLayout.visibility = View.GONE
                    AppLog.info("loading...")
                }
                ResourceStatus.SUCCESS -> {
                    AppLog.info("success")
                    f.binding.progressBar.visibility = View.GONE
                    val data = resource.data as ApiErrorResponse?
                    if (data?.message.isNullOrEmpty()) {
                        Toast.makeText(
                            f.context,
                            "Please Login to Workbell and try again!",
                            Toast.LENGTH_LONG
                        ).show()
                        f.navigateToWorkbellLogin()
                    } else {
                        f.jobExternalProjectId = data?.message
                        f.navigateToWorkbell(actionName)
                    }
                }
                ResourceStatus.ERROR -> {
                    f.binding.progressBar.visibility = View.GONE
                    // Unlike project and payment errors, this hides the content layout as well as
                    // the progress bar.
                    f.binding.contentLayout.visibility = View.GONE
                    AppLog.error("error...")
                    AppLog.error(resource.message)
                    val apiError = (resource.data as ApiErrorResponse?)?.error
                    apiError?.let { error -> f.context?.let { f.dialogHelper.showError(error, it) } }
                }
                else -> {}
            }
        }

        private fun handleProConfigResult(
            f: ProjectDetailFragment,
            resultEvent: ResourceEvent<*>
        ) {
            val resource = resultEvent.content as Resource<*>? ?: return
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    f.binding.progressBar.visibility = View.VISIBLE
                    AppLog.info("loading...")
                }
                ResourceStatus.SUCCESS -> {
                    AppLog.info("success")
                    f.binding.progressBar.visibility = View.GONE
                    val data = resource.data as ProConfigResponse?
                    val proConfig = data?.config
                    // A config without crmValue clears both credentials to null instead of keeping
                    // earlier values.
                    proConfig?.let {
                        workbellAccountId = it.crmValue?.crmId
                        workbellAuthToken = it.crmValue?.crmAuthKey
                    }
                }
                ResourceStatus.ERROR -> {
                    f.binding.progressBar.visibility = View.GONE
                    f.binding.contentLayout.visibility = View.GONE
                    AppLog.error("error...")
                    AppLog.error(resource.message)
                    val apiError = (resource.data as ProConfigResponse?)?.error
                    apiError?.let { error -> f.context?.let { f.dialogHelper.showError(error, it) } }
                }
                else -> {}
            }
        }

        private fun handleLogProjectActionResult(
            f: ProjectDetailFragment,
            resultEvent: ResourceEvent<*>
        ) {
            val resource = resultEvent.content as Resource<*>? ?: return
            when (resource.status) {
                ResourceStatus.LOADING -> AppLog.info("loading...")
                ResourceStatus.SUCCESS -> {
                    AppLog.info("success")
                    // A call logged on an Open project moves it to Followup. Other actions and
                    // statuses leave it unchanged.
                    if ("ACTION_CALL_CUSTOMER" == f.actionName && project?.status.equals("Open")) {
                        f.updateProjectStatus("Followup")
                    }
                }
                ResourceStatus.ERROR -> {
                    AppLog.error("error...")
                    AppLog.error(resource.message)
                    val apiError = (resource.data as ApiErrorResponse?)?.error
                    apiError?.let { error -> f.context?.let { f.dialogHelper.showError(error, it) } }
                }
                else -> {}
            }
        }
    }
}
