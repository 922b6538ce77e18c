/*
 * Receives the centre the user picks, stores it on the SignUpRegisterFragment, shows its name and
 * re-checks the submit button; offer makes the centres field open a pick list.
 */
package signup

import android.app.AlertDialog
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import listeners.CenterSelectionListener

class CentersCallback(private val fragment: SignUpRegisterFragment) : CenterSelectionListener {
    override fun onCenterSelected(center: CentersToRegisterItem) {
        // Set before updateSubmitButton runs, because that check needs a non-null selectedCenter.
        fragment.selectedCenter = center
        with(fragment) {
            binding.centers.setText(center.name)
            binding.centers.clearFocus()
            SignUpRegisterFragment.updateSubmitButton(this)
        }
    }

    /** A tap on the centres field lists [centers]; the one chosen is selected. */
    override fun offer(centers: List<CentersToRegisterItem>) {
        fragment.binding.centers.setOnClickListener { view ->
            AlertDialog.Builder(view.context)
                .setItems(centers.map { it.name }.toTypedArray()) { _, which -> onCenterSelected(centers[which]) }
                .show()
        }
    }
}
