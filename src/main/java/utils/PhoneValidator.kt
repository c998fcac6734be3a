/*
 * Validates a phone field's text and marks the field with an error when the check fails; the focus
 * listener runs the same check whenever a field loses focus.
 */
package utils

import android.content.Context
import android.view.View
import android.widget.EditText
import com.fenrelia.app.leadm.R

/** Checks an Indian mobile number: ten digits, with or without the "+91" prefix. */
object PhoneValidator {
    fun validatePhoneNumber(context: Context, editText: EditText?): Boolean {
        // A null field gives the text "null", which fails. Only a leading "+91" is stripped, so
        // "+919876543210" becomes "9876543210" and passes.
        val number = editText?.text.toString().removePrefix("+91")
        if (number.length == 10 && number.all { it.isDigit() }) return true
        editText?.error = context.getString(R.string.auth_invalid_phone_number)
        return false
    }

    /** Checks the number when the field loses focus. */
    fun getPhoneFocusListener(context: Context) = View.OnFocusChangeListener { view, hasFocus ->
        if (!hasFocus) validatePhoneNumber(context, view as EditText)
    }
}
