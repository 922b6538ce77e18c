/*
 * Starts Koin with every module when the process starts, then stores the installed version name in
 * the app preferences, overwriting it on each launch.
 */
package com.proyecto.fit.tgcustom

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import settings.SettingsInformation

/**
 * Starts Koin once for the whole app, so that every screen's view model and repository resolve
 * from the same graph.
 */
open class MembersApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // startKoin may run only once per process; a second call throws.
        startKoin {
            // Lets modules resolve the application Context through androidContext().
            androidContext(this@MembersApplication)
            modules(appModules)
        }
        // The settings menu shows the version from the preferences it reads its other values from.
        getSharedPreferences(APP_PREFERENCES, MODE_PRIVATE).edit()
            .putString(SettingsInformation(getSharedPreferences(APP_PREFERENCES, MODE_PRIVATE)).appVersionKey,
                packageManager.getPackageInfo(packageName, 0).versionName).apply()
    }
}
