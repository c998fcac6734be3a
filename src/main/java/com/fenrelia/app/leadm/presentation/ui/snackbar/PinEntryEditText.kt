/*
 * The number-only input type is set in init, after the parent constructor has read the XML
 * attributes, so it replaces any inputType given in a layout. The default style is the theme's
 * editTextStyle.
 */
package com.fenrelia.app.leadm.presentation.ui.snackbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The OTP entry field of the sign-in and Workbell screens: a numeric edit text. */
class PinEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    init {
        inputType = android.text.InputType.TYPE_CLASS_NUMBER
    }
}
