/*
 * Builds navigation actions. The two quotation actions share QuotationDirection, which pairs an
 * action id with QuotationFragmentArgs. The schedule and package-list actions carry no arguments.
 * Each action id must exist for the destination navigating, or NavController.navigate throws.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.ProPackage

/** Safe Args actions of projectDetailFragment and packageListFragment (project_nav_graph). */
class ProjectDetailFragmentDirections private constructor() {
    companion object {
        fun actionProjectDetailFragmentToQuotationFragment(projectId: Long, selectedProPackage: ProPackage?): NavDirections =
            QuotationDirection(R.id.action_projectDetailFragment_to_quotationFragment, QuotationFragmentArgs(projectId, selectedProPackage))

        fun actionProjectDetailFragmentToScheduleJobFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_projectDetailFragment_to_scheduleJobFragment)

        fun actionProjectDetailFragmentToPackageListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_projectDetailFragment_to_packageListFragment)
    }
}

class PackageListFragmentDirections private constructor() {
    companion object {
        fun actionPackageListFragmentToQuotationFragment(projectId: Long, selectedProPackage: ProPackage?): NavDirections =
            QuotationDirection(R.id.action_packageListFragment_to_quotationFragment, QuotationFragmentArgs(projectId, selectedProPackage))
    }
}

/**
 * As a data class, two directions with the same action id and arguments are equal.
 */
private data class QuotationDirection(override val actionId: Int, val args: QuotationFragmentArgs) : NavDirections {
    /**
     * Builds a new Bundle from args on every read.
     */
    override val arguments get() = args.toBundle()
}
