/*
 * Shows the email-verification screen, with a message built from the profile name and the user's
 * email and a resend button. onCreateView inflates the binding and themes it from the view model's
 * config. onViewCreated then fills in the texts, wires the clicks, creates the loading dialog and
 * attaches both observers to the view lifecycle. onResume skips its first call through an atomic
 * flag, so only later resumes launch a refresh.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.proyecto.fit.tgcustom.R
import loginbinding.FragmentVerifyEmailBinding
import emailverification.VerifyEmailViewModel
import kotlinx.coroutines.launch
import ni.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.atomic.AtomicBoolean

class VerifyEmailFragment : Fragment() {

    private lateinit var binding: FragmentVerifyEmailBinding
    private val viewModel: VerifyEmailViewModel by viewModel()

    private var loadingDialog: LoadingDialog? = null

    private var navController: NavController? = null

    // The first resume comes right after creation and does not refresh.
    private val skipResume = AtomicBoolean(true)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater; mainColor and theme are set before the
        // root view is returned.
        binding = FragmentVerifyEmailBinding.inflate(layoutInflater, container, false).apply {
            mainColor = viewModel.state.config.mainColor
            theme = viewModel.state.config.theme
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the two observers that onViewCreated attached.
        viewModel.stateLiveData.removeObserver(stateObserver)
        viewModel.eventLiveData.removeObserver(eventObserver)

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // First resume: the flag is true, so it is set to false and nothing refreshes; every later
        // resume finds it false and refreshes.
        if (skipResume.get()) {
            skipResume.set(false)
        } else {
            // Runs in the view model's scope, so the refresh is not cancelled when the fragment
            // pauses or its view is destroyed.
            viewModel.viewModelScope.launch {
                viewModel.refresh()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()

        binding.apply {
            toolbar.toolbarBinding.ibBack.setOnClickListener {
                requireActivity().onBackPressed()
            }

            headerLayout.headerDoubleTextBinding.titleText.text = getString(R.string.txt_welcome_you)

            var name = ""
            // If reading the profile name throws, name stays empty and the message is still built.
            try {
                name = viewModel.state.profile.name
            } catch (ex: Exception) {
            }

            val email = viewModel.user.email
            // The format string receives the name first and the email second.
            message.text = getString(R.string.txt_thanks_to_register, name, email)

            needVerify.text = getString(R.string.txt_need_verify_email)
            reviewSpam.text = getString(R.string.txt_review_spam)

            resend.setOnClickListener {
                viewModel.resendEmail()
            }
        }

        // The dialog is bound to the child fragment manager and tinted with the config's main
        // color.
        loadingDialog = LoadingDialog(childFragmentManager, viewModel.state.config.mainColor)

        // Bound to viewLifecycleOwner, so delivery stops once the view is destroyed.
        viewModel.eventLiveData.observe(viewLifecycleOwner, eventObserver)
        viewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)
    }

    private val eventObserver = Observer<Any> {
    }

    private val stateObserver = Observer<Any> {
    }
}
