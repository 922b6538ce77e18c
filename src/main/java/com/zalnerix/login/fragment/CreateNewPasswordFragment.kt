package com.zalnerix.login.fragment

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import backclicks.BackClickListener
import com.proyecto.fit.tgcustom.R
import databinding.PasswordBinding
import dialogs.LoadingDialog
import loginviewmodels.CreatePasswordViewModel
import observers.StrengthTestObserver
import org.koin.android.ext.android.inject
import signup.ConfirmPasswordTextWatcher
import signup.PasswordTextWatcher
import stateobservers.PasswordChangedObserver
import app.ui.clicks.ClickHandler

class CreateNewPasswordFragment : Fragment() {

    private val viewModel by inject<CreatePasswordViewModel>()
    private lateinit var binding: PasswordBinding
    private lateinit var navController: NavController
    private val passwordChangedObserver = PasswordChangedObserver(19, this)
    private val errorObserver = StrengthTestObserver(18, this)
    /**
     * Created only in onViewCreated. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: LoadingDialog

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PasswordBinding.inflate(layoutInflater, container, false)
        binding.setPrimaryColor(viewModel.appConfig.theme.primaryColor())
        binding.setSecondaryColor(viewModel.appConfig.theme.secondaryColor())
        return binding.root
    }

    /**
     * Observers are detached before super, while the view lifecycle is still current.
     */
    override fun onDestroyView() {
        viewModel.passwordChangedState.removeObserver(passwordChangedObserver)
        viewModel.errorState.removeObserver(errorObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()

        // Rebuilt each time the view is created, so it uses the current child fragment manager.
        pagerAdapter = LoadingDialog(childFragmentManager, viewModel.appConfig.theme.primaryColor())

        // Both fields are masked in code, so masking holds whatever the layout sets.
        binding.form.passwordInput.transformationMethod = PasswordTransformationMethod()
        binding.form.repeatPasswordInput.transformationMethod = PasswordTransformationMethod()
        binding.form.toolbar.toolbarBinding.ibBack.setOnClickListener(BackClickListener(9, this))
        binding.form.header.headerDoubleTextBinding.topText.text = getString(R.string.txt_you_must)
        binding.form.header.headerDoubleTextBinding.bottomText.text = getString(R.string.txt_create_new_password)
        // Each input has its own watcher, one for the password and one for its confirmation.
        binding.form.passwordInput.addTextChangedListener(PasswordTextWatcher(this))

        binding.form.repeatPasswordInput.addTextChangedListener(ConfirmPasswordTextWatcher(this))

        binding.submitButton.setOnClickListener(ClickHandler(19, this))

        // Bound to viewLifecycleOwner so a recreated view does not stack duplicate observers.
        viewModel.passwordChangedState.observe(viewLifecycleOwner, passwordChangedObserver)
        viewModel.errorState.observe(viewLifecycleOwner, errorObserver)
    }

    /**
     * Touches binding, so it is only valid after onCreateView has inflated it.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }
}
