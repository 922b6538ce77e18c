/*
 * Click handler for a result screen option, which chooses listener1 or listener2 by kind.
 */
package app.dialog

import android.view.View
import com.zalnerix.common.entities.uimodel.commons.ResultData

/**
 * Kind 1 is the top button of a three-button result (button 1, listener1); kind 0 is the
 * add-to-calendar button (button 2, listener2). Either then closes the screen.
 */
class ResultOptionClickListener(
    private val resultData: ResultData,
    private val fragment: ResultScreenFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        (if (kind == 1) resultData.listener1 else resultData.listener2)?.invoke()
        fragment.dismiss()
    }
}
