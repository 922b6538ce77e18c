package com.zalnerix.settings.ui

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.proyecto.fit.tgcustom.APP_PREFERENCES
import com.proyecto.fit.tgcustom.R
import membersserver.MembersServer
import com.zalnerix.common.entities.api.settings.Profile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SettingsIndicators

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)
    private val server = MembersServer()

    @Before fun signIn() {
        server.start()
        server.putMember("m1", Profile("Ana", "Puig", "ana@example.com", "600111222", "1990-04-02", "F", "Carrer Major 1"))
        preferences.edit().putString("user_id", "m1").commit()
    }

    @After fun stop() = server.shutdown()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> launch(block: (SettingsActivity) -> T): T {
        var result: T? = null
        ActivityScenario.launch(SettingsActivity::class.java).onActivity { result = block(it) }
        return result!!
    }

    private fun SettingsActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    @Test fun menuShowsVersionAndTheRowsThePermissionsAllow() {
        preferences.edit().putBoolean(SettingsIndicators.KEY_ON_BOARDING, true).putBoolean("active_notice_center", true).commit()
        launch { activity ->
            idle()
            assertEquals("Version 1.0", activity.findViewById<TextView>(R.id.tv_settings_app_version)!!.text.toString())
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_settings_assistant_config)!!.visibility)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_settings_notification_notice)!!.visibility)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_facial_id)!!.visibility)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_settings_member_password)!!.visibility)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_settings_unlink_google_fit)!!.visibility)
            activity.findViewById<View>(R.id.btn_settings_privacy_policy)!!.performClick(); idle()
            assertEquals(PrivacyPolicyFragment::class.java, activity.current().javaClass)
        }
    }
}
