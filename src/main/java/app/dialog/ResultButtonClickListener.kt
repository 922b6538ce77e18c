/*
 * Default-button click of a result screen, which chooses its callback by kind.
 */
package app.dialog

import android.view.View
import com.zalnerix.common.entities.uimodel.commons.ResultData

/**
 * The default button: kind 0 (two texts) runs listener1, kind 1 (three buttons, button 3) runs
 * listener3. Either then closes the screen.
 */
class ResultButtonClickListener(
    private val resultData: ResultData,
    private val fragment: ResultScreenFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        (if (kind == 0) resultData.listener1 else resultData.listener3)?.invoke()
        fragment.dismiss()
    }
}
