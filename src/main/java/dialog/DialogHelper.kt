/*
 * Keeps at most one progress dialog open app-wide in a shared field, and opens one-off error and
 * delete confirmation dialogs.
 */
package dialog

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.model.ApiError

/** One progress dialog at a time, plus error and confirmation dialogs. */
object DialogHelper {
    /**
     * The dialog currently open, or null. showLoading and hideLoading are the only writers.
     */
    private var progress: AlertDialog? = null

    fun showLoading(context: Context?, message: String, cancelable: Boolean) {
        if (context == null) return
        // Closes any earlier dialog first so a second showLoading never leaves the first one on
        // screen.
        hideLoading()
        progress = AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable).show()
    }

    fun hideLoading() {
        try {
            // Any exception from dismiss is swallowed, and the field is cleared either way.
            progress?.dismiss()
        } catch (e: Exception) {
        }
        progress = null
    }

    /** Shows the error's message (an ApiError's message, or the text of any other error). */
    fun showError(error: Any?, context: Context) {
        // A null error falls through to the fixed text "Something went wrong".
        val message = if (error is ApiError) error.message else error?.toString() ?: "Something went wrong"
        AlertDialog.Builder(context).setTitle("Error").setMessage(message).setPositiveButton("OK", null).show()
    }

    fun showDeleteConfirmation(activity: Activity?, onConfirm: () -> Unit) {
        // With no activity, no dialog opens and onConfirm never runs.
        if (activity == null) return
        AlertDialog.Builder(activity).setMessage("Do you want to delete?")
            .setPositiveButton("Yes") { _, _ -> onConfirm() }
            .setNegativeButton("No", null).show()
    }
}
