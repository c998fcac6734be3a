/*
 * Shared setup for the estimate tests on top of HomeTestBase: a fixed project, a path into the
 * estimate screen through that project's Estimate button, and helpers for adding and deleting line
 * items and opening a stored estimate's detail. Every helper ends by waiting for the screen it
 * leads to, so a test can act on the next screen right away.
 */
package com.fenrelia.app.leadm.estimate

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.home.HomeTestBase
import com.fenrelia.app.leadm.presentation.ui.estimate.EstimateDetailFragment

/** What the estimate tests share: the lead's project, opening the estimate screen from it, a typed line item. */
abstract class EstimateTestBase : HomeTestBase() {
    /**
     * Id 77 is the proJobId that saved estimates carry, and serviceId 9 decides which service line
     * items the picker lists.
     */
    val project = Project(
        id = 77, serviceId = 9, customerName = "Asha Rao", mobileNumber = "9876543210",
        serviceName = "Painting", location = "Pune"
    )

    /** Opens the lead's project (from the launcher and the leads list, or as that list does) and taps its "Estimate" button. */
    fun openEstimateScreen(fromLauncher: Boolean = false) {
        // The launcher path replaces signedIn with a freshly seeded user; the default path reuses
        // the session that haveSession sets up.
        if (fromLauncher) signedIn = server.auth.seedSignedInUser(phone) else haveSession()
        // The lead is copied onto the current company so the signed-in user can see it.
        val lead = server.home.add(project.copy(companyId = companyId))
        if (fromLauncher) {
            openLeads()
            tapLead(lead.customerName!!)
        } else openProject(lead)
        click(R.id.editEstimateButton)
        // The Estimate button starts EstimateActivity; follow makes that activity the one the
        // helpers act on.
        follow("EstimateActivity")
        waitFor(what = "the estimate form") { has(R.id.btnSaveEstimate) }
    }

    /** Adds a line item through the "Add item" form. */
    fun addItem(name: String, quantity: String, rate: String) {
        click(R.id.btnAddItem)
        waitFor(what = "the line item form") { has(R.id.btn_save) }
        type(R.id.etItemName, name)
        type(R.id.etItemCount, quantity)
        type(R.id.rate, rate)
        click(R.id.btn_save)
        waitFor(what = "the estimate form") { has(R.id.btnSaveEstimate) }
    }

    /** Opens the detail of a stored estimate inside the estimate screen, as saving one does. */
    fun openDetail(estimateId: Long) {
        openEstimateScreen()
        // The detail takes its estimate id from this static field, so the field must be set before
        // navigating to the detail.
        EstimateDetailFragment.estimateId = estimateId
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.estimate_nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.estimateDetailFragment)
        // The heading view exists before the estimate loads, so the wait lasts until it has text.
        waitFor(what = "the estimate detail") { has(R.id.tvEstNumber) && text(R.id.tvEstNumber).isNotEmpty() }
    }

    /** Clicks the delete icon of the line item row named [name]. */
    fun deleteLine(name: String) {
        val list = view<RecyclerView>(R.id.lineitemslink_recyclerview)
        // Only rows currently laid out in the RecyclerView are searched; first() throws if no row
        // with that name is visible.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvItemName)!!.text.toString() == name }
        row.findViewById<View>(R.id.ivDelete)!!.performClick()
        idle()
    }

    /**
     * The server keeps estimates as untyped maps; the cast lets tests index fields by name.
     */
    @Suppress("UNCHECKED_CAST")
    fun storedEstimate(id: Long) = server.estimates.estimates[id] as Map<String, Any?>
}
