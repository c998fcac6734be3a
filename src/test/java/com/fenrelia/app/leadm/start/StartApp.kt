/*
 * Starts the app once from its launcher intent, after the API server's address is printed from the
 * leadm.api.url property. It then prints every text on the first screen and a screenshot's path,
 * and asserts nothing.
 */
package com.fenrelia.app.leadm.start

import com.fenrelia.app.leadm.AppTest
import org.junit.Test

/**
 * The README's start command (`mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`): starts
 * the stand-in API server, then the app as Android does (BaseApplication, then the manifest's launcher intent),
 * prints what the screen shows and saves a screenshot to app/target/start.png. Not part of the test suite (its
 * name matches no test pattern).
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        println("Stand-in API server: ${System.getProperty("leadm.api.url")}")
        val activity = launchApp()
        // Waits until the first screen shows some text, so the printout is not empty.
        waitFor(what = "the first screen") { texts().isNotEmpty() }
        println("Started ${activity.javaClass.name}; the screen shows:")
        texts().forEach { println("  $it") }
        println("Screenshot: ${screenshot("start").absolutePath}")
    }
}
