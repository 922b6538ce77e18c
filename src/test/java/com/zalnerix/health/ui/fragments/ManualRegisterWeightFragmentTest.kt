/*
 * Tests ManualRegisterWeightFragment on its own, hosted in a bare AppCompatActivity rather than a
 * navigation graph, with settings read through the Koin container and saves sent to a
 * MembersServer. open() builds a container that carries a NavController, so the fragment's
 * navigation lookups succeed, and commits the fragment synchronously. One test sets imperial units
 * and checks the conversions in both directions. The other shifts the default time zone and locale
 * to check the prefilled date and the date sent. Saves reach the server on another thread, so both
 * tests poll the server's stored weights for up to 5 s.
 */
package com.zalnerix.health.ui.fragments

import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.zalnerix.common.entities.api.settings.Profile
import com.zalnerix.local.settings.SettingsManager
import membersserver.MembersServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManualRegisterWeightFragmentTest {
    /**
     * Koin must be started before this instance is built, because GlobalContext.get throws
     * otherwise.
     */
    private val koin = GlobalContext.get()
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh, fully set-up
     * activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private val server = MembersServer()

    @Before fun signIn() {
        server.start()
        server.putMember("m1", Profile("Ana", "Puig", "ana@example.com", "600111222", "1990-04-02", "F", "Carrer Major 1"))
        koin.get<SharedPreferences>().edit().putString("user_id", "m1").commit()
    }

    @After fun stop() = server.shutdown()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The screen inside a container that holds a NavController, as a nav host gives it one. */
    private fun open(): ManualRegisterWeightFragment {
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        // Navigation.findNavController walks up the view tree, so attaching the controller to the
        // container makes it visible to the fragment.
        Navigation.setViewNavController(container, NavController(activity))
        activity.setContentView(container)
        val fragment = ManualRegisterWeightFragment()
        // commitNow adds the fragment before open returns, so its binding exists for the caller.
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        idle()
        return fragment
    }

    @Test fun imperialUnitsShowFeetAndInchesAndSavePoundsAsKilograms() {
        koin.get<SharedPreferences>().edit()
            .putString(SettingsManager.KEY_CENTIMETERS_TEXT, "ft")
            .putString(SettingsManager.KEY_KILOGRAMS_TEXT, "lb")
            .putFloat(SettingsManager.KEY_USER_HEIGHT, 175f)
            .commit()
        val binding = open().binding
        assertEquals(View.VISIBLE, binding.layoutHealthHeightImperial.visibility)
        assertEquals(View.GONE, binding.tilHeightInternacionalInformation.visibility)
        // 175 cm is 68.9 in, which shows as 5 ft and 9 in after rounding.
        assertEquals("5", binding.etHealthHeightFeetInformation.text.toString())
        assertEquals("9", binding.etHealthHeightInchesInformation.text.toString())

        binding.etHealthWeightInformation.setText("22")
        binding.btSave.performClick()
        // The kilogram limits 20 and 300 become 44.1 and 661.4 lb at 2.20462 lb per kg, and 22 lb
        // falls below the lower one.
        assertEquals("Enter a value between 44.1 and 661.4", binding.tilWeight.error.toString())

        binding.etHealthWeightInformation.setText("220.462")
        binding.btSave.performClick()
        val end = System.currentTimeMillis() + 5000
        // No looper idling is needed here: the check reads the server's store, which the server's
        // own thread fills.
        while (server.health.weights("m1").isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        // 220.462 lb / 2.20462 = 100 kg, the unit the server stores.
        assertEquals(100.0, server.health.weights("m1").single().get("weight").asDouble, 1e-9)
        // Saving a weight leaves the stored height at 175.
        assertEquals(175.0, koin.get<SettingsManager>().getUserData().height, 0.0)
    }

    @Test fun thePrefilledDateIsTheCentresTodayAndIsSentInPlainDigits() {
        // The defaults are saved here and restored in finally, so later tests keep the JVM's own
        // zone and locale.
        val zone = java.util.TimeZone.getDefault()
        val locale = java.util.Locale.getDefault()
        // The device is a day behind the centre, and writes its digits in Arabic script.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Pacific/Pago_Pago"))
        java.util.Locale.setDefault(java.util.Locale.forLanguageTag("ar-EG"))
        try {
            // Kiritimati runs ahead of the device's zone, so the centre's today is a later day
            // than the device's.
            koin.get<SharedPreferences>().edit().putString(SettingsManager.KEY_CENTER_TIME_ZONE, "Pacific/Kiritimati").commit()
            val binding = open().binding
            binding.etHealthWeightInformation.setText("72.5")
            binding.btSave.performClick()
            // A null error means the prefilled date passed the fragment's date check.
            assertEquals(null, binding.tilRegisterDate.error)
            val end = System.currentTimeMillis() + 5000
            while (server.health.weights("m1").isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
            // The date sent is the centre's today at midnight, written with ASCII digits in ISO
            // order even under the Arabic locale.
            assertEquals("${java.time.LocalDate.now(java.time.ZoneId.of("Pacific/Kiritimati"))}T00:00:00", server.health.weights("m1").single().get("dateScaleUTC").asString)
        } finally {
            java.util.TimeZone.setDefault(zone)
            java.util.Locale.setDefault(locale)
        }
    }
}
