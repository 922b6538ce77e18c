/*
 * Click handler of the right satisfaction card, through the shared reportSatisfaction.
 */
package app.dialog

import android.view.View
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.Satisfaction

/**
 * The right satisfaction card: reports its answer, then closes the screen.
 */
class SatisfactionClickListener(
    private val resultData: ResultData,
    private val satisfaction: Satisfaction,
    private val fragment: ResultScreenFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // reportSatisfaction sends the answer if a listener is set, and dismisses the screen in
        // every case.
        fragment.reportSatisfaction(resultData, satisfaction)
    }
}
