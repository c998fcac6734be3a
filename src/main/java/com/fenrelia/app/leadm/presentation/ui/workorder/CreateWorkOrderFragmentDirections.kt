/*
 * Builds the argument-free action that leads from the create-work-order screen to team selection.
 * The private constructor leaves only the companion function as a way in.
 */
package com.fenrelia.app.leadm.presentation.ui.workorder

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenrelia.app.leadm.R

/** Safe Args directions of createWorkOrderFragment (workorder_nav_graph). */
class CreateWorkOrderFragmentDirections private constructor() {
    companion object {
        fun actionCreateWorkOrderFragmentToSelectTeamListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createWorkOrderFragment_to_selectTeamListFragment)
    }
}
