/*
 * Carries the WorkOrder for the invoice screen inside a Bundle as a Serializable under the key
 * "workOrder", which toBundle and fromBundle share.
 */
package com.fenrelia.app.leadm.presentation.ui.invoice

import android.os.Bundle
import androidx.navigation.NavArgs
import com.fenrelia.app.leadm.data.remote.model.WorkOrder

/** Safe Args of createInvoiceFragment (workorder_nav_graph). */
data class CreateInvoiceFragmentArgs(val workOrder: WorkOrder) : NavArgs {
    fun toBundle() = Bundle().apply { putSerializable("workOrder", workOrder) }

    companion object {
        /**
         * A bundle without "workOrder" fails the cast, since null is not a WorkOrder.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CreateInvoiceFragmentArgs(bundle.getSerializable("workOrder") as WorkOrder)
    }
}
