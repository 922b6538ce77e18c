/*
 * Closes the result screen after the optional second callback has run.
 */
package app.weight

import android.view.View
import app.dialog.ResultScreenFragment
import com.zalnerix.common.entities.uimodel.commons.ResultData

/**
 * Default button of a two-button result (kind 3, button 2, the way out): runs listener2, then
 * closes the screen.
 */
class ResultSecondButtonClickListener(
    private val kind: Int,
    private val resultData: ResultData,
    private val fragment: ResultScreenFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A null listener2 only closes the screen; otherwise it runs before the dismiss.
        resultData.listener2?.invoke()
        fragment.dismiss()
    }
}
