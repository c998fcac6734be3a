/*
 * Shows one button that starts WorkbellAuthActivity as a separate activity; no result comes back
 * here and this fragment keeps no state.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.WorkbellButtonBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.WorkbellAuthActivity

/** The Workbell entry: its button opens the Workbell sign-in. */
class WorkbellFragment : Fragment(R.layout.layout_workbell_button) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set on each new view, so it always belongs to the current binding.
        WorkbellButtonBinding.bind(view).btnWorkbell.setOnClickListener {
            startActivity(Intent(requireContext(), WorkbellAuthActivity::class.java))
        }
    }
}
