/*
 * Inflates the project layout, sets it as the content and uses its toolbar as the action bar; it
 * holds no project state itself.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.os.Bundle
import app.binding.ProjectsBinding
import dagger.hilt.android.AndroidEntryPoint

/** Hosts the project screens (project_nav_graph); the project comes from ProjectDetailFragment.jobId. */
@AndroidEntryPoint
class ProjectActivity : Hilt_ProjectActivity() {
    private lateinit var binding: ProjectsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProjectsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navBar.toolbar)
    }
}
