/*
 * Base class for Robolectric tests that drive the app's screens as a user does. Each test gets a
 * fresh ApiServer before it runs. Activities started through launch are recorded in scenarios, and
 * the newest becomes activity, which the lookup, typing and clicking helpers search along with any
 * dialogs showing. Helpers poll through waitFor, idling the main looper between checks, because
 * network and coroutine work finishes on other threads. After each test, the activities close
 * newest first and then the server shuts down.
 */
package com.fenrelia.app.leadm

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.cashfree.pg.api.CFPaymentGatewayService
import com.fenrelia.app.leadm.presentation.BaseApplication
import com.fenrelia.app.leadm.stub.ApiServer
import com.google.android.material.textfield.TextInputLayout
import com.paytm.pgsdk.TransactionManager
import com.razorpay.Checkout
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/**
 * Base of the app's tests: starts the stand-in API server (leadm.api.url / leadm.here.url point at it) before
 * the app's object graph makes its first network object, starts activities the way Android does (BaseApplication
 * is Robolectric's application, from the manifest) and drives the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {
    /**
     * Created anew for every test by startServer, so no requests or seeded data carry over from
     * one test to the next.
     */
    lateinit var server: ApiServer
    /**
     * Every scenario launched, oldest first; closeApp ends them all and recreate works on the last
     * one.
     */
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    /** The activity last launched or followed; find/type/click work on it (and on its dialogs). */
    lateinit var activity: Activity

    val app: BaseApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        server = ApiServer()
        server.start()
    }

    /** Ends the test's activities and server; the payment gateways answer unpaid again, whatever the test set. */
    @After
    fun stopServer() {
        closeApp()
        server.shutdown()
        // These flags belong to the gateway classes, not to this instance, so without the reset a
        // value one test set would reach the next.
        Checkout.answerPaid = false
        TransactionManager.answerPaid = false
        CFPaymentGatewayService.answerPaid = false
    }

    /** Closes every activity launched so far, as the end of the app's process does (the app's stored data stays). */
    fun closeApp() {
        // Closes newest first, the reverse of launch order; runCatching lets the remaining
        // scenarios close, and the server still shut down, when one close throws.
        scenarios.reversed().forEach { runCatching { it.close() } }
        scenarios.clear()
    }

    /** Launches the manifest's launcher activity, as tapping the app icon does. */
    fun launchApp(): Activity =
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no launcher activity in the manifest"))

    /** Launches the activity of [intent] (an explicit intent, e.g. one the app itself sent). */
    fun launch(intent: Intent): Activity {
        val scenario = ActivityScenario.launch<Activity>(intent)
        scenarios += scenario
        // onActivity runs on the main thread; the launched instance becomes the one the helpers
        // search.
        scenario.onActivity { activity = it }
        idle()
        return activity
    }

    /** The next activity intent the app started (null if none), without launching it. */
    fun nextStartedIntent(): Intent? = shadowOf(app).nextStartedActivity

    /** Launches the activity the app started last (e.g. AuthActivity -> HomeActivity) and makes it current. */
    fun followStartedActivity(timeoutMs: Long = 10_000): Activity {
        var intent: Intent? = null
        // Reading nextStartedIntent takes the intent off Robolectric's queue, so each poll keeps
        // what it read; waitFor returns only after one was found, so the !! below holds.
        waitFor(timeoutMs, "an activity to be started") { intent = nextStartedIntent(); intent != null }
        return launch(intent!!)
    }

    /** Pauses [fragment] and resumes it again, as another app coming to the front and leaving does. */
    fun pauseAndResume(fragment: Fragment) =
        listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED).forEach { fragment.parentFragmentManager.beginTransaction().setMaxLifecycle(fragment, it).commitNow() }

    /** Recreates the current activity as a configuration change (a rotation) does. */
    fun recreate() {
        // Recreation destroys the old instance, so activity is set to the new one; otherwise later
        // lookups would search a destroyed window.
        scenarios.last().recreate().onActivity { activity = it }
        idle()
    }

    /** The device's network on or off, as ConnectivityManager reports it to the app's connection checks. */
    fun setOnline(online: Boolean) {
        // A connected Wi-Fi NetworkInfo; offline is modelled by having no active network at all,
        // which the null below gives.
        val connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(if (online) connected else null)
    }

    /** Runs what is queued on the main thread. */
    fun idle() = ShadowLooper.idleMainLooper()

    /** Idles the main looper until [condition] holds (OkHttp and coroutines work on real threads); fails after the timeout. */
    fun waitFor(timeoutMs: Long = 10_000, what: String = "condition", condition: () -> Boolean) {
        // Each round idles first, so main-thread work that background threads posted gets run, and
        // then checks. The timeout is tested after the check, so a condition that already holds
        // passes even with a zero timeout. The 10 ms sleep gives other threads time to run.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; screen shows: ${texts()}")
            Thread.sleep(10)
        }
    }

    /** Waits until [condition] holds and no request has reached the server for 500 ms: the screen has had all its answers. */
    fun waitForAnswers(what: String, condition: () -> Boolean = { true }) {
        // seen starts at -1, which no size equals, so the first round starts the quiet clock, and
        // every new request restarts it. Example: requests at 0 ms and 300 ms let the wait end at
        // the first round after 800 ms in which the condition holds.
        var seen = -1
        var since = 0L
        waitFor(what = what) {
            val n = server.received.size
            if (n != seen) { seen = n; since = System.currentTimeMillis() }
            condition() && System.currentTimeMillis() - since > 500
        }
    }

    /** Waits until the screen shows [text] (in any view of the activity or its dialogs). */
    fun waitForText(text: String, timeoutMs: Long = 10_000) =
        waitFor(timeoutMs, "text \"$text\"") { texts().any { it.contains(text) } }

    /** The dialogs showing now (newest last). */
    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The view roots searched: showing dialogs first (newest first), then the activity's window. */
    fun roots(): List<View> = dialogs().reversed().mapNotNull { it.window?.decorView } + activity.window.decorView

    /** The view with [id] on the screen (dialogs first); fails if none. */
    @Suppress("UNCHECKED_CAST")
    fun <V : View> view(@IdRes id: Int): V =
        roots().firstNotNullOfOrNull { it.findViewById<View>(id) } as V?
            ?: throw AssertionError("no view ${app.resources.getResourceEntryName(id)}; screen shows: ${texts()}")

    /**
     * Unlike view, never fails: false when no root holds the id, or when the view or an ancestor
     * isn't visible, since isShown checks the whole chain.
     */
    fun has(@IdRes id: Int): Boolean = roots().any { it.findViewById<View>(id)?.isShown == true }

    /** The text of the view (TextView, EditText, or a TextInputLayout's field). */
    fun text(@IdRes id: Int): String = when (val v = view<View>(id)) {
        is TextInputLayout -> v.editText?.text?.toString() ?: ""
        is TextView -> v.text.toString()
        else -> throw AssertionError("${app.resources.getResourceEntryName(id)} shows no text")
    }

    /** Types [value] into an EditText or a TextInputLayout's field, replacing its text. */
    fun type(@IdRes id: Int, value: String) {
        val field = when (val v = view<View>(id)) {
            is TextInputLayout -> v.editText!!
            is EditText -> v
            else -> throw AssertionError("${app.resources.getResourceEntryName(id)} is no text field")
        }
        // Focus moves here first, so the field that held it sees focus leave and its focus-loss
        // check, such as PhoneValidator's listener, runs as when a user taps the next field.
        field.requestFocus()
        field.setText(value)
        idle()
    }

    /** Clicks the view with [id] once a user can: shown, with a width and a height (waits up to 5 s for it). */
    fun click(@IdRes id: Int) {
        // Resolved first for the timeout message; getResourceEntryName throws for an id the app's
        // resources don't hold.
        val name = app.resources.getResourceEntryName(id)
        var target: View? = null
        // The view is looked up again every round, since the screen may add or swap it during the
        // wait; waitFor throws on timeout, so target is set when the click runs.
        waitFor(5_000, "$name to be shown with a size") { target = roots().firstNotNullOfOrNull { it.findViewById(id) }; tappable(target) }
        target!!.performClick()
        idle()
    }

    /**
     * A width and height above zero mean the view has been laid out; isShown alone also holds for
     * a view not yet measured.
     */
    private fun tappable(v: View?) = v != null && v.isShown && v.width > 0 && v.height > 0

    /** Clicks the shown view whose text is [text] (buttons, list rows, dialog buttons), as [click] does. */
    fun clickText(text: String) {
        var target: View? = null
        waitFor(5_000, "\"$text\" to be shown with a size") {
            // Finds the first shown TextView whose text equals the given text exactly, searching
            // dialogs before the activity.
            val v = roots().firstNotNullOfOrNull { root -> allViews(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } }
            var t: View? = v
            // Climbs to the nearest clickable ancestor, such as a list row or a dialog button, so
            // the click lands where a tap is handled; with none, the TextView itself is clicked.
            while (t != null && !t.isClickable) t = t.parent as? View
            target = t ?: v
            tappable(v) && tappable(target)
        }
        target!!.performClick()
        idle()
    }

    /** The texts the screen shows (shown TextViews, buttons, fields; dialogs first), in layout order. */
    fun texts(): List<String> = roots().flatMap { root ->
        allViews(root).filter { it is TextView && it.isShown && it.text.isNotBlank() }.map { (it as TextView).text.toString() }
    }

    /** The text of the last toast, if any. */
    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /** The fragment shown in the nav host / container [containerId] of the current activity. */
    fun shownFragment(@IdRes containerId: Int): Fragment? {
        // The cast throws when the current activity isn't a FragmentActivity; an empty container
        // gives null.
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(containerId) ?: return null
        // With a NavHostFragment in the container, the primary navigation fragment is the current
        // destination; otherwise the newest child, or the host itself when it has no children.
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.lastOrNull() ?: host
    }

    /** Draws the activity window into target/<name>.png and returns the file. */
    fun screenshot(name: String): File {
        idle()
        val root = activity.window.decorView
        // Sizes are raised to at least 1 because Bitmap.createBitmap rejects a zero width or
        // height, which a window not yet laid out has; such a window gives a 1x1 image.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target").mkdirs()
        val file = File("target/$name.png")
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Picks the options-menu item titled [title], from the menu the activity's menu providers build. */
    fun pickMenuItem(title: String) {
        // The PopupMenu only supplies an empty Menu; its anchor view is never attached or shown.
        val menu = PopupMenu(activity, View(activity)).menu
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
        // single throws when no item, or more than one, has that title; only top-level items are
        // searched.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, (0 until menu.size()).map { menu.getItem(it) }.single { it.title == title })
        idle()
    }

    /** The texts of the TextViews in [v] (a list row, say), in layout order, skipping views that aren't VISIBLE. */
    fun textsIn(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList() else when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { textsIn(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** [v] and every view inside it, parents first. */
    fun allViews(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else listOf(v)
}
