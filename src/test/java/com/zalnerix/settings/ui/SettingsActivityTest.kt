/*
 * Tests SettingsActivity screen by screen against a local MembersServer, with m1 seeded and signed
 * in before each test. Each test sets its preferences first, because start() launches the activity
 * and drains the main looper. It then taps menu rows and inspects the fragment that the
 * NavHostFragment shows as primary. Checks on server answers use waitUntil, which polls while
 * draining the looper; checks on pure view changes just idle.
 */
package com.zalnerix.settings.ui

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dialog.ConfirmationDialogFragment
import app.settings.binding.AbstractDeleteAccountBinding
import androidx.databinding.DataBindingUtil
import app.ui.binding.QuadTextBaseBinding
import com.proyecto.fit.tgcustom.APP_PREFERENCES
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.settings.Profile
import membersserver.MembersServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import viewmodel.AssistantConfigViewModel
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SettingsIndicators

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)
    private val server = MembersServer()
    private lateinit var activity: SettingsActivity

    @Before fun signIn() {
        server.start()
        server.putMember("m1", Profile("Ana", "Puig", "ana@example.com", "600111222", "1990-04-02", "F", "Carrer Major 1"))
        signInAs("m1")
    }

    @After fun stop() = server.shutdown()

    /**
     * commit writes synchronously, so the id is in place before the next launch or tap.
     */
    private fun signInAs(id: String) = preferences.edit().putString("user_id", id).commit()

    private fun start() {
        ActivityScenario.launch(SettingsActivity::class.java).onActivity { activity = it }
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the members server's answer, which arrives on another thread, reach the screen. */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
        assertTrue(condition())
    }

    private val nav get() = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController
    private val current: Fragment get() =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /**
     * Searches only the view of the fragment shown, so an id shared by several screens resolves to
     * the one in front.
     */
    private fun <V : View> find(id: Int): V = current.requireView().findViewById<V>(id)!!
    private fun tap(id: Int) { find<View>(id).performClick(); idle() }

    @Test fun menuShowsVersionAndPermittedRowsEachLeadingToItsScreen() {
        // These preferences are set before launch, and the menu must then offer every row the map
        // below visits.
        preferences.edit().putBoolean(SettingsIndicators.KEY_ON_BOARDING, true).putBoolean("active_notice_center", true).commit()
        start()
        assertEquals("Version 1.0", find<TextView>(R.id.tv_settings_app_version).text.toString())
        // With these preferences, the facial id, member password and Google Fit rows stay hidden.
        assertEquals(View.GONE, find<View>(R.id.btn_facial_id).visibility)
        assertEquals(View.GONE, find<View>(R.id.btn_settings_member_password).visibility)
        assertEquals(View.GONE, find<View>(R.id.btn_settings_unlink_google_fit).visibility)
        // Each row must open its own destination, and Back must return to the menu before the next
        // row is tapped.
        mapOf(
            R.id.btn_settings_personal_information to R.id.primary_info_settings,
            R.id.btn_settings_access_information to R.id.access_info_settings,
            R.id.btn_auth2fa to R.id.auth_two_factor,
            R.id.btn_settings_notification_notice to R.id.notice_setting,
            R.id.btn_settings_change_language to R.id.change_language,
            R.id.btn_settings_assistant_config to R.id.assistant_config,
            R.id.btn_settings_frecuent_questions to R.id.frequent_questions_settings,
            R.id.btn_settings_terms_of_use to R.id.terms_of_use,
            R.id.btn_settings_privacy_policy to R.id.privacy_policy,
            R.id.btn_settings_data_download to R.id.data_download_settings,
            R.id.btn_settings_delete_account to R.id.delete_account,
        ).forEach { (row, destination) ->
            tap(row)
            assertEquals(destination, nav.currentDestination!!.id)
            activity.onBackPressedDispatcher.onBackPressed(); idle()
        }
        // After the last Back the menu shows again, and one more Back finishes the activity.
        assertEquals(R.id.main_settings, nav.currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        assertTrue(activity.isFinishing)
    }

    @Test fun noticeSwitchesShowAndStoreTheirValues() {
        // Email is stored as on and push is left unset, so the switches must start on and off.
        preferences.edit().putBoolean("active_notice_center", true).putBoolean("notice_email", true).commit()
        start()
        tap(R.id.btn_settings_notification_notice)
        val binding = DataBindingUtil.getBinding<app.settings.binding.AbstractNotificationsBinding>(current.requireView())!!
        assertTrue(binding.emailSwitch.isChecked)
        assertTrue(!binding.pushSwitch.isChecked)
        binding.pushSwitch.performClick()
        // Tapping the push switch writes notice_push at once.
        assertTrue(preferences.getBoolean("notice_push", false))
    }

    @Test fun personalInformationShowsTheProfileFromTheServer() {
        start()
        tap(R.id.btn_settings_personal_information)
        // The first field fills only once the profile has come from the server.
        waitUntil { find<EditText>(R.id.et_personal_information_1).text.toString() == "Ana" }
        assertEquals("Carrer Major 1", find<EditText>(R.id.et_personal_information_7).text.toString())
        // The loading frame must be hidden once the data shows.
        assertEquals(View.GONE, find<View>(R.id.frame_loading).visibility)
    }

    @Test fun privacyPolicyAndTermsShowTheirTitlesAndText() {
        start()
        tap(R.id.btn_settings_privacy_policy)
        // One generic text screen serves both rows; only the title and text change.
        assertEquals("Privacy policy", find<TextView>(R.id.tv_settings_generic_text_title).text.toString())
        assertTrue(find<TextView>(R.id.tv_settings_generic_text_message).text.isNotEmpty())
        tap(R.id.ib_toolbar_back)
        tap(R.id.btn_settings_terms_of_use)
        assertEquals("Terms of use", find<TextView>(R.id.tv_settings_generic_text_title).text.toString())
    }

    @Test fun changeLanguageListsTheLanguagesAndGoesBack() {
        start()
        tap(R.id.btn_settings_change_language)
        val list = find<RecyclerView>(R.id.rv_languages)
        // Measure and layout are forced so that the list has children to read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Español", list.getChildAt(1).findViewById<TextView>(R.id.rb_language)!!.text.toString())
        tap(R.id.ib_toolbar_back)
        assertEquals(R.id.main_settings, nav.currentDestination!!.id)
    }

    @Test fun dataDownloadAsksTheServer() {
        start()
        tap(R.id.btn_settings_data_download)
        val button = DataBindingUtil.getBinding<app.settings.binding.DataDownloadBaseBinding>(current.requireView())!!.button
        button.performClick()
        // Loading shows while the request is in flight and hides after the answer; the server logs
        // the member id.
        assertEquals(View.VISIBLE, find<View>(R.id.frame_loading).visibility)
        waitUntil { find<View>(R.id.frame_loading).visibility == View.GONE }
        assertEquals(listOf("m1"), server.dataDownloadRequests)
    }

    private fun confirmDeletion() {
        tap(R.id.btn_settings_delete_account)
        val button = DataBindingUtil.getBinding<AbstractDeleteAccountBinding>(current.requireView())!!.button
        // Fully opaque before it is pressed.
        assertEquals(1f, button.alpha)
        button.performClick(); idle()
        // The confirmation dialog is found by the fragment's CONFIRM_TAG, and its first text
        // confirms the deletion.
        val confirm = current.childFragmentManager.findFragmentByTag(DeleteAccountFragment.CONFIRM_TAG) as ConfirmationDialogFragment
        DataBindingUtil.getBinding<QuadTextBaseBinding>(confirm.requireView())!!.firstText.performClick(); idle()
    }

    @Test fun deletingTheAccountSignsOutAndEndsAtLogin() {
        start()
        confirmDeletion()
        waitUntil { nav.currentDestination?.id == R.id.sign_up_login }
        // Deletion sends a DELETE, clears user_id and ends at the login destination.
        assertTrue(server.requests.any { it.method == "DELETE" })
        assertNull(preferences.getString("user_id", null))
    }

    @Test fun aRefusedDeletionKeepsTheMemberSignedInAndShowsTheError() {
        // ghost is not a member on the server, so the deletion is refused. The id stays stored,
        // the screen stays on delete_account, and an error dialog appears under ERROR_RESULT_TAG.
        signInAs("ghost")
        start()
        confirmDeletion()
        waitUntil { current.childFragmentManager.findFragmentByTag(ERROR_RESULT_TAG) != null }
        assertEquals("ghost", preferences.getString("user_id", null))
        assertEquals(R.id.delete_account, nav.currentDestination!!.id)
    }

    @Test fun assistantSwitchSendsThePropertyAndReportsAFailure() {
        preferences.edit().putBoolean(SettingsIndicators.KEY_ON_BOARDING, true).commit()
        start()
        tap(R.id.btn_settings_assistant_config)
        find<CompoundButton>(R.id.switch_assistant_config).performClick()
        // The switch must send isActiveOnBoarding as true for m1.
        waitUntil { server.permissions("m1")["isActiveOnBoarding"] == true }
        // The screen sends the next change only once it has kept the server's answer to this one.
        waitUntil { preferences.getBoolean(AssistantConfigViewModel.KEY_ASSISTANT_ACTIVE, false) }

        // Switching the stored id to an unknown member makes the next change fail on the server,
        // which the screen reports with an error dialog.
        signInAs("ghost")
        val switch = find<CompoundButton>(R.id.switch_assistant_config)
        switch.performClick()
        waitUntil { current.childFragmentManager.findFragmentByTag(ERROR_RESULT_TAG) != null }
    }
}
