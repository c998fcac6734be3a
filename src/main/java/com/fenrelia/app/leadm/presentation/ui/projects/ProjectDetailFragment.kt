package com.fenrelia.app.leadm.presentation.ui.projects

import android.content.Intent
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuHost
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.ProPaymentGateway
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.data.remote.requests.Crm
import com.fenrelia.app.leadm.data.remote.requests.ExternalProjectForm
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProjectDetailBinding
import dialogs.AlertDialogBuilder
import dialog.DialogHelper

@AndroidEntryPoint
class ProjectDetailFragment :
    Hilt_ProjectDetailFragment(R.layout.fragment_project_details) {

    lateinit var binding: ProjectDetailBinding
    private var paymentGatewayDetails: ProPaymentGateway? = null
    private var jobExternalProjectId: String? = null
    private var actionName: String? = null
    private var menuHost: MenuHost? = null
    private var myMenu: Menu? = null
    private var serviceId: Long? = null
    private var company: Company? = null
    private var status: String? = null

    /**
     * The launcher is registered as the fragment is constructed, because the result API only
     * accepts registration before the fragment reaches the created state.
     */
    private var someActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSomeActivityResult(result)
        }
    private var mLineItemAdapter: LineItemLinkAdapter? = null
    private var dialogHelper: DialogHelper? = null

    /**
     * Companion fields are shared by every instance of this fragment and outlive any one instance,
     * so a new fragment starts with whatever values the last one left.
     */
    companion object {
        private var jobId: Long? = null

        private var project: Project? = null
        private var workbellAccountId: String? = null
        private var workbellAuthToken: String? = null

        private var isPaymentMenuVisible: Boolean? = false
    }

    private var serviceQnARecyclerAdapter: ServiceQnARecyclerAdapter? = null


    private fun createExternalProject(action: String) {
        // A null token means there is no Workbell login, so the user is sent to log in instead of
        // creating anything.
        if (workbellAuthToken != null) {
            // A project that already has an external id is reused rather than created again.
            if (project?.externalProjectId != null) {
                jobExternalProjectId = project?.externalProjectId
                navigateToWorkbell(action)
            } else {
                val form = ExternalProjectForm()
                form.apply {
                    title = project?.serviceName
                    description = project?.message
                    leadSource = "FENRELIA"
                    clientName = project?.customerName
                    mobileNumber = project?.mobileNumber
                    address1 = project?.location
                    lat = project?.lat
                    lng = project?.lng
                    fenreLiaJobId = project?.id
                    city = project?.cityName
                    crmValue = Crm().apply {
                        crmId = workbellAccountId
                        crmAuthKey = workbellAuthToken
                    }
                }
                // Requires a loaded project with a companyId; otherwise this throws.
                homeViewModel.createExternalProject(project?.companyId!!, form)
                // Observing starts only after the create request is sent, and receives the action
                // to run once the result arrives.
                observeCreateExternalProject(action)
            }
        } else {
            Toast.makeText(context, "Please Login to Workbell and try again!", Toast.LENGTH_LONG)
                .show()
            navigateToWorkbellLogin()
        }
    }

    private fun dialogCancel() {
        // Requires the fragment to be attached to an activity.
        AlertDialogBuilder(activity!!, R.style.AlertDialogTheme)
            .setMessage("Do you want to cancel?")
            .setPositiveButton(
                "Yes"
            ) { dialog, _ ->
                status = "Cancelled"
                // Every action control is hidden so a cancelled project offers no further actions.
                updateProjectStatus("Cancelled")
                binding.cancelButton.visibility = View.GONE
                binding.completeButton.visibility = View.GONE
                binding.callButton.visibility = View.GONE
                binding.whatsappButton.visibility = View.GONE
                binding.createQuoteButton.visibility = View.GONE
                binding.addLineItemButton.visibility = View.GONE
                binding.sendPaymentLinkButton.visibility = View.GONE
                binding.workbellButton.visibility = View.GONE
                binding.updateStatusButton.visibility = View.GONE
                binding.actionsLayout.visibility = View.GONE
                binding.bottomActionsLayout.visibility = View.GONE
                // The menu may not be created yet, so these menu items are updated only when it
                // exists.
                myMenu?.findItem(R.id.callMenu)?.isVisible = false
                myMenu?.findItem(R.id.whatsappMenu)?.isVisible = false
                dialog.dismiss()
            }
            .setNegativeButton(
                "No"
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    private fun dialogComplete() {
        AlertDialogBuilder(activity!!, R.style.AlertDialogTheme)
            .setTitle("Completed")
            .setIcon(R.drawable.ic_complete)
            .setMessage("Your job has been completed.")
            .setPositiveButton(
                "Ok"
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

}
