/*
 * Builds a three-page pager of appointment lists, one SchedulesListFragment per status and all for
 * the same company. It then links the pager to the tab strip so each tab takes its page's title.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.schedules

import android.os.Bundle
import android.view.View
import app.binding.SchedulesBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.leads.WorkOrderSchedulesFragment
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/** The home tab of appointments: Present, Overdue and Upcoming pages of the selected company. */
@AndroidEntryPoint
class SchedulesFragment : Hilt_SchedulesFragment(R.layout.fragment_schedules) {
    private lateinit var binding: SchedulesBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SchedulesBinding.bind(view)
        // Falls back to the session's first company when none is selected; company stays null if
        // both are empty.
        val company = homeViewModel.selectedCompany.value ?: sessionManager.companies.value?.firstOrNull()
        val adapter = WorkOrderSchedulesFragment.ViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        listOf("Present" to R.string.wo_present, "Overdue" to R.string.wo_overdue, "Upcoming" to R.string.wo_upcoming).forEach { (status, title) ->
            adapter.addFragment(SchedulesListFragment().apply {
                // A missing company is passed on as id -1.
                setCompanyId(company?.id ?: -1L)
                setCompany(company)
                setLeadStatus(status)
            }, getString(title))
        }
        binding.schedulesViewPager.adapter = adapter
        // attach() runs after the pager's adapter is set, because the mediator reads that adapter
        // to create one tab per page.
        TabLayoutMediator(binding.tabsSchedules, binding.schedulesViewPager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()
    }
}
