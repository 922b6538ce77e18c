package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.o
import app.ui.binding.FeeAndCreditsThreeButtonBinding
import app.ui.clicks.ClickHandler
import app.ui.colors.color
import app.ui.weight.WeightItemClickListener
import app.ui.weight.WeightItemSelectListener
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.uimodel.timetablebooking.FeeAndCreditsDialogData

class FeeAndCreditsThreeButtonDialog : o() {
    var data: FeeAndCreditsDialogData? = null
    var themeColor: Int? = null
    private lateinit var binding: FeeAndCreditsThreeButtonBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun V0(savedInstanceState: Bundle?) {
        super.V0(savedInstanceState)
        z1(false)
    }

    override fun W0(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FeeAndCreditsThreeButtonBinding.inflate(G0()).apply {
            textColor = themeColor ?: s1().color(R.color.corporate_color)
        }
        return binding.root
    }

    /**
     * Read once in j1; when null, w1(false, false) runs and no content or buttons are set.
     */
    override fun j1(view: View) {
        data?.run {
            setupDialogContent()
            setupButtons()
        } ?: w1(false, false)
    }

    private fun FeeAndCreditsDialogData.setupDialogContent() {
        with(binding) {
            titleText.text = title
            messageText.text = message
            // A null actionCredits or actionFee leaves the layout's own button text.
            actionCredits?.let { creditsButton.text = it }
            actionFee?.let { feeButton.text = it }
        }
    }

    /**
     * Inside with(binding), this@setupButtons is the dialog data, so both action listeners get it
     * along with the dialog.
     */
    private fun FeeAndCreditsDialogData.setupButtons() {
        with(binding) {
            creditsButton.setOnClickListener(
                WeightItemClickListener(2, this@FeeAndCreditsThreeButtonDialog, this@setupButtons)
            )
            feeButton.setOnClickListener(
                WeightItemSelectListener(2, this@FeeAndCreditsThreeButtonDialog, this@setupButtons)
            )
            cancelButton.setOnClickListener(
                ClickHandler(5, this@FeeAndCreditsThreeButtonDialog)
            )
        }
    }
}
