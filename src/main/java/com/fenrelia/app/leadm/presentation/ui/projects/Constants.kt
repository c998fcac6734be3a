/*
 * Holds string constants for the project screens. The status values are sent as text, so each one
 * must match its label in R.array.update_status exactly, including case and spaces; the picker
 * titles are shown to the user and are not sent.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

/** Project statuses the status dialog sends (labels of R.array.update_status), date kinds and picker titles. */
object Constants {
    const val PROJECT_PENDING = "Pending"
    const val PROJECT_INTERESTED = "Interested"
    const val PROJECT_CALL_BACK = "Call back"
    const val PROJECT_SCHEDULED = "Scheduled"
    const val PROJECT_STARTED = "Started"
    const val PROJECT_COMPLETED = "Completed"
    const val PROJECT_NOT_INTERESTED = "Not interested"
    const val PROJECT_HOLD = "Hold"
    const val VISIT_DATE = "VISIT_DATE"
    const val SET_FOLLOW_UP_DATE = "Select a follow-up date"
    const val SET_VISIT_DATE = "Select a visit date"
    const val ACTION_EDIT_ESTIMATE_CLICK = "ACTION_EDIT_ESTIMATE_CLICK"
}
