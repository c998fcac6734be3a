/*
 * Packs the service id and two optional strings into a Bundle and reads them back under the same
 * keys.
 */
package com.fenrelia.app.leadm.presentation.ui.lineitem

import android.os.Bundle
import androidx.navigation.NavArgs

/** Safe Args of serviceLineItemListFragment (estimate_nav_graph). */
data class ServiceLineItemListFragmentArgs(val serviceId: Long, val serviceUname: String?, val flowType: String?) : NavArgs {
    fun toBundle() = Bundle().apply {
        putLong("serviceId", serviceId)
        putString("serviceUname", serviceUname)
        putString("flowType", flowType)
    }

    companion object {
        /**
         * getLong yields 0 when serviceId is missing and the strings come back null, so no key is
         * required.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ServiceLineItemListFragmentArgs(
            bundle.getLong("serviceId"), bundle.getString("serviceUname"), bundle.getString("flowType")
        )
    }
}
