/*
 * Prefills the shared line item form from the picked catalogue item. Saving then uses the same
 * conversion and hand-back as the free-form screen, tagging the result with the item's id.
 */
package com.fenrelia.app.leadm.presentation.ui.lineitem

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.binding.FragmentAddLineitemBinding
import com.fenrelia.app.leadm.R
import dagger.hilt.android.AndroidEntryPoint

/** The picked catalogue item (or a custom one, id -1) with quantity and rate, for the form that asked. */
@AndroidEntryPoint
class AddServiceLineItemFragment : Hilt_AddServiceLineItemFragment(R.layout.fragment_add_lineitem) {
    private val args: AddServiceLineItemFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentAddLineitemBinding.bind(view)
        val item = args.serviceLineItem
        // The form is filled only on first creation, so text the user edited and the views
        // restored survives a rotation.
        if (savedInstanceState == null) {
            binding.etItemName.editText?.setText(item.name)
            binding.etItemDesc.editText?.setText(item.description)
            binding.rate.setText(item.unitPrice?.toString() ?: "")
            binding.unitType.setText(item.unitType ?: "")
        }
        binding.btnSave.setOnClickListener {
            // A custom item's id -1, or a null id, becomes a null service type id.
            binding.toLineItemLink(item.id?.takeIf { it != -1L })?.let { returnLineItem(it) }
        }
    }
}
