package com.proyecto.fit.tgcustom

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts Koin once for the whole app, so that every screen's view model and repository resolve
 * from the same graph.
 */
open class MembersApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MembersApplication)
            modules(appModules)
        }
    }
}
