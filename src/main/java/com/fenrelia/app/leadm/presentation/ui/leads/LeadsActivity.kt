package com.fenrelia.app.leadm.presentation.ui.leads

import android.os.Bundle
import app.binding.LeadsActivityBinding
import dagger.hilt.android.AndroidEntryPoint

/** Hosts the leads list (leads_nav_graph), opened from the dashboard's "All leads" tile. */
@AndroidEntryPoint
class LeadsActivity : Hilt_LeadsActivity() {
    private lateinit var binding: LeadsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LeadsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navbar.toolbar)
    }
}
