/*
 * stopKoin must come before super.onCreate, because Koin throws when started while a context is
 * still running.
 */
package com.proyecto.fit.tgcustom

import org.koin.core.context.stopKoin

/** Robolectric makes a new application for every test; Koin is global, so each starts it anew. */
class TestMembersApplication : MembersApplication() {
    override fun onCreate() {
        stopKoin()
        super.onCreate()
    }
}
