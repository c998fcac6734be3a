/*
 * Opens the profile area. It inflates the profile navigation graph, picks the start screen from
 * boolean intent extras, and wires the toolbar to the NavController for up navigation. Two
 * file-level helpers serve the fragments. sessionCompany returns null when the session's company
 * list has no value or is empty. bindCompanies wires a company dropdown and fires its first pick
 * immediately.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.binding.ProfileActivityBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.presentation.ui.BaseFragment

/** Hosts the profile screens; the boolean extra ProfileFragment puts picks the first one. */
class ProfileActivity : Hilt_ProfileActivity() {
    private lateinit var binding: ProfileActivityBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navbar.toolbar)

        navController = (supportFragmentManager.findFragmentById(R.id.profile_nav_host_fragment) as NavHostFragment).navController
        // The graph is inflated by hand so its start destination can be changed before the
        // controller receives it.
        val graph = navController.navInflater.inflate(R.navigation.profile_nav_graph)
        // The first true extra in START_SCREENS order wins; linkedMapOf keeps that order. For
        // example, an intent with both REVIEWS_FRAGMENT and COMPANIES_FRAGMENT true opens
        // companiesFragment. With no extra set, the graph keeps its own start destination.
        START_SCREENS.entries.firstOrNull { intent.getBooleanExtra(it.key, false) }?.let { graph.setStartDestination(it.value) }
        // Assigned only after the start destination is chosen, because setting the graph navigates
        // to its start destination.
        navController.graph = graph
        // Relies on the toolbar already being the support action bar, as set above.
        NavigationUI.setupActionBarWithNavController(this, navController)
    }

    /**
     * Falls back to the activity's default up handling when the controller has nothing to pop, for
     * example on the start screen.
     */
    override fun onSupportNavigateUp() = navController.navigateUp() || super.onSupportNavigateUp()

    companion object {
        /** Extra name → first screen. */
        val START_SCREENS = linkedMapOf(
            "VENDOR_DETAIL_FRAGMENT" to R.id.vendorDetailFragment,
            "COMPANIES_FRAGMENT" to R.id.companiesFragment,
            "EDIT_USER_FRAGMENT" to R.id.editUserFragment,
            "WORKBELL_FRAGMENT" to R.id.workbellFragment,
            "REVIEWS_FRAGMENT" to R.id.reviewsFragment,
            "MY_TRANSACTIONS_FRAGMENT" to R.id.myTransactionsFragment,
            "MY_SERVICE_LINE_ITEM_FRAGMENT" to R.id.serviceLineItemFragment,
            "MY_SERVICE_FRAGMENT" to R.id.serviceFragment,
            "UPLOAD_PROJECT_IMAGE_FRAGMENT" to R.id.uploadProjectImageFragment,
            "BANK_ACCOUNT_DETAILS_FRAGMENT" to R.id.bankAccountDetailsFragment
        )
    }
}

/** The company a profile screen works on: the one picked on Home (the session's company), else the first. */
internal fun BaseFragment.sessionCompany(): Company? = sessionManager.companies.value?.let { companies ->
    companies.firstOrNull { it.id == sessionManager.authToken.value?.company?.id } ?: companies.firstOrNull()
}

/** Fills a company dropdown with the session's companies, selects the first and calls onSelect for each pick. */
internal fun AutoCompleteTextView.bindCompanies(companies: List<Company>, onSelect: (Company) -> Unit) {
    // Adapter positions follow the companies list one to one, so the click position below maps
    // straight back to a Company.
    setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, companies.map { it.name }))
    setOnItemClickListener { _, _, position, _ -> onSelect(companies[position]) }
    // setText with filter false shows the name without opening the suggestion list. onSelect then
    // runs at once, so callers load data for the first company with no tap. An empty list selects
    // nothing and never calls onSelect.
    companies.firstOrNull()?.let { setText(it.name, false); onSelect(it) }
}
