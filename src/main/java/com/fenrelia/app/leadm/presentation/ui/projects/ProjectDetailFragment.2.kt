package com.fenrelia.app.leadm.presentation.ui.projects

import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.ProjectDetailBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import dagger.hilt.android.AndroidEntryPoint
import util.DateFormatHelper

@AndroidEntryPoint
class ProjectDetailFragment : Hilt_ProjectDetailFragment() {
    lateinit var binding: ProjectDetailBinding
    private var myMenu: Menu? = null
    private var serviceId: Long? = null
    private var mLineItemAdapter: LineItemLinkAdapter? = null

    // Fills the detail screen from the project: header texts, status-based actions,
    // report block, line items or package prices, schedule date and answers.
    private fun fillData(project: Project) {
        serviceId = project.serviceId
        // When a request is attached, its customer name, service and location fill the header;
        // otherwise the project's own fields do. serviceId then comes from the request even when
        // the request's value is null.
        if (null != project.request) {
            serviceId = project.request?.serviceId
            if (project.connectionType == "SCHEDULED_JOB") {
                if (project.jobAmount != null) {
                    binding.titleText.text =
                        "Job (#${project.id}) for ${project.request?.customerName}" +
                                " for amount \u20B9${project.jobAmount}"
                } else {
                    binding.titleText.text = "Job (#${project.id}) for ${project.request?.customerName}"
                }

            } else if (project.connectionType == "SCHEDULED_VISIT") {
                if (project.quoteAmount != null) {
                    binding.titleText.text =
                        "Visit (#${project.id}) for ${project.request?.customerName}" +
                                " for quotation amount \u20B9${project.quoteAmount}"
                } else {
                    binding.titleText.text = "Visit (#${project.id}) for ${project.request?.customerName}"
                }
            } else {
                // Titles of other connection types use the request id, not the project id. A quote
                // of 1500.0 gives "Lead (#<request id>) for <name>  for quotation amount ₹1500.0",
                // with two spaces before "for".
                if (project.quoteAmount != null) {
                    binding.titleText.text =
                        "Lead (#${project.request?.id}) for ${project.request?.customerName}" +
                                "  for quotation amount \u20B9${project.quoteAmount}"
                } else {
                    binding.titleText.text = "Lead (#${project.request?.id}) for ${project.request?.customerName}"
                }
            }
            binding.serviceNameText.text = project.request?.service
            // A null location leaves locationText as it was, so a rebind can keep an older value.
            if (project.request?.location != null) {
                binding.locationText.text = project.request?.location
            }
        } else {
            if (project.connectionType == "SCHEDULED_JOB") {
                if (project.jobAmount != null) {
                    binding.titleText.text =
                        "Lead (#${project.id}) for ${project.customerName}" + " for amount \u20B9${project.jobAmount}"
                } else {
                    binding.titleText.text = "Lead (#${project.id}) for ${project.customerName}"
                }
            } else if (project.connectionType == "SCHEDULED_VISIT") {
                if (project.quoteAmount != null) {
                    binding.titleText.text =
                        "Lead (#${project.id}) for ${project.customerName}" + " for quotation amount \u20B9${project.quoteAmount}"
                } else {
                    binding.titleText.text = "Lead (#${project.id}) for ${project.customerName}"
                }
            } else {
                if (project.quoteAmount != null) {
                    binding.titleText.text =
                        "Lead (#${project.request?.id}) for ${project.customerName} for quotation amount \u20B9${project.quoteAmount}"
                } else {
                    binding.titleText.text = "Lead (#${project.request?.id}) for ${project.customerName}"
                }
            }
            binding.serviceNameText.text = project.serviceName
            if (project.location != null) {
                binding.locationText.text = project.location
            }
        }

        binding.statusText.text = project.status
        // Visibility blocks run in order and later ones win. The cart or package block at 161
        // resets sendQuote and schedule buttons for every non-final status, and the Cancelled
        // block at 253 runs last. Move a block and a button hidden here can come back.
        if (project.status.equals("Open") || project.status.equals(
                "Followup"
            )
        ) {
            if (project.quoteAmount != null) {
                binding.sendQuoteButton.visibility = View.GONE
                binding.invoiceButton.visibility = View.GONE
                binding.scheduleButton.visibility = View.VISIBLE
                binding.scheduleJobButton.visibility = View.GONE
            } else {
                binding.sendQuoteButton.visibility = View.VISIBLE
                binding.invoiceButton.visibility = View.GONE
                binding.scheduleButton.visibility = View.GONE
                binding.scheduleJobButton.visibility = View.GONE
            }
            binding.startVisitButton.visibility = View.GONE
            binding.completeButton.visibility = View.GONE
            binding.startButton.visibility = View.GONE
            binding.updateButton.visibility = View.GONE
        }
        if (project.status.equals("Scheduled")) {
            // myMenu is null until the menu is stored, so menu items set before then stay as they
            // were.
            val item = myMenu?.findItem(R.id.cancelMenu)
            item?.isVisible = true
            if (project.connectionType.equals("SCHEDULED_VISIT")) {
                binding.scheduleJobButton.visibility = View.GONE
                binding.scheduleButton.visibility = View.GONE
                binding.startVisitButton.visibility = View.GONE
                binding.completeButton.visibility = View.GONE
                binding.startButton.visibility = View.GONE
                binding.updateButton.visibility = View.GONE
            } else if (project.connectionType.equals("SCHEDULED_JOB")) {
                binding.sendQuoteButton.visibility = View.GONE
                binding.scheduleButton.visibility = View.GONE
                binding.scheduleJobButton.visibility = View.GONE
                binding.startVisitButton.visibility = View.GONE
                binding.startButton.visibility = View.GONE
                binding.updateButton.visibility = View.GONE
            }
        }
        if (project.status.equals("Completed") || project.status.equals(
                "Converted"
            )
        ) {
            binding.completeButton.visibility = View.GONE
            myMenu?.findItem(R.id.callMenu)?.isVisible = false
            myMenu?.findItem(R.id.whatsappMenu)?.isVisible = false
            binding.startButton.visibility = View.GONE
            binding.updateButton.visibility = View.GONE
            binding.startVisitButton.visibility = View.GONE
            binding.callButton.visibility = View.GONE
            binding.chatButton.visibility = View.GONE
            binding.directionsButton.visibility = View.GONE
            binding.addItemsButton.visibility = View.GONE
            binding.markLostButton.visibility = View.GONE
            binding.shareButton.visibility = View.GONE
            binding.sendQuoteButton.visibility = View.GONE
            binding.scheduleButton.visibility = View.GONE
            binding.scheduleJobButton.visibility = View.GONE
        }
        // A reported project hides statusText. "Report Resolved" is written into it but shows only
        // once statusText is made visible again.
        if (project.reported == true) {
            binding.reportLayout.visibility = View.VISIBLE
            binding.reportStatusLayout.visibility = View.VISIBLE
            binding.reportButton.visibility = View.GONE
            binding.chatButton.visibility = View.GONE
            binding.updateButton.visibility = View.GONE
            binding.reportMessageText.text = project.reportMessage
            if (!project.reportResolveMessage.isNullOrEmpty()) {
                binding.reportResolveMessageText.text = project.reportResolveMessage
                binding.statusText.text = "Report Resolved"
            }
            binding.statusText.visibility = View.GONE
        } else {
            binding.statusText.visibility = View.VISIBLE
        }
        // This check ignores case, unlike the exact-match status checks above and below it.
        if (!(project.status.equals("Completed", ignoreCase = true) || project.status.equals(
                "Converted",
                ignoreCase = true
            ) || project.status.equals("Cancelled", ignoreCase = true))
        ) {
            // A cart counts as soon as lineItems is non-null, even if it is empty, and it beats
            // any package.
            if (project.userRequestCartDTO?.lineItems != null) {
                binding.scheduleButton.visibility = View.VISIBLE
                binding.sendQuoteButton.visibility = View.GONE
            } else {
                // A first package with a null or 0.0 cost counts as no package, so the quote
                // amount alone picks Send Quote or Schedule.
                if (project.proJobPackageDTOS.isNullOrEmpty() ||
                    (project.proJobPackageDTOS?.get(0)?.packageCost == null || project.proJobPackageDTOS?.get(0)?.packageCost == 0.0)
                ) {
                    if (project.quoteAmount == null) {
                        binding.sendQuoteButton.visibility = View.VISIBLE
                        binding.scheduleButton.visibility = View.GONE
                    } else {
                        binding.scheduleButton.visibility = View.VISIBLE
                        binding.sendQuoteButton.visibility = View.GONE
                    }
                } else {
                    binding.scheduleButton.visibility = View.VISIBLE
                    binding.sendQuoteButton.visibility = View.GONE
                }
            }
        }
        if (project.userRequestCartDTO?.lineItems != null) {
            binding.emptyItemsView.visibility = View.GONE
            binding.lineItemsLayout.visibility = View.VISIBLE
            // The adapter is null until it is created, so the list stays empty until then; clear()
            // stops a rebind from adding items twice.
            mLineItemAdapter?.clear()
            mLineItemAdapter?.addAll(project.userRequestCartDTO?.lineItems!!)
            mLineItemAdapter?.notifyDataSetChanged()
            binding.totalsLayout.visibility = View.VISIBLE
            // If calculation is present but total is null, both totals keep their previous text.
            if (project.userRequestCartDTO?.calculation != null) {
                if (project.userRequestCartDTO?.calculation?.total != null) {
                    binding.itemsTotalText.text = "\u20B9${project.userRequestCartDTO?.calculation?.total}"
                    binding.grandTotalText.text = "\u20B9${project.userRequestCartDTO?.calculation?.total}"

                }
            } else {
                binding.calculationLayout.visibility = View.GONE
            }
        } else if (project.proJobPackageDTOS.isNullOrEmpty()) {
            // With no cart and no package, the quote is shown as one item: 500.0 gives "1 X
            // 500.0", "₹ 500.0", "₹ 500.0". With no quote the package block is left untouched.
            if (project.quoteAmount != null) {
                binding.totalsLayout.visibility = View.GONE
                binding.packageNameText.text = project.request?.service
                binding.packageLayout.visibility = View.VISIBLE
                binding.packagePriceLayout.visibility = View.VISIBLE
                binding.packageQuantityText.text = "1 X ${project.quoteAmount}"
                binding.packagePriceText.text = "\u20B9 ${project.quoteAmount}"
                binding.packageTotalText.text = "\u20B9 ${project.quoteAmount}"
            }
        } else {
            binding.totalsLayout.visibility = View.GONE
            binding.packageLayout.visibility = View.VISIBLE
            // Only the first package is shown; its group name stands in when it has no name.
            if ((project.proJobPackageDTOS!![0].packageName != null)) {
                binding.packageNameText.text = project.proJobPackageDTOS!![0].packageName
            } else {
                binding.packageNameText.text = project.proJobPackageDTOS!![0].packageGroupName
            }
            // A cost of 0 or less falls back to the quote amount. With neither, the price row
            // keeps its old visibility.
            if (project.proJobPackageDTOS!![0].packageCost != null && project.proJobPackageDTOS!![0].packageCost!! > 0) {
                binding.packagePriceLayout.visibility = View.VISIBLE
                binding.packageQuantityText.text = "${1} X ${project.proJobPackageDTOS!![0].packageCost}"
                binding.packagePriceText.text = "\u20B9 ${project.proJobPackageDTOS!![0].packageCost}"
                binding.packageTotalText.text = "\u20B9 ${project.proJobPackageDTOS!![0].packageCost}"
            } else {
                if (project.quoteAmount != null) {
                    binding.packagePriceLayout.visibility = View.VISIBLE
                    binding.packageQuantityText.text = "${1} X ${project.quoteAmount}"
                    binding.packagePriceText.text = "\u20B9 ${project.quoteAmount}"
                    binding.packageTotalText.text = "\u20B9 ${project.quoteAmount}"
                }
            }
        }
        // The label changes whenever a quote exists, even where the button itself is hidden.
        if (project.quoteAmount != null) {
            binding.sendQuoteButton.text = "Resend Quote"
        }
        if (project.scheduleDate != null) {
            binding.scheduleDateLayout.visibility = View.VISIBLE
            // scheduleDate is non-null here, so let always calls formatDate. A null date leaves
            // the layout's old visibility.
            binding.scheduleDateText.text = project.scheduleDate.let { DateFormatHelper.formatDate(it) }
        }
        // Service answers come only from the first package; without any, the answers layout keeps
        // its current visibility.
        if (!project.proJobPackageDTOS.isNullOrEmpty()) {
            if (project.proJobPackageDTOS!![0].serviceQuestionAnswerDTOS.isNullOrEmpty()) {
            } else {
                binding.serviceAnswersLayout.visibility = View.VISIBLE
                setData(project.proJobPackageDTOS!![0].serviceQuestionAnswerDTOS)
            }
        }
        // Both scheduled types get the same title; other connection types leave the action bar
        // title as it is.
        if (project.connectionType.equals("SCHEDULED_VISIT")) {
            (activity as? AppCompatActivity)?.supportActionBar?.z("Lead Details")
        } else if (project.connectionType.equals("SCHEDULED_JOB")) {
            (activity as? AppCompatActivity)?.supportActionBar?.z("Lead Details")
        }
        // Cancelled is checked last and matches exactly, so it overrides every button set above.
        // It shows the report status layout even when nothing was reported.
        if (project.status.equals("Cancelled")) {
            binding.reportButton.visibility = View.GONE
            binding.callButton.visibility = View.GONE
            binding.directionsButton.visibility = View.GONE
            myMenu?.findItem(R.id.callMenu)?.isVisible = false
            myMenu?.findItem(R.id.whatsappMenu)?.isVisible = false
            binding.chatButton.visibility = View.GONE
            binding.updateButton.visibility = View.GONE
            binding.startVisitButton.visibility = View.GONE
            binding.startButton.visibility = View.GONE
            binding.addItemsButton.visibility = View.GONE
            binding.markLostButton.visibility = View.GONE
            binding.completeButton.visibility = View.GONE
            binding.bottomActionsLayout.visibility = View.GONE
            binding.reportStatusLayout.visibility = View.VISIBLE
            binding.sendQuoteButton.visibility = View.GONE
            binding.scheduleButton.visibility = View.GONE
            binding.shareButton.visibility = View.GONE
        }
    }

}
