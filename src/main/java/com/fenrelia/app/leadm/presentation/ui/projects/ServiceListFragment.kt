/*
 * Keeps one project in a private static field that only setProj writes; it is shared across the
 * process and not tied to any instance of this class.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import com.fenrelia.app.leadm.data.remote.model.Project

/** Holds the project whose images are being uploaded. */
class ServiceListFragment {
    companion object {
        private var proj: Project? = null

        fun setProj(project: Project?) {
            proj = project
        }
    }
}
