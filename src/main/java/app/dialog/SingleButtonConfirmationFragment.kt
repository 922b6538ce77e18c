/*
 * Shows a non-cancelable dialog with a title, a scrollable message and one accept action, filled
 * from a DialogConfirmationDataSingleButton that the caller sets before showing. Accepting runs
 * the listener's onAccept when there is one and then dismisses. If there is no data when the view
 * is created, the dialog dismisses itself.
 */
package app.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.proyecto.fit.tgcustom.R
import app.ui.binding.TripleTextBaseBinding

class SingleButtonConfirmationFragment : DialogFragment() {

    private lateinit var binding: TripleTextBaseBinding

    var data: DialogConfirmationDataSingleButton? = null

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
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_layout_confirmation_single_button,
            null,
            false
        )

        // customColor is non-null, so the corporate color applies only when data is null, and that
        // dialog is dismissed right after.
        binding.setTextColor(
            data?.customColor ?: ContextCompat.getColor(
                requireContext(),
                R.color.corporate_color
            )
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val data = data
        if (data != null) {
            // The binding holds the title in thirdText and the accept button in firstText.
            binding.thirdText.text = data.title
            binding.secondText.text = data.message
            // Lets a long message scroll within the TextView.
            binding.secondText.movementMethod = ScrollingMovementMethod()

            // A null acceptText keeps the label from the layout.
            data.acceptText?.let {
                binding.firstText.text = it
            }

            binding.firstText.setOnClickListener(AcceptClickListener(data))
        } else {
            dismiss()
        }
    }

    private inner class AcceptClickListener(private val data: DialogConfirmationDataSingleButton) :
        View.OnClickListener {
        override fun onClick(view: View) {
            // Either a null listener or a null onAccept skips the callback; dismiss runs
            // regardless.
            val acceptListener = data.listener?.onAccept
            if (acceptListener != null) {
                acceptListener()
            }
            dismiss()
        }
    }
}
