/*
 * Click handler for a result screen that picks a callback by kind before dismissing.
 */
package app.dialog

import android.view.View
import com.zalnerix.common.entities.uimodel.commons.ResultData

/**
 * Kind 0 is the toolbar back button, which runs closeAction; kind 1 is the action button of a
 * two-button result, which runs listener1. Either then closes the screen.
 */
class ResultClickListener(
    private val resultData: ResultData,
    private val fragment: ResultScreenFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        (if (kind == 0) resultData.closeAction else resultData.listener1)?.invoke()
        fragment.dismiss()
    }
}
