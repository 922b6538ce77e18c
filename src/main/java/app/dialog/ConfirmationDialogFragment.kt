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
 * Two-action confirmation that cannot be cancelled. The third text acts as cancel and the fourth
 * as accept.
 */
class ConfirmationDialogFragment : DialogFragment() {

    private lateinit var binding: QuadTextBaseBinding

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
        // colorCustom is non-null, so corporate_color is used only when data is absent.
        binding.setTextColor(data?.colorCustom
            ?: ContextCompat.getColor(requireContext(), R.color.corporate_color))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val data = data
        if (data != null) {
            binding.firstText.text = data.title
            binding.secondText.text = data.message
            // A null cancel or accept text keeps the label from the layout.
            data.cancelText?.let {
                binding.thirdText.text = it
            }
            data.acceptText?.let {
                binding.fourthText.text = it
            }

            // Both actions receive the same data so each can reach its listener.
            binding.thirdText.setOnClickListener(DialogCancelClickListener(data))

            binding.fourthText.setOnClickListener(ConfirmationClickListener(data))
        } else {
            // Without data the dialog closes immediately.
            dismiss()
        }

    }
}
