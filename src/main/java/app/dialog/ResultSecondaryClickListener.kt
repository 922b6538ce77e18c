/*
 * Click handler for a result screen's second button, which chooses its callback by kind.
 */
package app.dialog

import android.view.View
import com.zalnerix.common.entities.uimodel.commons.ResultData

/**
 * Kind 1 is the middle button of a three-button result (button 2, listener2); kind 0 is the
 * default button of the add-to-calendar result (button 1, listener1). Either then closes the screen.
 */
class ResultSecondaryClickListener(
    private val resultData: ResultData,
    private val fragment: ResultScreenFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        (if (kind == 1) resultData.listener2 else resultData.listener1)?.invoke()
        fragment.dismiss()
    }
}
