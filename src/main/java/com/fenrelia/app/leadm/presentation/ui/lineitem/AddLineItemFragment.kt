/*
 * Turns the line item form into a LineItemLink and returns it to the previous back-stack screen
 * through that screen's SavedStateHandle. The free-form screen and the catalogue screen share
 * toLineItemLink and returnLineItem, so the form rules and the LINE_ITEM key hold for both.
 */
package com.fenrelia.app.leadm.presentation.ui.lineitem

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.FragmentAddLineitemBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import dagger.hilt.android.AndroidEntryPoint

/** Back-stack key under which a line item form hands its item to the screen that asked for it. */
const val LINE_ITEM = "lineItem"

/** A typed line item (name, description, quantity, rate, unit) for the form that opened it. */
@AndroidEntryPoint
class AddLineItemFragment : Hilt_AddLineItemFragment(R.layout.fragment_add_lineitem) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentAddLineitemBinding.bind(view)
        // A null service type marks a typed item. An empty name keeps the user on the form with
        // the error shown.
        binding.btnSave.setOnClickListener { binding.toLineItemLink(null)?.let { returnLineItem(it) } }
    }
}

/** The form's line item (amount = quantity x rate; quantity 1 when empty), or null (and an error) without a name. */
internal fun FragmentAddLineitemBinding.toLineItemLink(serviceTypeId: Long?): LineItemLink? {
    val name = etItemName.editText?.text.toString().trim()
    if (name.isEmpty()) {
        etItemName.error = "Item name is empty"
        return null
    }
    // A blank or unparseable quantity becomes 1, and a blank rate becomes 0. For example, quantity
    // "2.5" and rate "400" give amount 1000.0.
    val quantity = etItemCount.editText?.text.toString().toDoubleOrNull() ?: 1.0
    val price = rate.text.toString().toDoubleOrNull() ?: 0.0
    return LineItemLink(
        name = name, description = etItemDesc.editText?.text.toString(), quantity = quantity, rate = price,
        amount = quantity * price, unitPrice = price, unitType = unitType.text.toString(), serviceTypeId = serviceTypeId
    )
}

/** Hands the line item to the previous screen on the back stack and returns there. */
internal fun Fragment.returnLineItem(lineItemLink: LineItemLink) {
    // The value is set before popping, while the previous entry is still reachable. With no
    // previous entry nothing is handed back, but the pop still runs.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(LINE_ITEM, lineItemLink)
    findNavController().popBackStack()
}
