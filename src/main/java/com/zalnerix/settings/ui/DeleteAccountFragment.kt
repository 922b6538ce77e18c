/*
 * The account deletion screen. The button opens a ConfirmationDialogFragment, and its accept
 * action calls deleteAccount, which shows the loading frame and asks the view model. The result
 * hides the loading frame; success sends the DELETE_ACCOUNT broadcast limited to this app's
 * package, and an error shows the error result.
 */
package com.zalnerix.settings.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.dialog.ConfirmationDialogFragment
import app.dialog.ConfirmationListener
import app.dialog.DialogConfirmationData
import app.settings.binding.AbstractDeleteAccountBinding
import com.proyecto.fit.tgcustom.R
import data.Resource
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.DeleteAccountViewModel

/**
 * Deletes the member's account once confirmed. The menu's DELETE_ACCOUNT receiver then signs the
 * member out; a refusal from the server keeps the member signed in and says so.
 */
class DeleteAccountFragment : Fragment() {

    private val viewModel: DeleteAccountViewModel by viewModel()
    private lateinit var binding: AbstractDeleteAccountBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarComponent.toolbarBinding.ibBack.setOnClickListener { activity?.onBackPressed() }
        // The button is drawn in the warning colour, fully opaque.
        binding.setButtonValue(requireContext().getColor(R.color.text_red))
        binding.setButtonAlpha(255)
        // Nothing is deleted on this tap; only the dialog's accept action reaches deleteAccount.
        binding.button.setOnClickListener {
            // Built on each tap with the warning colour for the dialog and the screen's title as
            // the label of the accept button.
            val confirmation = DialogConfirmationData(
                title = getString(R.string.txt_settings_delete_account),
                message = getString(R.string.txt_delete_account_message),
                cancelText = getString(R.string.btn_text_cancel),
                acceptText = getString(R.string.txt_settings_delete_account),
                listener = ConfirmationListener(onAccept = ::deleteAccount),
                colorCustom = requireContext().getColor(R.color.text_red)
            )
            // Shown on the child fragment manager under CONFIRM_TAG.
            ConfirmationDialogFragment().apply { data = confirmation }.show(childFragmentManager, CONFIRM_TAG)
        }
        viewModel.result.observe(viewLifecycleOwner) { result ->
            binding.frameLoading.visibility = View.GONE
            // setPackage limits delivery of the broadcast to receivers in this app's own package.
            when (result) {
                is Resource.Success -> requireActivity().sendBroadcast(
                    Intent("com.Zaltalin.TgApp.DELETE_ACCOUNT").setPackage(requireContext().packageName)
                )
                is Resource.Error -> showErrorResult()
            }
        }
    }

    /**
     * Reached only through ConfirmationListener when the member accepts the dialog.
     */
    private fun deleteAccount() {
        // Shown before the request starts so the member sees it at once; the result observer hides
        // it again.
        binding.frameLoading.visibility = View.VISIBLE
        viewModel.deleteAccount()
    }

    companion object {
        /**
         * The tag of the confirmation dialog in the child fragment manager.
         */
        const val CONFIRM_TAG = "CONFIRM_DELETE_ACCOUNT"
    }
}
