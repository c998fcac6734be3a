/*
 * Shows scheduled work orders for one company in three tabs: overdue, today and upcoming. The
 * options menu lists the session's companies and keeps a matching list, so a tapped title can be
 * mapped back to its Company. Choosing a company stores its id and object, then rebuilds the
 * pager. setupViewPager is the only place that builds the tabs from companyId and companyData, so
 * those fields must be set before it runs. When the session holds exactly one company,
 * onViewCreated and onResume select it and set the action bar title.
 */
package com.fenrelia.app.leadm.presentation.ui.leads

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabsPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkOrderSchedulesFragment: Hilt_WorkOrderSchedulesFragment(
    R.layout.fragment_leads,
) {
    private lateinit var binding: TabsPagerBinding
    private lateinit var adapter: ViewPagerAdapter
    /**
     * Holds -1 until a company is chosen from the menu or selected automatically. It and
     * companyData are read only when setupViewPager builds the tabs.
     */
    private var companyId: Long? = -1
    private var companyData: Company? = null
    /**
     * Filled in the same order as the menu items, so a selected item's title can be matched back
     * to its Company.
     */
    private val companiesList = arrayListOf<Company>()
    private lateinit var menuHost: MenuHost

    private fun setMenu() {
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Clearing both the menu and the list first keeps a recreated menu from
                // duplicating its entries.
                menu.clear()
                companiesList.clear()
                if (!sessionManager.companies.value.isNullOrEmpty()) {
                    for (company in sessionManager.companies.value!!) {
                        menu.add(company.name)
                        companiesList.add(company)
                    }
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                for(company in companiesList){
                    // Matching is by title. If two companies share a name, each match sets the
                    // fields in turn and the last one stays.
                    if(company.name != null && company.name == menuItem.title){
                        companyId = company.id
                        companyData = company
                        (activity as LeadsActivity).supportActionBar?.setTitle(company.name)

                        // The tab fragments receive the company only when they are created, so the
                        // pager is rebuilt to pass on the new choice.
                        setupViewPager(binding.viewPager)
                    }
                }
                // Returns true for any item, even one that matches no company.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun setupViewPager(viewPager: ViewPager2) {
        // A new adapter is made on each call. Each page gets the company, the status "Scheduled"
        // and its own timeline.
        adapter = ViewPagerAdapter(childFragmentManager, lifecycle)

        val overdue = WorkOrderScheduleListFragment()
        overdue.setCompanyId(companyId)
        overdue.setCompany(companyData)
        overdue.setLeadStatus("Scheduled")
        overdue.setTimeline("Overdue")
        adapter.addFragment(overdue, "OVERDUE")

        val current = WorkOrderScheduleListFragment()
        current.setCompanyId(companyId)
        current.setCompany(companyData)
        current.setLeadStatus("Scheduled")
        current.setTimeline("Today")
        adapter.addFragment(current, "TODAY")

        val upcoming = WorkOrderScheduleListFragment()
        upcoming.setCompanyId(companyId)
        upcoming.setCompany(companyData)
        upcoming.setLeadStatus("Scheduled")
        upcoming.setTimeline("Upcoming")
        adapter.addFragment(upcoming, "UPCOMING")



        // With swiping turned off, pages change only through tab taps.
        viewPager.setUserInputEnabled(false)
        viewPager.adapter = adapter
        val tabLayoutMediator =
            TabLayoutMediator(
                binding.tabs,
                viewPager
            ) { tab, position ->
                tab.text = adapter.getPageTitle(position)
                viewPager.setCurrentItem(tab.position, true)
            }
        tabLayoutMediator.attach()

        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The `!!` throws if the fragment has no activity yet. setMenu later registers its
        // provider on this host.
        menuHost = activity!!

    }

    override fun onPause() {
        super.onPause()

        setupViewPager(binding.viewPager)
    }
    override fun onResume() {
        super.onResume()

        // A company is picked automatically only when exactly one exists. With several, the
        // one chosen from the menu stays.
        if(!sessionManager.authToken.value?.companies.isNullOrEmpty()){
            if(sessionManager.authToken.value?.companies?.size == 1){
                companyId = sessionManager.authToken.value?.companies?.get(0)?.id
                companyData = sessionManager.authToken.value?.companies?.get(0)
                (activity as LeadsActivity).supportActionBar?.setTitle(sessionManager.authToken.value?.companies?.get(0)?.name)
            }
        }
        setupViewPager(binding.viewPager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = TabsPagerBinding.bind(view)

        // This is the same single-company check as in onResume. It runs here so the first pager
        // build already has the company.
        if(!sessionManager.authToken.value?.companies.isNullOrEmpty()){
            if(sessionManager.authToken.value?.companies?.size == 1){
                companyId = sessionManager.authToken.value?.companies?.get(0)?.id
                companyData = sessionManager.authToken.value?.companies?.get(0)
                (activity as LeadsActivity).supportActionBar?.setTitle(sessionManager.authToken.value?.companies?.get(0)?.name)
            }
        }
        setupViewPager(binding.viewPager)
        // setMenu is called here because it needs viewLifecycleOwner, which exists only once the
        // view is created. The provider is active only while the view is resumed.
        setMenu()

        binding.viewPager.offscreenPageLimit = 1
    }





    /**
     * Keeps fragments and titles in two lists that are filled together, so one position indexes
     * both. addFragment must run before the adapter is attached.
     */
    class ViewPagerAdapter(
        manager: FragmentManager,
        lifecycle: Lifecycle,
    ) : FragmentStateAdapter(manager, lifecycle) {
        private val fragmentList = ArrayList<Fragment>()
        private val titleList = ArrayList<String>()

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the instance stored by addFragment rather than creating a new one.
            return fragmentList[position]
        }

        fun addFragment(
            fragment: Fragment,
            title: String,
        ) {
            fragmentList.add(fragment)
            titleList.add(title)
        }

        fun getPageTitle(position: Int): CharSequence {
            return titleList[position]
        }
    }
}
