/*
 * Registers ComponentActivity with Robolectric's package manager so launches can resolve it. Test
 * classes therefore chain this rule outside their compose rule.
 */
package com.proyecto.fit.tgcustom

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** The app manifest declares no ComponentActivity, the host createComposeRule launches: this rule declares it. */
class ComponentActivityDeclared : ExternalResource() {
    override fun before() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
    }
}
