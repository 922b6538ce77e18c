/*
 * Screen for entering and repeating a new password. onCreateView inflates the binding and applies
 * the theme colors. onViewCreated masks both fields, wires the back button and header texts, adds
 * a text watcher to each field, attaches the submit click handler and subscribes observers to the
 * password-changed and error state. setSubmitEnabled is the public hook that switches the submit
 * button on or off.
 */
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
import km.PasswordBinding
import ni.LoadingDialog
import qm.CreatePasswordViewModel
import observers.ErrorObserver
import org.koin.android.ext.android.inject
import signup.ConfirmPasswordTextWatcher
import signup.PasswordTextWatcher
import stateobservers.PasswordChangedObserver
import app.ui.clicks.ClickHandler

class CreateNewPasswordFragment : Fragment() {

    /**
     * Obtained with inject rather than the viewModel delegate, so its lifetime follows the Koin
     * definition and not this fragment's view model store.
     */
    val viewModel by inject<CreatePasswordViewModel>()
    lateinit var binding: PasswordBinding
    private lateinit var navController: NavController
    private val passwordChangedObserver = PasswordChangedObserver(19, this)
    private val errorObserver = ErrorObserver(18, this)
    /**
     * Created in onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var loadingDialog: LoadingDialog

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

    override fun onDestroyView() {
        viewModel.passwordChangedState.removeObserver(passwordChangedObserver)
        viewModel.errorState.removeObserver(errorObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()

        // Built here rather than at construction because childFragmentManager needs the fragment
        // to be attached.
        loadingDialog = LoadingDialog(childFragmentManager, viewModel.appConfig.theme.primaryColor())

        // Both fields get the masking transformation so typed characters are hidden.
        binding.passwordFields.passwordEditText.transformationMethod = PasswordTransformationMethod()
        binding.passwordFields.repeatPasswordEditText.transformationMethod = PasswordTransformationMethod()
        binding.passwordFields.toolbar.toolbarBinding.ibBack.setOnClickListener(BackClickListener(9, this))
        binding.passwordFields.header.headerDoubleTextBinding.titleText.text = getString(R.string.txt_you_must)
        binding.passwordFields.header.headerDoubleTextBinding.subtitleText.text = getString(R.string.txt_create_new_password)
        // Each field gets its own watcher, and both are given this fragment.
        binding.passwordFields.passwordEditText.addTextChangedListener(PasswordTextWatcher(this))

        binding.passwordFields.repeatPasswordEditText.addTextChangedListener(ConfirmPasswordTextWatcher(this))

        binding.submitButton.setOnClickListener(ClickHandler(19, this))

        // Observation is bound to viewLifecycleOwner, so these observers stop receiving updates
        // when the view is destroyed.
        viewModel.passwordChangedState.observe(viewLifecycleOwner, passwordChangedObserver)
        viewModel.errorState.observe(viewLifecycleOwner, errorObserver)
    }

    /**
     * Writes through binding, so it must only be called after onCreateView has assigned it.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }
}
