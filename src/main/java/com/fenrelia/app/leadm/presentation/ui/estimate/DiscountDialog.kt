/*
 * Builds an AlertDialog around a numeric EditText. Apply parses the text and posts it under
 * DISCOUNT through setFragmentResult, which goes to the fragment manager that showed the dialog.
 * Cancel posts nothing.
 */
package com.fenrelia.app.leadm.presentation.ui.estimate

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.fenrelia.app.leadm.R
import dagger.hilt.android.AndroidEntryPoint

/** Asks for the estimate's discount in percent and hands it to the parent as the DISCOUNT result. */
@AndroidEntryPoint
class DiscountDialog : Hilt_DiscountDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            // With an id, the EditText's typed text can be saved and restored with the view
            // hierarchy.
            id = R.id.discountInput
            // Accepts digits and a decimal point but no minus sign.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        // Empty or unparseable text becomes 0.0, which clears any earlier discount; "12.5" gives
        // 12.5.
        return AlertDialog.Builder(requireContext()).setTitle(R.string.discount_percentage).setView(input)
            .setPositiveButton(R.string.apply) { _, _ ->
                setFragmentResult(DISCOUNT, bundleOf(DISCOUNT to (input.text.toString().toDoubleOrNull() ?: 0.0)))
            }
            .setNegativeButton(android.R.string.cancel, null).create()
    }

    companion object {
        const val DISCOUNT = "discount"
    }
}
