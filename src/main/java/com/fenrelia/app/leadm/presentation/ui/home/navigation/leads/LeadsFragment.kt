/*
 * Shows leads in four tabbed pages, each a ProjectListFragment given a lead status plus the
 * currently chosen company. When the session's token lists exactly one company, it is picked
 * automatically and its name goes into the action bar. When it lists more than one, an options
 * menu of companies is attached and a pick sets the company instead. View creation, resume, pause
 * and every menu pick rebuild the pager so the pages see the current choice. binding is only set
 * in onViewCreated, so setupViewPager depends on it having run first.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.leads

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
import com.fenrelia.app.leadm.presentation.ui.leads.LeadsActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LeadsFragment : Hilt_LeadsFragment(R.layout.fragment_leads) {
    /**
     * Replaced by a fresh instance on every setupViewPager call.
     */
    private lateinit var adapter: ViewPagerAdapter
    private lateinit var binding: TabsPagerBinding
    private var companyData: Company? = null
    private lateinit var menuHost: MenuHost
    /**
     * Together with companyData, this is the selection handed to each page; it stays -1 until a
     * company is picked.
     */
    private var companyId: Long? = -1L
    /**
     * Mirrors the menu entries in the same order and is refilled whenever the menu is created, so
     * a selected title can be mapped back to its Company.
     */
    private val companiesList = ArrayList<Company>()

    /**
     * Pages and titles are kept in two parallel lists, so the same position indexes both.
     */
    class ViewPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(manager, lifecycle) {

        private val fragmentList = ArrayList<Fragment>()
        private val titleList = ArrayList<String>()

        override fun getItemCount(): Int = fragmentList.size

        // Returns the instance that was added, not a new one.
        override fun createFragment(position: Int): Fragment = fragmentList[position]

        fun addFragment(fragment: Fragment, title: String) {
            fragmentList.add(fragment)
            titleList.add(title)
        }

        fun getPageTitle(position: Int): CharSequence = titleList[position]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The hosting activity serves as the menu host for setMenu.
        menuHost = activity!!

    }

    private fun setMenu() {
        // Tied to viewLifecycleOwner and shown only while RESUMED, so the provider goes away with
        // the view.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Clearing both the menu and the list keeps the two in step when the menu is
                // rebuilt.
                menu.clear()
                companiesList.clear()
                val companies = sessionManager.companies.value
                if (!companies.isNullOrEmpty()) {
                    for (item in companies) {
                        menu.add(item.name)
                        companiesList.add(item)
                    }
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // The loop does not stop at the first match, so with two companies of the same
                // name the later one's id and data remain.
                for (item in companiesList) {
                    // Menu items are matched to companies by title.
                    if (item.name != null && item.name == menuItem.title) {
                        companyId = item.id
                        companyData = item
                        (activity as LeadsActivity).supportActionBar?.title = item.name
                        setupViewPager(binding.viewPager)
                    }
                }

                // Consumes every click, even when no company name matched.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

    }

    override fun onPause() {
        super.onPause()
        setupViewPager(binding.viewPager)
    }

    override fun onResume() {
        super.onResume()
        // Reads companies from the auth token, while the menu reads sessionManager.companies.
        val companies = sessionManager.authToken.value?.companies
        if (!companies.isNullOrEmpty()) {
            // A company is chosen automatically only when there is exactly one; otherwise
            // companyId keeps the menu pick (-1 before any).
            if (companies.size == 1) {
                companyId = companies[0].id
                companyData = companies[0]
                (activity as LeadsActivity).supportActionBar?.title = companies[0].name
            }
        }

        setupViewPager(binding.viewPager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = TabsPagerBinding.bind(view)

        val companies = sessionManager.authToken.value?.companies
        if (!companies.isNullOrEmpty()) {
            if (companies.size == 1) {
                companyId = companies[0].id
                companyData = companies[0]
                (activity as LeadsActivity).supportActionBar?.title = companies[0].name
            }
            // The menu is offered only when there is more than one company to choose from.
            if (companies.size > 1) setMenu()
        }

        setupViewPager(binding.viewPager)
        // Keeps one page on each side of the current page alive.
        binding.viewPager.offscreenPageLimit = 1
    }


    private fun setupViewPager(viewPager: ViewPager2) {
        // New fragments are built each time so the pages get the current companyId and
        // companyData; childFragmentManager scopes them to this fragment.
        adapter = ViewPagerAdapter(childFragmentManager, lifecycle)
        adapter.apply {
            // Status strings differ from the tab titles: Open shows as NEW and Appointment as
            // SCHEDULE.
            addFragment(ProjectListFragment().apply {
                setCompanyId(companyId)
                setCompany(companyData)
                setLeadStatus("Open")
            }, "NEW")
            addFragment(ProjectListFragment().apply {
                setCompanyId(companyId)
                setCompany(companyData)
                setLeadStatus("Followup")
            }, "FOLLOWUP")
            addFragment(ProjectListFragment().apply {
                setCompanyId(companyId)
                setCompany(companyData)
                setLeadStatus("Appointment")
            }, "SCHEDULE")
            addFragment(ProjectListFragment().apply {
                setCompanyId(companyId)
                setCompany(companyData)
                setLeadStatus("Closed")
            }, "CLOSED")
        }

        adapter.notifyDataSetChanged()

        // Swiping is off, so pages change only through the tabs.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = adapter
        // Creates one tab per adapter page, titled from getPageTitle at the same position.
        TabLayoutMediator(
            binding.tabs, viewPager
        ) { tab, position ->
            tab.text = adapter.getPageTitle(position)
            viewPager.setCurrentItem(tab.position, true)
        }.attach()
    }
}
