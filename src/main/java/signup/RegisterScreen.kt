/*
 * Helpers shared by the sign-up screens: choosing the centre, showing a loading view and an error
 * dialog from one-shot events, and wiring a step's next button to navigation with the updated
 * form.
 */
package signup

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import listeners.CenterSelectionListener
import presentation.AppSession

/**
 * With a single centre there is nothing to choose, so it is selected for the member. With more,
 * the member chooses.
 */
fun autoAssignCenterIfSingle(
    centers: MutableList<CentersToRegisterItem>,
    listener: CenterSelectionListener
) {
    // singleOrNull gives the centre only when there is exactly one. An empty list goes to offer,
    // just like a list of two or more.
    centers.singleOrNull()?.let(listener::onCenterSelected) ?: listener.offer(centers)
}

/**
 * Shows [loadingView] while a request runs. When it ends the view is removed from the layout if
 * [gone], or only hidden, keeping its space, if not.
 */
fun handlerLoading(loadingView: View, event: Event<Boolean>, gone: Boolean) {
    // An event that has already been read changes nothing; for a new one, false with gone set to
    // true hides the view with GONE.
    event.getContentIfNotHandled()?.let { loading ->
        loadingView.visibility = when {
            loading -> View.VISIBLE
            gone -> View.GONE
            else -> View.INVISIBLE
        }
    }
}

/**
 * Tells the member why a request failed, in a dialog whose button has the centre's colour.
 */
fun handlerError(appSession: AppSession, navController: NavController, event: Event<app.base.Error>) {
    // The button is coloured after show, because the dialog has not built its buttons before that.
    event.getContentIfNotHandled()?.let { error ->
        AlertDialog.Builder(navController.context)
            .setMessage(error.message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
            .getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(appSession.colors.mainColor)
    }
}

/**
 * A sign-up step's "next": the form, with what the step's field holds put in by [update], goes on
 * by [action] under the steps' argument keys.
 */
fun Fragment.onNextStep(view: View, action: Int, update: RegisterData.(String) -> RegisterData) {
    // The arguments are parsed once, when the step is set up; each tap reads the field's text at
    // that moment.
    val args = StepsDateBirthdayFragmentArgs.fromBundle(requireArguments())
    view.findViewById<View>(R.id.steps_next)!!.setOnClickListener {
        val value = view.findViewById<EditText>(R.id.steps_value)!!.text.toString()
        // The update is applied to the registerData from the arguments, and the result goes to the
        // next step with the same centerToken.
        findNavController().navigate(action, ActionToStepsSignUp(args.registerData.update(value), args.centerToken).arguments)
    }
}
