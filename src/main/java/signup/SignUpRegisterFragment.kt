/*
 * Shows the sign-up form, turns on its submit button only when the required fields are filled and
 * a centre is chosen, and hands the form to RegisterViewModel on submit. The text watchers and the
 * country code and centre pickers all end in updateSubmitButton, which reads the binding and
 * selectedCenter. onCreateView must run before anything reads binding. onViewCreated then
 * registers the three LiveData observers, wires the listeners and starts loading the centres,
 * which come back through centersObserver.
 */
package signup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.ui.clicks.ClickHandler
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import databinding.RegisterBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.RegisterViewModel

class SignUpRegisterFragment : Fragment() {
    private val viewModel: RegisterViewModel by viewModel()
    /**
     * Stays null until a centre is chosen; while it is null, submit stays disabled and a submit
     * click does nothing.
     */
    var selectedCenter: CentersToRegisterItem? = null
    lateinit var binding: RegisterBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = RegisterBinding.inflate(layoutInflater, container, false).apply {
            mainColor = viewModel.appSession.colors.mainColor
        }
        binding.secondaryColor = viewModel.appSession.colors.secondaryColor
        return binding.root
    }

    companion object {
        /**
         * Used as the length floor: a field counts as filled only when its length is greater than
         * this.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Determines if submit button should be enabled or disabled
         */
        @JvmStatic
        fun updateSubmitButton(fragment: SignUpRegisterFragment) {
            fragment.binding.signInSignUpSubmit?.let {
                it.isEnabled =
                    fragment.binding.signInSignUpName.length() > DEFAULT_INDEX &&
                            fragment.binding.signInSignUpEmail.length() > DEFAULT_INDEX &&
                            !(fragment.getString(R.string.complete_register).toBoolean() &&
                                    fragment.binding.signInSignUpLastnames.length() <= DEFAULT_INDEX) &&
                            fragment.binding.signInSignUpPhoneNumber.length() > DEFAULT_INDEX &&
                            fragment.binding.signInSignUpCountryCode.length() > DEFAULT_INDEX &&
                            (fragment.binding.signInSignUpCountryCode.length() + fragment.binding.signInSignUpPhoneNumber.length() <= 20) &&
                            fragment.binding.signInSignUpDNI.length() > DEFAULT_INDEX &&
                            (fragment.getString(R.string.only_magic_link).toBoolean() || fragment.binding.signInSignUpPassword.length() > DEFAULT_INDEX) &&
                            fragment.selectedCenter != null
            }
        }

    }

    // Opens the country code picker (ClickHandler 20); the chosen code is written back by
    // CodeSelectedListener
    private val onCodeClickListener = ClickHandler(20, this)
    private val submitClickListener = SubmitClickListener(this)

    private class SubmitClickListener(private val fragment: SignUpRegisterFragment) :
        View.OnClickListener {
        override fun onClick(view: View) {
            // With no centre chosen the click is ignored; otherwise the view model gets the view,
            // the whole binding and the chosen centre.
            fragment.selectedCenter?.let { centersItem ->
                fragment.viewModel.getCenterCallbackProperties(
                    view,
                    fragment.binding,
                    centersItem
                )
            }
        }

    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = updateSubmitButton(this@SignUpRegisterFragment)
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }
    lateinit var navController: NavController
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the observers are registered, because errorObserver passes navController to
        // handlerError.
        navController = view.findNavController()
        viewModel.clear.observe(viewLifecycleOwner, loadingObserver)
        viewModel.centers.observe(viewLifecycleOwner, centersObserver)
        viewModel.error.observe(viewLifecycleOwner, errorObserver)

        binding.signInSignUpPassword.transformationMethod = PasswordTransformationMethod()
        binding.signInSignUpName.addTextChangedListener(textWatcher)
        binding.signInSignUpEmail.addTextChangedListener(textWatcher)
        // Last names and birthday are made visible and watched only when this flag reads "true";
        // otherwise the layout's own visibility stays.
        if (getString(R.string.complete_register).toBoolean()) {
            binding.signInSignUpLastnamesLayout.visibility = View.VISIBLE
            binding.signInSignUpLastBirtdayLayout.visibility = View.VISIBLE
            binding.signInSignUpLastnames.addTextChangedListener(textWatcher)
            binding.signInSignUpBirthday.addTextChangedListener(textWatcher)
        }

        // The password field is made visible and watched only when R.string.only_magic_link does
        // not read "true".
        if (!getString(R.string.only_magic_link).toBoolean()) {
            binding.signInSignUpPassLayout.visibility = View.VISIBLE
            binding.signInSignUpPassTxt.visibility = View.VISIBLE
            binding.signInSignUpPassword.addTextChangedListener(textWatcher)
        }

        binding.signInSignUpPhoneNumber.addTextChangedListener(textWatcher)
        binding.signInSignUpDNI.addTextChangedListener(textWatcher)
        binding.signInSignUpSubmit.setOnClickListener(this.submitClickListener)
        binding.signInSignUpCountryCode.setOnClickListener(onCodeClickListener)
        // Runs in the view model's scope, not the view's; the centres arrive later through
        // viewModel.centers.
        viewModel.viewModelScope.launch {
            viewModel.getItemsRegisterCenters()
        }
    }

    override fun onDestroyView() {
        // Detaches the observers that onViewCreated registered, before the view is destroyed.
        viewModel.clear.removeObserver(loadingObserver)
        viewModel.centers.removeObserver(centersObserver)
        viewModel.error.removeObserver(errorObserver)
        super.onDestroyView()
    }

    /**
     * These observers are property initialisers, so they exist from construction, before
     * onViewCreated registers them.
     */
    private val errorObserver = Observer<Event<app.base.Error>> {
        handlerError(viewModel.appSession, navController, it)
    }

    private val loadingObserver = Observer<Event<Boolean>> {
        handlerLoading(binding.loading.loading, it, true)
    }
    /**
     * Only an event that getContentIfNotHandled still returns is used; its list goes to
     * autoAssignCenterIfSingle with a new CentersCallback.
     */
    private val centersObserver = Observer<Event<MutableList<CentersToRegisterItem>>> { event ->
        event.getContentIfNotHandled()?.let { centers ->
            autoAssignCenterIfSingle(centers, CentersCallback(this))
        }
    }
}
