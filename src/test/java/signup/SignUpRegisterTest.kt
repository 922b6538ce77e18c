package signup

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commitNow
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import com.proyecto.fit.tgcustom.R
import mm.CountryCodeSelectorDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpRegisterTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val navController = NavController(activity)

    /** Keeps the back stack only; the form is shown by the test itself. */
    @Navigator.Name("screen")
    class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The form in a graph where the sign-up steps are one action away. */
    private fun form(): SignUpRegisterFragment {
        val screens = ScreenNavigator().also { navController.navigatorProvider.addNavigator(it) }
        navController.graph = navController.createGraph(startDestination = FORM) {
            destination(NavDestinationBuilder(screens, FORM).apply {
                action(R.id.action_to_steps_sign_up) { destinationId = STEPS }
            })
            destination(NavDestinationBuilder(screens, STEPS))
        }
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, navController)
        val form = SignUpRegisterFragment()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, form) }
        idle()
        return form
    }

    @Test fun theOneCentreIsChosenAndTheFilledFormGoesOnToTheStepsWithWhatWasTyped() {
        val form = form()
        val b = form.binding
        assertEquals("Main centre", b.centers.text.toString())
        assertFalse(b.signInSignUpSubmit.isEnabled)

        b.signInSignUpName.setText("Ana")
        b.signInSignUpEmail.setText("ana@example.com")
        b.signInSignUpPhoneNumber.setText("600111222")
        b.signInSignUpDNI.setText("12345678Z")
        b.signInSignUpPassword.setText("secret12")
        assertFalse("no country code yet", b.signInSignUpSubmit.isEnabled)

        b.signInSignUpCountryCode.performClick()
        idle()
        val picker = form.parentFragmentManager.findFragmentByTag("COUNTRY_CODE_SELECTOR") as CountryCodeSelectorDialog
        picker.onCodeSelected("+34")
        assertEquals("+34", b.signInSignUpCountryCode.text.toString())
        assertTrue(b.signInSignUpSubmit.isEnabled)

        // Code and number together may not pass 20 characters.
        b.signInSignUpPhoneNumber.setText("600111222333444555")
        assertFalse(b.signInSignUpSubmit.isEnabled)
        b.signInSignUpPhoneNumber.setText("600111222")

        b.signInSignUpSubmit.performClick()
        idle()
        assertEquals(STEPS, navController.currentDestination?.id)
        val args = StepsDateBirthdayFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!)
        assertEquals(listOf("Ana", "ana@example.com", "+34", "600111222", "12345678Z", "secret12"),
            with(args.registerData) { listOf(name, email, phonePrefix, phoneNumber, dni, password) })
        assertEquals(1, args.centerToken.idCenter)
    }

    private companion object {
        const val FORM = 1
        const val STEPS = 2
    }
}
