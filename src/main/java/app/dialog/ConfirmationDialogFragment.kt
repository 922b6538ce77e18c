/*
 * Shows a title, a message and two text actions from a DialogConfirmationData that the caller sets
 * before showing, and wires the cancel and accept texts to their click listeners. If data is still
 * null when the view is created, the dialog dismisses itself.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.proyecto.fit.tgcustom.R
import app.ui.binding.QuadTextBaseBinding

/**
 * Two-action confirmation that cannot be cancelled. The second text acts as cancel and the first
 * as accept.
 */
class ConfirmationDialogFragment : DialogFragment() {

    private lateinit var binding: QuadTextBaseBinding

    /**
     * Kept only in memory, not in fragment arguments, so it must be set before the view is
     * created.
     */
    var data: DialogConfirmationData? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.dialog_layout_confirmation, null, false)
        // colorCustom is a non-null Int, so the corporate color applies only when data is null,
        // and that dialog then closes in onViewCreated.
        binding.setTextColor(data?.colorCustom
            ?: ContextCompat.getColor(requireContext(), R.color.corporate_color))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val data = data
        if (data != null) {
            // The binding holds the title in fourthText, the message in thirdText, cancel in
            // secondText and accept in firstText.
            binding.fourthText.text = data.title
            binding.thirdText.text = data.message
            // A null cancelText or acceptText leaves the label text from the layout.
            data.cancelText?.let {
                binding.secondText.text = it
            }
            data.acceptText?.let {
                binding.firstText.text = it
            }

            binding.secondText.setOnClickListener(DialogCancelClickListener(data))

            binding.firstText.setOnClickListener(ConfirmationClickListener(data))
        } else {
            dismiss()
        }

    }
}
