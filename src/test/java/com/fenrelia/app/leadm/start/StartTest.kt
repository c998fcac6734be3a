/*
 * Checks the first screen after a cold start. Launching from the launcher must give AuthActivity
 * with the landing fragment inside its nav host, showing the sign-in and sign-up entries. Pressing
 * back there must finish the activity.
 */
package com.fenrelia.app.leadm.start

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fenrelia.app.leadm.AppTest
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.authentication.AuthActivity
import com.fenrelia.app.leadm.presentation.ui.authentication.LandingFragment
import org.junit.Assert.assertTrue
import org.junit.Test

/** J1: the app starts as Android starts it (BaseApplication, then the launcher) and shows the landing screen. */
class StartTest : AppTest() {
    @Test
    fun launcherShowsLandingScreenInsideTheAuthNavHost() {
        val activity = launchApp()
        assertTrue(activity is AuthActivity)
        // The landing screen is the fragment shown in the auth nav host, not a separate activity.
        waitFor(what = "the landing screen") { shownFragment(R.id.service_questions_nav_host_graph) is LandingFragment }

        // The buttons are looked up inside the nav host, so they must belong to the fragment it
        // shows.
        val host = view<View>(R.id.service_questions_nav_host_graph)
        assertTrue(host.findViewById<View>(R.id.btnHaveAccountTV)!!.isShown)
        assertTrue(host.findViewById<View>(R.id.btnSignUp)!!.isShown)
        assertTrue(texts().containsAll(listOf(app.getString(R.string.auth_have_account), app.getString(R.string.auth_new_user))))
    }

    @Test
    fun backOnTheLandingScreenClosesTheApp() {
        val activity = launchApp() as FragmentActivity
        waitFor(what = "the landing screen") { has(R.id.btnSignUp) }
        // Back goes through the dispatcher, as a system back press would; on the landing screen it
        // finishes the activity instead of popping a fragment.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
    }
}
