/*
 * A dialog that cannot be cancelled, offering a credits action, a fee action and cancel, all
 * filled from FeeAndCreditsDialogData. onCreateView inflates the binding with themeColor or the
 * corporate colour. onViewCreated then sets the texts before attaching one listener per button.
 * The credits and fee listeners both receive this fragment and the same data object, while the
 * cancel handler receives only the fragment. Both data and themeColor must be assigned before the
 * view is created.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.FeeAndCreditsThreeButtonBinding
import app.ui.clicks.ClickHandler
import app.ui.colors.color
import app.ui.weight.CreditsButtonClickListener
import app.ui.weight.FeeButtonClickListener
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.uimodel.timetablebooking.FeeAndCreditsDialogData

class FeeAndCreditsThreeButtonDialog : DialogFragment() {
    var data: FeeAndCreditsDialogData? = null
    var themeColor: Int? = null
    private lateinit var binding: FeeAndCreditsThreeButtonBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this off, back press and outside taps leave the dialog open; only the buttons or
        // dismiss() close it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FeeAndCreditsThreeButtonBinding.inflate(layoutInflater).apply {
            // themeColor is read only here; when it is null, the corporate colour is used.
            textColor = themeColor ?: requireContext().color(R.color.corporate_color)
        }
        return binding.root
    }

    /**
     * Read once in onViewCreated; when null, dismiss() runs and no content or buttons are set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        data?.run {
            setupDialogContent()
            setupButtons()
        } ?: dismiss()
    }

    private fun FeeAndCreditsDialogData.setupDialogContent() {
        with(binding) {
            titleText.text = title
            messageText.text = message
            // A null action text leaves the button label from the layout.
            actionCredits?.let { creditsButton.text = it }
            actionFee?.let { feeButton.text = it }
        }
    }

    private fun FeeAndCreditsDialogData.setupButtons() {
        with(binding) {
            // Inside with(binding), this is the binding, so the qualified labels are needed to
            // pass the fragment and the FeeAndCreditsDialogData receiver.
            creditsButton.setOnClickListener(
                CreditsButtonClickListener(2, this@FeeAndCreditsThreeButtonDialog, this@setupButtons)
            )
            feeButton.setOnClickListener(
                FeeButtonClickListener(2, this@FeeAndCreditsThreeButtonDialog, this@setupButtons)
            )
            cancelButton.setOnClickListener(
                ClickHandler(5, this@FeeAndCreditsThreeButtonDialog)
            )
        }
    }
}
