/*
 * A dialog fragment that cannot be cancelled by back press or an outside tap. It shows a title, a
 * message and one accept button, all taken from a DialogObligationData. Callers set data and
 * themeColor before the view is built. onCreateView inflates the binding, and onViewCreated then
 * fills it and wires the button, so the setup helpers always run against an existing binding.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.QuadTextBaseBinding
import app.ui.colors.color
import com.proyecto.fit.tgcustom.R

class ConfirmationDialog : DialogFragment() {
    /**
     * Read once in onViewCreated; when null, only dismiss() runs and nothing is bound.
     */
    var data: DialogObligationData? = null
    /**
     * Read only in onCreateView, so a value set after the view is inflated does not change the
     * text colour.
     */
    var themeColor: Int? = null
    private lateinit var binding: QuadTextBaseBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps do not close the dialog, so only a button listener or
        // dismiss() can.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QuadTextBaseBinding.inflate(layoutInflater).apply {
            textColor = themeColor ?: requireContext().color(R.color.corporate_color)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        data?.run {
            binding.setupEventButton()
            binding.setupReservationDialog(title, message, acceptText)
            setButtonClickListener(this)
        } ?: dismiss()
    }

    private fun QuadTextBaseBinding.setupEventButton() {
        // Only the fourth, third and first text views are used, for title, message and button.
        secondText.visibility = View.GONE
    }

    private fun QuadTextBaseBinding.setupReservationDialog(
        title: String,
        message: String,
        firstButtonText: String?
    ) {
        fourthText.text = title
        thirdText.text = message
        // When acceptText is null, the first text keeps the label from the layout.
        firstButtonText?.let(firstText::setText)
    }

    private fun setButtonClickListener(data: DialogObligationData) {
        // Only the first text is made clickable; cancelText and listener reach the click listener
        // inside data and are not bound here.
        binding.firstText.setOnClickListener(ConfirmationClickListener(1, this, data))
    }
}
