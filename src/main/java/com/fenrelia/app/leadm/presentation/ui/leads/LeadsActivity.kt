/*
 * Sets up the leads screens' toolbar and navigation host. It picks the graph's first screen from
 * the launching intent before the graph is installed.
 */
package com.fenrelia.app.leadm.presentation.ui.leads

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.binding.LeadsActivityBinding
import com.fenrelia.app.leadm.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the leads list (leads_nav_graph), opened from the dashboard's "All leads" tile (flag "ALL_LEADS"),
 * or the scheduled work orders with the flag "WORKORDER_SCHEDULES" (Home's options menu).
 */
@AndroidEntryPoint
class LeadsActivity : Hilt_LeadsActivity() {
    private lateinit var binding: LeadsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LeadsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navbar.toolbar)
        // The cast requires the layout to hold a NavHostFragment under lead_nav_host_fragment.
        val navController = (supportFragmentManager.findFragmentById(R.id.lead_nav_host_fragment) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.leads_nav_graph)
        // The start destination has to change before setGraph runs. Any other flag, or none, keeps
        // the graph's own start.
        if (intent.getStringExtra("flag") == "WORKORDER_SCHEDULES") graph.setStartDestination(R.id.workOrderSchedulesFragment)
        // Passing intent.extras hands the launch extras, the flag included, to the start
        // destination as its arguments.
        navController.setGraph(graph, intent.extras)
    }
}
