package com.fenrelia.app.leadm.presentation.ui.home

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.binding.HomeActivityBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectActivity
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectDetailFragment
import dagger.hilt.android.AndroidEntryPoint

/** Home shell: toolbar and bottom navigation over the dashboard, schedules, wallet and more tabs. */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {
    private lateinit var binding: HomeActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navbar.toolbar)
        val navHost = supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        binding.bottomNavigation.setupWithNavController(navHost.navController)
        // A notification about a job opens that job.
        val jobId = intent.getLongExtra("notificationJobId", -1L)
        if (jobId > 0) {
            ProjectDetailFragment.setJobId(jobId)
            startActivity(Intent(this, ProjectActivity::class.java))
        }
    }
}
