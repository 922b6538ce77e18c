package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.o
import app.ui.binding.QuadTextBaseBinding
import app.ui.colors.color
import com.proyecto.fit.tgcustom.R

class ConfirmationDialog : o() {
    /**
     * Read once in j1; when null, only w1(false, false) runs and nothing is bound.
     */
    var data: DialogObligationData? = null
    var themeColor: Int? = null
    private lateinit var binding: QuadTextBaseBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun V0(savedInstanceState: Bundle?) {
        super.V0(savedInstanceState)
        z1(false)
    }

    override fun W0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QuadTextBaseBinding.inflate(G0()).apply {
            textColor = themeColor ?: s1().color(R.color.corporate_color)
        }
        return binding.root
    }

    override fun j1(view: View) {
        data?.run {
            // secondText is hidden, so firstText is the only view given a click listener.
            binding.setupEventButton()
            binding.setupReservationDialog(title, message, acceptText)
            setButtonClickListener(this)
        } ?: w1(false, false)
    }

    private fun QuadTextBaseBinding.setupEventButton() {
        secondText.visibility = View.GONE
    }

    private fun QuadTextBaseBinding.setupReservationDialog(
        title: String,
        message: String,
        firstButtonText: String?
    ) {
        // title goes to fourthText and message to thirdText, out of the layout's numeric order.
        fourthText.text = title
        thirdText.text = message
        // A null firstButtonText leaves the layout's own text on firstText.
        firstButtonText?.let(firstText::setText)
    }

    private fun setButtonClickListener(data: DialogObligationData) {
        binding.firstText.setOnClickListener(ConfirmationClickListener(1, this, data))
    }
}
