package com.fenrelia.app.leadm.presentation.ui.projects

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.fenrelia.app.leadm.data.remote.model.Project
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProjectDetailBinding
import dialog.DialogHelper
import logging.AppLog
import app.model.ApiErrorResponse
import util.DateFormatHelper
import util.Resource
import util.ResourceEvent
import util.ResourceStatus

@AndroidEntryPoint
class ProjectDetailFragment : Fragment() {

    //ViewBinding
    lateinit var binding: ProjectDetailBinding

    private lateinit var dialogHelper: DialogHelper

    // Result handlers: each toggles the progress indicator, then updates the project and views
    // on success or shows the returned error in a dialog.
    companion object{
        /**
         * Held in the companion object, so there is one value for the whole class, not one per
         * fragment instance. Every handler below reads and updates this same project.
         */
        private var project : Project? = null


        private fun handleReportedProject(fragment : ProjectDetailFragment, event: ResourceEvent<*>){
            // Null content is ignored. Content that is not a Resource throws ClassCastException
            // here instead of being skipped.
            val content = event.content as Resource<*>?
            content?.let {
                // LOADING swaps the content for the progress bar. SUCCESS and ERROR both restore
                // it before doing anything else.
                when (it.status) {
                    ResourceStatus.LOADING -> {
                        fragment.binding.progressBar.visibility = View.VISIBLE
                        fragment.binding.contentLayout.visibility = View.GONE
                        AppLog.info("loading...")
                    }
                    ResourceStatus.SUCCESS -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE

                        // The context is null once the fragment is detached, so the toast is
                        // skipped rather than crashing when a result arrives late.
                        if (fragment.context != null) {
                            Toast.makeText(
                                fragment.context,
                                "Thanks for reporting lead. We will take a required action",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        // The local flag is set before the buttons are hidden, so the in-memory
                        // project matches what the view now shows.
                        project?.reported = true
                        // Every action button is hidden on success, so no further actions can be
                        // taken on a reported project from this view.
                        fragment.binding.callButton.visibility = View.GONE
                        fragment.binding.messageButton.visibility = View.GONE
                        fragment.binding.emailButton.visibility = View.GONE
                        fragment.binding.scheduleButton.visibility = View.GONE
                        fragment.binding.statusButton.visibility = View.GONE
                        fragment.binding.reportButton.visibility = View.GONE
                        fragment.binding.reviewButton.visibility = View.GONE
                        fragment.binding.uploadButton.visibility = View.GONE
                        fragment.binding.directionButton.visibility = View.GONE
                        // String?.equals treats two nulls as equal, so a null project or null
                        // status compares unequal to "Cancelled". In that case the status update
                        // is still requested. The comparison is case-sensitive.
                        if (!project?.status.equals("Cancelled")) {
                            // A reported project always ends up with a "Cancelled" status request
                            // unless it already has that exact status.
                            fragment.updateProjectStatus("Cancelled")
                        }
                    }
                    ResourceStatus.ERROR -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE
                        AppLog.error("error...")
                        AppLog.error(it.message)
                        (it.data as ApiErrorResponse?)?.error?.let {
                            fragment.context?.let {
                                context -> fragment.dialogHelper.showError(it, context)
                            }
                        }
                    }
                }
            }
        }

        /**
         * A successful review request changes neither the project nor the buttons. It only
         * restores the content and confirms with a toast.
         */
        private fun handleSentReviewRequest(fragment : ProjectDetailFragment, event: ResourceEvent<*>){
            val content = event.content as Resource<*>?
            content?.let {
                when (it.status) {
                    ResourceStatus.LOADING -> {
                        fragment.binding.progressBar.visibility = View.VISIBLE
                        fragment.binding.contentLayout.visibility = View.GONE
                        AppLog.info("loading...")
                    }
                    ResourceStatus.SUCCESS -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE

                        if (fragment.context != null) {
                            Toast.makeText(
                                fragment.context,
                                "We have sent review request to a customer",
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        AppLog.info("success")
                    }
                    ResourceStatus.ERROR -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE
                        AppLog.error("error...")
                        AppLog.error(it.message)
                        (it.data as ApiErrorResponse?)?.error?.let {
                            fragment.context?.let {
                                    context -> fragment.dialogHelper.showError(it, context)
                            }
                        }
                    }
                }
            }
        }

        private fun handleScheduleDate(fragment : ProjectDetailFragment, connectionType : String, scheduledDate : String, event: ResourceEvent<*>){
            val content = event.content as Resource<*>?
            content?.let {
                when (it.status) {
                    ResourceStatus.LOADING -> {
                        fragment.binding.progressBar.visibility = View.VISIBLE
                        fragment.binding.contentLayout.visibility = View.GONE
                        AppLog.info("loading...")
                    }
                    ResourceStatus.SUCCESS -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE

                        if (fragment.context != null) {
                            Toast.makeText(
                                fragment.context,
                                "Thanks, schedule Date has been updated",
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        // On success the payload is still read as an ApiErrorResponse, and its
                        // message becomes the status text.
                        val rMessage = it.data as ApiErrorResponse?
                        fragment.binding.statusText.text = rMessage?.message

                        // The local project takes the scheduled state and the submitted values
                        // only after the server confirms. fillData then redraws from that copy. If
                        // the project is null, nothing is redrawn.
                        project?.status = "Scheduled"
                        project?.connectionType = connectionType
                        project?.scheduleDate = DateFormatHelper.parse(scheduledDate)

                        project?.let { fragment.fillData(it) }


                        AppLog.info("success")
                    }
                    ResourceStatus.ERROR -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE
                        AppLog.error("error...")
                        AppLog.error(it.message)
                        (it.data as ApiErrorResponse?)?.error?.let {
                            fragment.context?.let {
                                    context -> fragment.dialogHelper.showError(it, context)
                            }
                        }
                    }
                }
            }
        }


        private fun handleQuotation(fragment : ProjectDetailFragment, quoteAmount : Double, quoteUnit : String, event: ResourceEvent<*>){

            val content = event.content as Resource<*>?
            content?.let {
                when (it.status) {
                    ResourceStatus.LOADING -> {
                        fragment.binding.progressBar.visibility = View.VISIBLE
                        fragment.binding.contentLayout.visibility = View.GONE
                        AppLog.info("loading...")
                    }
                    ResourceStatus.SUCCESS -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE
                        // The quote fields are set before fillData so the redrawn views show the
                        // new amount and unit.
                        project?.quoteAmount = quoteAmount
                        project?.quoteUnit = quoteUnit
                        fragment.binding.quoteButton.text = "RESEND_QUOTE"
                        project?.let { fragment.fillData(it) }
                        if (fragment.context != null) {
                            Toast.makeText(fragment.context, "Thanks, quote data has been updated", Toast.LENGTH_LONG).show()
                        }
                        // Only a project whose status is exactly "Open" moves to "Followup". A
                        // null project or null status leaves it unchanged.
                        if (project?.status.equals("Open")) {
                            fragment.updateProjectStatus("Followup")
                        }
                        AppLog.info("success")

                    }
                    ResourceStatus.ERROR -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE
                        AppLog.error("error...")
                        AppLog.error(it.message)
                        (it.data as ApiErrorResponse?)?.error?.let {
                            fragment.context?.let {
                                    context -> fragment.dialogHelper.showError(it, context)
                            }
                        }
                    }
                }
            }
        }

        /**
         * The requested status is applied to the local project only on SUCCESS. On ERROR it keeps
         * its previous value.
         */
        private fun handleProjectStatus(fragment : ProjectDetailFragment, status : String, event: ResourceEvent<*>){
            val content_status = event.content as Resource<*>?
            content_status?.let {
                when (it.status) {
                    ResourceStatus.LOADING -> {
                        fragment.binding.progressBar.visibility = View.VISIBLE
                        fragment.binding.contentLayout.visibility = View.GONE
                        AppLog.info("loading...")
                    }
                    ResourceStatus.SUCCESS -> {
                        //handle the data and display it
                        //Update the user interface here
                        AppLog.info("success")
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE

                        val rMessage = it.data as ApiErrorResponse?

                        fragment.binding.statusText.text = rMessage?.message

                        project?.status = status
                        if (fragment.context != null) {
                            Toast.makeText(
                                fragment.context,
                                "Project status updated successful ",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        // The completion dialog depends on the server's message text equalling
                        // "Completed", not on the status that was requested.
                        if(rMessage?.message.equals("Completed")){
                            fragment.dialogComplete()
                        }

                    }
                    ResourceStatus.ERROR -> {
                        //Display an error message
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE
                        AppLog.error("error...")
                        AppLog.error(it.message)
                        (it.data as ApiErrorResponse?)?.error?.let {
                            fragment.context?.let {
                                    context -> fragment.dialogHelper.showError(it, context)
                            }
                        }
                    }
                }
            }
        }
        /**
         * A successful upload does not touch the project or redraw the views. It only restores the
         * content and shows a toast.
         */
        private fun handleUploadedImages(fragment : ProjectDetailFragment, event: ResourceEvent<*>){
            val content_status = event.content as Resource<*>?
            content_status?.let {
                when (it.status) {
                    ResourceStatus.LOADING -> {
                        fragment.binding.progressBar.visibility = View.VISIBLE
                        fragment.binding.contentLayout.visibility = View.GONE
                        AppLog.info("loading...")
                    }
                    ResourceStatus.SUCCESS -> {
                        //handle the data and display it
                        //Update the user interface here
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE
                        if (fragment.context != null) {
                            Toast.makeText(
                                fragment.context,
                                "Images has been uploaded successfully.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        AppLog.info("success")
                    }
                    ResourceStatus.ERROR -> {
                        //Display an error message
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE
                        AppLog.error("error...")
                        AppLog.error(it.message)
                        (it.data as ApiErrorResponse?)?.error?.let {
                            fragment.context?.let {
                                    context -> fragment.dialogHelper.showError(it, context)
                            }
                        }
                    }
                }
            }
        }

    }
}
