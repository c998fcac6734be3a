/*
 * Hooks the app's dependency graph into Hilt. ApplicationComponentManager builds the component
 * from the lambda on first request and returns that same component afterwards. onCreate asks for
 * it first and injects the application before the platform's onCreate runs.
 */
package com.fenrelia.app.leadm.presentation

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import hilt.SingletonC

/**
 * The app's Application. Builds the object graph (DaggerAppComponent) and hands it to Hilt's runtime, which
 * looks it up from here for every activity, fragment and view model (what Hilt_BaseApplication would do).
 */
class BaseApplication : Application(), GeneratedComponentManagerHolder {
    /**
     * this is the Application, given to ApplicationContextModule as the application context for
     * the whole graph.
     */
    private val componentManager = ApplicationComponentManager {
        DaggerAppComponent.builder().applicationContextModule(ApplicationContextModule(this)).build()
    }

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Injection comes before super.onCreate, so the application's injected fields are set before
     * any later startup code reads them.
     */
    override fun onCreate() {
        (generatedComponent() as SingletonC).injectBaseApplication(this)
        super.onCreate()
    }
}
