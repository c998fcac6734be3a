/*
 * Packs the picked ServiceLineItem as a Parcelable and the flow type as a string, under keys that
 * toBundle and fromBundle share.
 */
package com.fenrelia.app.leadm.presentation.ui.lineitem

import android.os.Bundle
import androidx.navigation.NavArgs
import com.fenrelia.app.leadm.data.remote.model.ServiceLineItem

/** Safe Args of addServiceLineItemFragment (estimate_nav_graph). */
data class AddServiceLineItemFragmentArgs(val serviceLineItem: ServiceLineItem, val flowType: String) : NavArgs {
    fun toBundle() = Bundle().apply {
        putParcelable("serviceLineItem", serviceLineItem)
        putString("flowType", flowType)
    }

    companion object {
        /**
         * Both values are required: a bundle missing either key throws at the !! instead of
         * yielding null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AddServiceLineItemFragmentArgs(
            bundle.getParcelable<ServiceLineItem>("serviceLineItem")!!, bundle.getString("flowType")!!
        )
    }
}
