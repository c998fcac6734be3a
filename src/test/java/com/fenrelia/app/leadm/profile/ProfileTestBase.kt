/*
 * Gives the profile tests a shared setup. signIn seeds a user and company on the server and stores
 * that session in the app, the way the app's own sign-in would. openProfile then opens
 * ProfileActivity on one screen by its boolean extra. The row helpers read the texts of a list's
 * laid-out rows, and clickSaveMenu sends the Save menu item through the activity's menu handling.
 */
package com.fenrelia.app.leadm.profile

import android.content.Intent
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import app.model.AuthToken
import com.fenrelia.app.leadm.AppTest
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor
import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import com.fenrelia.app.leadm.presentation.ui.profile.ProfileActivity
import com.fenrelia.app.leadm.stub.AuthRoutes
import org.robolectric.fakes.RoboMenuItem

/** What the profile tests share: a signed-in session, opening a profile screen as ProfileFragment does, list rows. */
abstract class ProfileTestBase : AppTest() {
    lateinit var signedIn: AuthRoutes.SignedIn
    /**
     * Throws if read before signIn, since signedIn is lateinit.
     */
    val companyId get() = signedIn.company.id!!

    /** Seeds a signed-in pro with one company on the server and puts that session into the app (as its sign-in does). */
    fun signIn() {
        signedIn = server.auth.seedSignedInUser()
        // A ProfileActivity is opened only to reach its session manager, then finished.
        val first = launch(Intent(app, ProfileActivity::class.java)) as BaseActivity
        // The email is stored too, because the edit-user form and the verify-email dialog show it.
        first.sessionManager.saveAuthToken(AuthToken(authToken = signedIn.token, user = signedIn.account.user(),
            companies = mutableListOf(signedIn.company.copy()), phoneNumber = signedIn.account.phone, name = signedIn.account.firstName,
            email = signedIn.account.email))
        AuthenticationInterceptor.setAuthToken(signedIn.token)
        first.finish()
        // Runs pending main-thread work so the save goes through before the test opens its next
        // screen.
        idle()
    }

    /** Opens ProfileActivity with the boolean extra ProfileFragment puts for the screen. */
    fun openProfile(extra: String) = launch(Intent(app, ProfileActivity::class.java).putExtra(extra, true))

    /** The shown row of list [listId] that has a TextView reading [text]. */
    fun row(listId: Int, text: String): View {
        val list = view<RecyclerView>(listId)
        // Only laid-out children are searched; first throws NoSuchElementException when no shown
        // row has the text.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { row -> textsIn(row).contains(text) }
    }

    /**
     * One list of texts per shown row, in the order textsIn returns them.
     */
    fun rows(listId: Int): List<List<String>> = view<RecyclerView>(listId).let { list ->
        (0 until list.childCount).map { textsIn(list.getChildAt(it)) }
    }

    /** Taps the action-bar Save item. */
    fun clickSaveMenu() {
        // Passes a Robolectric menu item with the saveMenu id to onMenuItemSelected, the same
        // handler a tap on the action bar reaches.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(com.fenrelia.app.leadm.R.id.saveMenu))
        idle()
    }
}
