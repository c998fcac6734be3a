/*
 * Hosts estimate_nav_graph with the toolbar as action bar, and keeps the project and company id
 * for the estimate in static companion fields. Callers set them through setProject and
 * setCompanyId before starting the activity, and CreateEstimateFragment reads them directly. Up
 * navigation goes through the nav host's controller first.
 */
package com.fenrelia.app.leadm.presentation.ui.estimate

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import app.binding.ActivityEstimateBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Project
import dagger.hilt.android.AndroidEntryPoint

/** Estimates of the project set with setProject: opens the create form (estimate_nav_graph). */
@AndroidEntryPoint
class EstimateActivity : Hilt_EstimateActivity() {
    private lateinit var binding: ActivityEstimateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // A new estimate screen starts in create mode; the detail screen's edit menu sets the id again.
        CreateEstimateFragment.estimateId = null
        // The reset above runs before any fragment of this activity is created or restored.
        super.onCreate(savedInstanceState)
        binding = ActivityEstimateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navbar.toolbar)
        // Ties the toolbar title and up arrow to the nav host's current destination.
        setupActionBarWithNavController(
            (supportFragmentManager.findFragmentById(R.id.estimate_nav_host_fragment) as NavHostFragment).navController
        )
    }

    /**
     * Up first moves back within the graph; only when the graph cannot go up does the activity's
     * default handling run.
     */
    override fun onSupportNavigateUp(): Boolean =
        (supportFragmentManager.findFragmentById(R.id.estimate_nav_host_fragment) as NavHostFragment).navController.navigateUp()
                || super.onSupportNavigateUp()

    companion object {
        // @JvmField and the @JvmStatic setters give Java callers a plain static field and static
        // methods; the values stay set after the activity finishes until replaced.
        @JvmField
        var project: Project? = null

        @JvmField
        var companyId: Long? = null

        @JvmStatic
        fun setProject(project: Project?) {
            this.project = project
        }

        @JvmStatic
        fun setCompanyId(companyId: Long?) {
            this.companyId = companyId
        }
    }
}
