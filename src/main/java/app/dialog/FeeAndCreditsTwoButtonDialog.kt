/*
 * A dialog that cannot be cancelled, with one action button and a cancel button, built from
 * FeeAndCreditsDialogData. onViewCreated sets the title and message. errorCode then decides
 * whether actionButton shows the credits text with CreditsActionListener or the fee text with
 * DialogCancelClickListener. In both cases, the cancel button gets DismissClickListener. Both data
 * and themeColor must be set before the view is created.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.FeeAndCreditsTwoButtonBinding
import app.ui.colors.color
import app.ui.listeners.DismissClickListener
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.uimodel.timetablebooking.FeeAndCreditsDialogData

class FeeAndCreditsTwoButtonDialog : DialogFragment() {
    var data: FeeAndCreditsDialogData? = null
    var themeColor: Int? = null
    private lateinit var binding: FeeAndCreditsTwoButtonBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps do not close the dialog.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // themeColor is read only once, at inflation.
        binding = FeeAndCreditsTwoButtonBinding.inflate(layoutInflater).apply {
            textColor = themeColor ?: requireContext().color(R.color.corporate_color)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With null data only dismiss() runs, and no button gets a listener.
        data?.run { setupDialogContent() } ?: dismiss()
    }

    private fun FeeAndCreditsDialogData.setupDialogContent() {
        with(binding) {
            titleText.text = title
            messageText.text = message
            // Error 7033 offers the credits action, any other error the fee action.
            if (errorCode == 7033) configureCreditsButton(this@setupDialogContent)
            else configureFeeButton(this@setupDialogContent)
            cancelButton.setOnClickListener(
                DismissClickListener(4, this@FeeAndCreditsTwoButtonDialog)
            )
        }
    }

    /**
     * Called from inside with(binding), so the binding is the receiver here and data is passed
     * explicitly.
     */
    private fun FeeAndCreditsTwoButtonBinding.configureCreditsButton(
        data: FeeAndCreditsDialogData
    ) {
        actionButton.apply {
            // The layout's label stays when actionCredits is null.
            data.actionCredits?.let { text = it }
            // Inside apply, this is the button, so the fragment needs the qualified label.
            setOnClickListener(CreditsActionListener(0, this@FeeAndCreditsTwoButtonDialog, data))
        }
    }

    private fun FeeAndCreditsTwoButtonBinding.configureFeeButton(data: FeeAndCreditsDialogData) {
        actionButton.apply {
            // Same rule as the credits path: the label is kept when actionFee is null.
            data.actionFee?.let { text = it }
            setOnClickListener(
                DialogCancelClickListener(1, this@FeeAndCreditsTwoButtonDialog, data)
            )
        }
    }
}
