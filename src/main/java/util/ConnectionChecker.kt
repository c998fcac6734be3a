/*
 * Stateless helpers used by screens: a connectivity gate that answers through a callback, EditText
 * checks that mark the failing field, and intent launchers that log instead of throwing when no
 * app can handle them.
 */
package util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.EditText
import callbacks.ConnectionCallback
import com.fenrelia.app.leadm.data.remote.model.CompanyUserLink
import logging.AppLog

/** Network check before a request, field checks, and the call/SMS/WhatsApp/e-mail/map intents. */
object ConnectionChecker {

    /** Calls callback.onSuccess() when a network is connected, else onFailure(). */
    @Suppress("DEPRECATION")
    fun checkConnection(activity: Activity?, callback: ConnectionCallback) {
        // A null activity gives a null manager and so onFailure(). Only an active network that is
        // connected counts.
        val manager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (manager?.activeNetworkInfo?.isConnected == true) callback.onSuccess() else callback.onFailure()
    }

    /** A blank field gets the "Required" error and fails. */
    fun validateField(context: Context, editText: EditText): Boolean {
        // The text is trimmed first, so a field of only spaces fails too. The error and the focus
        // point the user at the field.
        if (editText.text.toString().trim().isEmpty()) {
            editText.error = "Required"
            editText.requestFocus()
            return false
        }
        return true
    }

    /** A pin code must be 6 digits. */
    fun validatePinCode(context: Context, editText: EditText): Boolean {
        // matches() needs the whole trimmed text to be six digits: 12345 and 1234567 fail, while a
        // six-digit code with spaces around it passes.
        if (!Regex("\\d{6}").matches(editText.text.toString().trim())) {
            editText.error = "Enter a valid 6 digit pin code"
            editText.requestFocus()
            return false
        }
        return true
    }

    fun dialNumber(context: Context, number: String?) =
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))

    fun sendMessage(context: Context, number: String?, message: String?) =
        start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number")).putExtra("sms_body", message))

    fun sendEmail(context: Context, address: String?) =
        start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")))

    /**
     * Only the message is encoded. A null message sends an empty text.
     */
    fun sendWhatsapp(context: Context, number: String?, message: String?) =
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$number?text=" + Uri.encode(message ?: ""))))

    /**
     * The 0,0 point with a q query makes the map app search for the address.
     */
    fun openLocation(context: Context, address: String?) =
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address ?: ""))))

    /**
     * A null list gives an empty string. Users without a name are skipped, so the names A, null
     * and B give A, B.
     */
    fun formatUserNames(users: List<CompanyUserLink>?): String =
        users.orEmpty().mapNotNull { it.name }.joinToString(", ")

    fun formatAssignedUsers(users: List<CompanyUserLink>?): String = formatUserNames(users)

    private fun start(context: Context, intent: Intent) {
        // startActivity throws when no app handles the intent. The error is logged and the call
        // returns quietly.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            AppLog.exception(e)
        }
    }
}
