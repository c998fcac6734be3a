/*
 * Converts quotation arguments to and from a Bundle under the keys projectId and
 * selectedProPackage; both directions must use the same keys.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.os.Bundle
import androidx.navigation.NavArgs
import com.fenrelia.app.leadm.data.remote.model.ProPackage

/** Safe Args of quotationFragment (project_nav_graph). */
data class QuotationFragmentArgs(val projectId: Long, val selectedProPackage: ProPackage? = null) : NavArgs {
    /**
     * The package is stored as a Parcelable and may be null.
     */
    fun toBundle() = Bundle().apply {
        putLong("projectId", projectId)
        putParcelable("selectedProPackage", selectedProPackage)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = QuotationFragmentArgs(
            bundle.getLong("projectId"), bundle.getParcelable("selectedProPackage")
        )
    }
}
