/*
 * The last sign-up step. The submit button opens a ResultScreenFragment dialog with the terms, and
 * its first button calls back through TermsDialogListener; the checkbox's changes go to
 * TermsCheckedListener. registerUser reads the registration data and the centre token from the
 * navigation arguments and passes them to RegisterViewModel. Errors posted by the view model go to
 * handlerError together with the session and the nav controller.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.dialog.ResultScreenFragment
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import loginbinding.FragmentSignInTermsConditionsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import signup.SignUpTermsConditionsFragmentArgs
import signup.TermsCheckedListener
import signup.TermsDialogListener
import signup.handlerError
import viewmodel.RegisterViewModel

/**
 * The sign-up's last step: submit waits for the terms to be accepted, then shows them, and
 * accepting them there signs the member up.
 */
class SignUpTermsConditionsFragment : Fragment() {

    /**
     * Koin resolves this lazily on first access, scoped to this fragment.
     */
    private val viewModel: RegisterViewModel by viewModel()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSignInTermsConditionsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignInTermsConditionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val checked = TermsCheckedListener(this)
        // Each toggle passes on only the new checked state; TermsCheckedListener already holds
        // this fragment to act on.
        binding.signInSignUpTerms.setOnCheckedChangeListener { _, isChecked -> checked(isChecked) }
        binding.signInSignUpSubmit.setOnClickListener {
            // Built anew on each tap from string resources, so the texts follow the current
            // locale; only the first button gets a listener here.
            val terms = ResultData(
                title = getString(R.string.txt_terms_conditions_title),
                type = TypeResultScreen.DOUBLE_BUTTON_TEXT,
                text1 = getString(R.string.txt_large_generic),
                textButton1 = getString(R.string.txt_sign_up_title),
                textButton2 = getString(R.string.btn_text_cancel),
                listener1 = TermsDialogListener(this)::onAction
            )
            // Shown on the child fragment manager under TERMS_DIALOG, where it can be found by
            // that tag.
            ResultScreenFragment().apply { resultData = terms }.show(childFragmentManager, TERMS_DIALOG)
        }
        // Observed with the view's lifecycle; a re-created view receives the latest error again,
        // because LiveData replays its current value to a new observer.
        viewModel.error.observe(viewLifecycleOwner) { handlerError(viewModel.appSession, findNavController(), it) }
    }

    /** Signs the member up with what the form and the steps gathered. */
    fun registerUser() {
        // requireArguments throws IllegalStateException when the fragment has no arguments, and
        // fromBundle fails when a required argument is missing.
        val args = SignUpTermsConditionsFragmentArgs.fromBundle(requireArguments())
        // requireView throws when there is no view, so this may only be called while the view
        // exists.
        viewModel.registerUser(requireView(), args.registerData, args.centerToken)
    }

    companion object {
        const val TERMS_DIALOG = "TERMS_DIALOG"
    }
}
