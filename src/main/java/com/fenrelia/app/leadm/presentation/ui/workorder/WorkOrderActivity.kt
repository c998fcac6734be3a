/*
 * Hosts the work-order navigation graph and picks its start screen in a fixed order: a
 * "workOrderId" extra first, then a project held in the companion, then a true LIST_* extra, and
 * otherwise the tabs screen. companyId and project are static companion state that callers set
 * through setCompanyId and setProject before the launch, and they keep their values across
 * launches within the process. The intent extras become the start screen's arguments.
 */
package com.fenrelia.app.leadm.presentation.ui.workorder

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.binding.WorkOrderBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Project
import dagger.hilt.android.AndroidEntryPoint

/**
 * Work orders of one company. Opens the detail of the extra "workOrderId", the create form for a
 * project set with setProject, the dashboard-tile list of a LIST_* extra, or else the Pending /
 * Closed tabs.
 */
@AndroidEntryPoint
class WorkOrderActivity : Hilt_WorkOrderActivity() {
    private lateinit var binding: WorkOrderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WorkOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navbar.toolbar)
        val navController = (supportFragmentManager.findFragmentById(R.id.workorder_nav_host_fragment) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.workorder_nav_graph)
        val extras = intent.extras
        // A missing bundle and a missing extra both give -1, which means there is no detail to
        // open.
        val workOrderId = extras?.getLong("workOrderId", -1L) ?: -1L
        graph.setStartDestination(
            when {
                // The id is tested first, so it wins over a project or a LIST_* flag. For example,
                // workOrderId 42 together with LIST_OVERDUE opens the detail of 42.
                workOrderId != -1L -> {
                    // The detail screen gets its id through WorkOrderDetailFragment's shared
                    // field, which is set before the graph starts.
                    WorkOrderDetailFragment.workOrderId = workOrderId
                    R.id.workOrderDetailFragment
                }
                project != null -> R.id.createWorkOrderFragment
                // listType returns the first true flag in its map's insertion order. With both
                // LIST_JOBS_TODAY and LIST_CLOSED true, it gives ("JOB", "TODAY").
                listType(extras) != null -> R.id.workorderListFragment
                else -> R.id.workorderFragment
            }
        )
        // The extras, including the LIST_* flags, become the start screen's arguments.
        navController.setGraph(graph, extras)
    }

    companion object {
        @JvmField
        var companyId: Long? = null

        @JvmField
        var project: Project? = null

        @JvmStatic
        fun setCompanyId(companyId: Long?) {
            this.companyId = companyId
        }

        @JvmStatic
        fun setProject(project: Project?) {
            this.project = project
        }

        /** The dashboard tile's list as (scheduleType, dateType), or null when no LIST_* extra is true. */
        fun listType(extras: Bundle?): Pair<String, String>? = mapOf(
            "LIST_JOBS_TODAY" to ("JOB" to "TODAY"),
            "LIST_JOBS_TOMORROW" to ("JOB" to "TOMORROW"),
            "LIST_VISITS_TODAY" to ("VISIT" to "TODAY"),
            "LIST_VISITS_TOMORROW" to ("VISIT" to "TOMORROW"),
            "LIST_FOLLOWUPS_TODAY" to ("FOLLOWUP" to "TODAY"),
            "LIST_FOLLOWUPS_TOMORROW" to ("FOLLOWUP" to "TOMORROW"),
            "LIST_OVERDUE" to ("ALL" to "OVERDUE"),
            "LIST_UPCOMING" to ("ALL" to "UPCOMING"),
            "LIST_CLOSED" to ("ALL" to "CLOSED")
        ).entries.firstOrNull { extras?.getBoolean(it.key) == true }?.value
    }
}
