/*
 * Wires the toolbar and bottom navigation to the nav host, opens a notified job on launch, and
 * routes menu choices to other activities. Screens that take arguments get them through static
 * setters called just before startActivity, such as ProjectDetailFragment.setJobId and
 * WorkOrderActivity.setCompanyId.
 */
package com.fenrelia.app.leadm.presentation.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.binding.HomeActivityBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.leads.LeadsActivity
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectActivity
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectDetailFragment
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleActivity
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Home shell: toolbar and bottom navigation over the dashboard, customer requests, schedules, wallet and more
 * tabs. Its options menu opens the work orders (Pending / Closed tabs), the schedules and the scheduled work orders.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {
    private lateinit var binding: HomeActivityBinding
    /**
     * Scoped to this activity. Its selectedCompany supplies the company for the work-orders entry.
     */
    private val homeViewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navbar.toolbar)
        // The cast fails unless the layout's my_nav_host_fragment is a NavHostFragment.
        val navHost = supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        binding.bottomNavigation.setupWithNavController(navHost.navController)
        // A notification about a job opens that job.
        val jobId = intent.getLongExtra("notificationJobId", -1L)
        // The extra defaults to -1, so ordinary launches and non-positive ids skip this block. For
        // example, an extra of 42 sets job 42 and opens ProjectActivity over home.
        if (jobId > 0) {
            // The id is stored before startActivity, so it is already in place when
            // ProjectActivity opens.
            ProjectDetailFragment.setJobId(jobId)
            startActivity(Intent(this, ProjectActivity::class.java))
        }
    }

    /** The screen's entries go in after the fragments' menus, since the dashboard's company menu starts by clearing the menu. */
    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        super.onCreatePanelMenu(featureId, menu)
        if (featureId == Window.FEATURE_OPTIONS_PANEL) menuInflater.inflate(R.menu.home_menu, menu)
        // Always true, so the panel is shown for every feature id, not only the options panel.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.workOrdersMenu -> {
                // The work orders of the company the dashboard shows, as its tiles set it.
                WorkOrderActivity.setCompanyId(homeViewModel.selectedCompany.value?.id)
                startActivity(Intent(this, WorkOrderActivity::class.java))
            }
            R.id.schedulesMenu -> startActivity(Intent(this, ScheduleActivity::class.java))
            // The "flag" extra with value "WORKORDER_SCHEDULES" is what separates this launch of
            // LeadsActivity from others.
            R.id.workOrderSchedulesMenu -> startActivity(Intent(this, LeadsActivity::class.java).putExtra("flag", "WORKORDER_SCHEDULES"))
            else -> return super.onOptionsItemSelected(item)
        }
        // Every matched item reports handled. Unmatched ones return super's result instead.
        return true
    }
}
