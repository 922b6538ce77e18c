/*
 * Shows a message with one accept button from a SimpleDialogConfirmationData; accepting runs the
 * listener's onAccept, if there is one, and then dismisses. Whether the dialog can be cancelled
 * and its tint come from fields the caller sets before showing. If data is missing when the view
 * is created, the dialog dismisses itself.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.proyecto.fit.tgcustom.R
import app.ui.binding.SimpleConfirmationBinding

class SimpleConfirmationFragment : DialogFragment() {

    private lateinit var binding: SimpleConfirmationBinding

    /**
     * Used for the text color; when it is null the corporate color applies.
     */
    @ColorInt
    var tintColor: Int? = null
    var data: SimpleDialogConfirmationData? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate, so data must be set before then; if data is still null the dialog
        // stays cancelable.
        isCancelable = data?.isCancelable ?: true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.dialog_simple_layout_confirmation, null, false)
        binding.setTextColor(tintColor ?: ContextCompat.getColor(requireContext(), R.color.corporate_color))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val data = data
        if (data != null) {
            binding.messageText.text = data.message
            data.acceptText?.let {
                binding.acceptButton.text = it
            }
            binding.acceptButton.setOnClickListener(AcceptClickListener(data))
        } else {
            dismiss()
        }
    }

    private inner class AcceptClickListener(private val data: SimpleDialogConfirmationData) :
        View.OnClickListener {
        override fun onClick(view: View) {
            // A null listener or a null onAccept skips the callback, but the dialog still
            // dismisses.
            val acceptListener = data.listener?.onAccept
            if (acceptListener != null) {
                acceptListener()
            }
            dismiss()
        }
    }
}
