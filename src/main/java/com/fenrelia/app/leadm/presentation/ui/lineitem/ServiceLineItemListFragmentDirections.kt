/*
 * Builds the step from the catalogue list to the add form. It pairs the action id with arguments
 * packed by AddServiceLineItemFragmentArgs, so the form's fromBundle reads the same keys.
 */
package com.fenrelia.app.leadm.presentation.ui.lineitem

import androidx.navigation.NavDirections
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.ServiceLineItem

/** Safe Args directions of serviceLineItemListFragment. */
object ServiceLineItemListFragmentDirections {
    fun actionServiceLineItemListFragmentToAddServiceLineItemFragment(serviceLineItem: ServiceLineItem, flowType: String): NavDirections =
        object : NavDirections {
            override val actionId = R.id.action_serviceLineItemListFragment_to_addServiceLineItemFragment
            override val arguments = AddServiceLineItemFragmentArgs(serviceLineItem, flowType).toBundle()
        }
}
