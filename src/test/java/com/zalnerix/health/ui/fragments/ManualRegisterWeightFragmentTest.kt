package com.zalnerix.health.ui.fragments

import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.zalnerix.local.settings.SettingsManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import weighthistory.WeightRecord
import weighthistory.WeightRepository

@RunWith(RobolectricTestRunner::class)
class ManualRegisterWeightFragmentTest {
    private val koin = GlobalContext.get()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The screen inside a container that holds a NavController, as a nav host gives it one. */
    private fun open(): ManualRegisterWeightFragment {
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        Navigation.setViewNavController(container, NavController(activity))
        activity.setContentView(container)
        val fragment = ManualRegisterWeightFragment()
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        idle()
        return fragment
    }

    @Test fun aValidEntryIsSavedInKilogramsWithTheDateAndHeight() {
        val fragment = open()
        val binding = fragment.binding
        val today = Calendar.getInstance().time
        assertEquals(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(today), binding.tietRegisterDate.text.toString())
        assertEquals("Weight (kg) *", binding.tilWeight.hint.toString())
        assertFalse(binding.btSave.isEnabled)

        binding.etHealthWeightInformation.setText("500")
        assertTrue(binding.btSave.isEnabled)
        binding.btSave.performClick()
        assertEquals("Enter a value between 20 and 300", binding.tilWeight.error.toString())
        assertTrue(koin.get<WeightRepository>().getWeights().isEmpty())

        binding.etHealthWeightInformation.setText("72.5")
        binding.etHeightInternacionalInformation.setText("180")
        binding.btSave.performClick()
        idle()
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(today)
        assertEquals(listOf(WeightRecord(date, 72.5, 0.0, 0.0, 0.0, 180)), koin.get<WeightRepository>().getWeights())
        assertEquals(180.0, koin.get<SettingsManager>().getUserData().height, 0.0)
        assertEquals(View.GONE, binding.layoutLoading.visibility)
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
        assertEquals("5", binding.etHealthHeightFeetInformation.text.toString())
        assertEquals("9", binding.etHealthHeightInchesInformation.text.toString())

        binding.etHealthWeightInformation.setText("22")
        binding.btSave.performClick()
        assertEquals("Enter a value between 44.1 and 661.4", binding.tilWeight.error.toString())

        binding.etHealthWeightInformation.setText("220.462")
        binding.btSave.performClick()
        idle()
        val saved = koin.get<WeightRepository>().getWeights().single()
        assertEquals(100.0, saved.weight, 1e-9)
        assertEquals(175, saved.height)
    }
}
