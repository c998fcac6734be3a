/*
 * The companion's companyId chooses whose users homeViewModel loads, and each successful load
 * refills the list. Selection lives in the companion's selectedEmployees and is matched by userId,
 * so checks survive row rebinding. Callers set both companion fields before opening the screen;
 * saving empties selectedEmployees.
 */
package com.fenrelia.app.leadm.presentation.ui.employee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SelectTeamBinding
import app.binding.TeamListItemBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.CompanyUserLink
import com.fenrelia.app.leadm.presentation.ui.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import util.ResourceStatus

/**
 * Picks the company's users (companyId) to assign; selectedEmployees start checked. Save hands the
 * selection to SharedViewModel.selectedEmployeeDataToShare and goes back.
 */
@AndroidEntryPoint
class SelectTeamListFragment : Hilt_SelectTeamListFragment(R.layout.fragment_select_team) {
    private lateinit var binding: SelectTeamBinding
    /**
     * The last successfully loaded users; the adapter reads it directly for count and rows.
     */
    private val users = mutableListOf<CompanyUserLink>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SelectTeamBinding.bind(view)
        // Obtained from the activity, so the selection posted on save reaches other fragments of
        // the same activity.
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        binding.teamList.layoutManager = LinearLayoutManager(context)
        binding.teamList.adapter = TeamAdapter()
        binding.saveButton.setOnClickListener {
            // Built from the loaded users, not from selectedEmployees: with selected ids 5 and 9
            // and loaded users 5 and 7, only user 5 is published.
            sharedViewModel.selectedEmployeeDataToShare.value = users.filter { isSelected(it) }
            // Emptied after publishing, so the next visit starts with nothing checked unless the
            // caller fills it again.
            selectedEmployees?.clear()
            findNavController().navigateUp()
        }
        homeViewModel.companyUsersResult.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            // Results other than SUCCESS leave the current rows and the empty message as they are.
            if (resource.status == ResourceStatus.SUCCESS) {
                users.clear()
                users.addAll(resource.data?.companyUsers.orEmpty())
                binding.teamList.adapter?.notifyDataSetChanged()
                // The empty message shows only after a successful load returns no users.
                binding.emptyListMessageLayout.visibility = if (users.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        // Requested after the observer is attached; a null companyId loads nothing and the list
        // stays empty without the message.
        companyId?.let { homeViewModel.getCompanyUsers(it) }
    }

    /**
     * Compares by userId, so an object from a different load still matches; a null
     * selectedEmployees counts as nothing selected.
     */
    private fun isSelected(user: CompanyUserLink) = selectedEmployees.orEmpty().any { it.userId == user.userId }

    private inner class TeamAdapter : RecyclerView.Adapter<TeamAdapter.Holder>() {
        inner class Holder(val binding: TeamListItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(TeamListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = users.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val user = users[position]
            holder.binding.checkedTextItem.text = user.name
            holder.binding.checkedTextItem.isChecked = isSelected(user)
            holder.binding.checkedTextItem.setOnClickListener {
                // Toggles by userId: a checked user has every entry with that id removed, an
                // unchecked one is appended; with a null selectedEmployees neither happens.
                if (isSelected(user)) selectedEmployees?.removeAll { it.userId == user.userId } else selectedEmployees?.add(user)
                // Recomputed from selectedEmployees rather than flipped, so the check always shows
                // the stored state.
                holder.binding.checkedTextItem.isChecked = isSelected(user)
            }
        }
    }

    companion object {
        /**
         * Static, so it survives across instances and must be set before navigating here.
         */
        var companyId: Long? = null
        /**
         * Changed in place by row taps and cleared by save; the caller's list is the same object
         * if it assigned one.
         */
        var selectedEmployees: MutableList<CompanyUserLink>? = mutableListOf()
    }
}
