/*
 * Hosts a two-tab pager of work order lists, one set to "Pending" and one to "Closed", with tab
 * titles taken from string resources. setupViewPager builds a fresh ViewPagerAdapter holding new
 * list fragments, attaches it to the pager and links the tab strip through TabLayoutMediator. It
 * runs in onViewCreated once the binding exists, and again in onPause.
 */
package com.fenrelia.app.leadm.presentation.ui.workorder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.binding.WorkorderFragmentBinding
import com.fenrelia.app.leadm.R

@AndroidEntryPoint
class WorkorderFragment : Hilt_WorkorderFragment(R.layout.fragment_workorder) {

    /**
     * Set in onViewCreated; setupViewPager reads binding.tabs, so it must not run before the
     * binding is set.
     */
    private lateinit var binding: WorkorderFragmentBinding
    private lateinit var adapter: ViewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
    }

    private fun setupViewPager(viewPager: ViewPager2) {



        adapter = ViewPagerAdapter(
            childFragmentManager,
            lifecycle
        ).apply {

            // Each list page is configured only through workOrderStatus before the pager creates
            // it, and the order of these calls is the tab order.
            addFragment(
                WorkorderListFragment().apply {
                    workOrderStatus = "Pending"
                },
                getString(
                    R.string.pending
                )
            )
            addFragment(
                WorkorderListFragment().apply {
                    workOrderStatus = "Closed"
                },
                getString(
                    R.string.closed
                )
            )
        }

        adapter.notifyDataSetChanged()

        viewPager.adapter = adapter

        // Called once per tab; the title comes from the same position in titleList, which stays
        // aligned with fragmentList.
        TabLayoutMediator(binding.tabs, viewPager) { tab, position ->

            tab.text = adapter.getPageTitle(position)

            viewPager.setCurrentItem(tab.position, true)

        }.attach()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Replaces the adapter and both list fragments each time the fragment pauses.
        setupViewPager(binding.viewPager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = WorkorderFragmentBinding.bind(view)

        setupViewPager(binding.viewPager)

        // ViewPager2 will not save or restore its own state, so the pages come from setupViewPager
        // instead of being restored.
        binding.viewPager.isSaveEnabled = false
    }

    class ViewPagerAdapter(
        manager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(manager, lifecycle) {
        /**
         * Holds pre-built page instances; createFragment returns the one at the given position
         * rather than making a new one, and addFragment keeps this list and titleList the same
         * length.
         */
        private val fragmentList: MutableList<Fragment> = arrayListOf()

        private val titleList: MutableList<String> = arrayListOf()

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        fun getPageTitle(position: Int): CharSequence {
            return titleList[position]
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        fun addFragment(
            fragment: Fragment,
            title: String
        ) {
            fragmentList.add(fragment)
            titleList.add(title)
        }
    }
}
