/*
 * Hosts the schedule navigation graph below a toolbar that becomes the action bar, and chooses the
 * start screen from the launching intent. A "scheduleId" extra puts the id in
 * ScheduleDetailFragment's shared field before the graph starts on the detail screen; without it
 * the graph keeps its own start destination.
 */
package com.fenrelia.app.leadm.presentation.ui.schedule

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.binding.ScheduleBinding
import com.fenrelia.app.leadm.R
import dagger.hilt.android.AndroidEntryPoint

/** Schedules: the list (and calendar), or the detail of the extra "scheduleId". */
@AndroidEntryPoint
class ScheduleActivity : Hilt_ScheduleActivity() {
    private lateinit var binding: ScheduleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navBar.toolbar)
        val navController = (supportFragmentManager.findFragmentById(R.id.schedule_nav_host_fragment) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.schedule_nav_graph)
        val scheduleId = intent.getLongExtra("scheduleId", -1L)
        // -1 marks a missing extra, so an id of -1 opens the list rather than a detail.
        if (scheduleId != -1L) {
            ScheduleDetailFragment.scheduleId = scheduleId
            graph.setStartDestination(R.id.scheduleDetailFragment)
        }
        // The intent's extras become the start screen's arguments.
        navController.setGraph(graph, intent.extras)
    }
}
