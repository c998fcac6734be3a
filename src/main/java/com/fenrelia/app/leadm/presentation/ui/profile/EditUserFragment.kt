/*
 * Prefills the form from the saved auth token, offers a Save menu item while the screen is
 * resumed, and sends the form through ProfileViewModel.updateUser. On success the returned user,
 * name and e-mail are copied into the token and saved, then the activity closes; on error the
 * message is shown.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.binding.ContactFormBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.requests.UserForm
import dialog.DialogHelper
import util.ResourceStatus

/** Edits the signed-in user's name, e-mail and mobile number; Save sends them (updateUser). */
class EditUserFragment : Hilt_EditUserFragment(R.layout.fragment_edit_user) {
    private val viewModel: ProfileViewModel by viewModels()
    private lateinit var binding: ContactFormBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ContactFormBinding.bind(view)
        sessionManager.authToken.value?.let { token ->
            binding.name.editText?.setText(token.name ?: token.user?.firstName)
            binding.email.editText?.setText(token.email ?: token.user?.email)
            binding.mobileNumber.editText?.setText(token.phoneNumber ?: token.user?.mobileNumber?.toString())
        }
        // Because the provider is tied to the view's lifecycle, the menu shows only while the
        // screen is resumed and goes away with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = menuInflater.inflate(R.menu.save_menu, menu)

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false leaves other menu items to other handlers.
                if (menuItem.itemId != R.id.saveMenu) return false
                viewModel.updateUser(UserForm(binding.name.editText?.text.toString(), binding.email.editText?.text.toString(),
                    binding.mobileNumber.editText?.text.toString().toLongOrNull()))
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        viewModel.updatedUserResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            when (result.status) {
                ResourceStatus.SUCCESS -> {
                    val saved = result.data
                    sessionManager.authToken.value?.let { token ->
                        if (saved != null) sessionManager.saveAuthToken(token.copy(user = saved.user, name = saved.name, email = saved.email))
                    }
                    Toast.makeText(context, R.string.profile_updated, Toast.LENGTH_SHORT).show()
                    activity?.finish()
                }
                ResourceStatus.ERROR -> DialogHelper.showError(result.message, requireContext())
                else -> {}
            }
        }
    }
}
