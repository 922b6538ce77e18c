/*
 * Click handler of a satisfaction card on the result screen; it shares reportSatisfaction with the
 * other cards.
 */
package app.dialog

import android.view.View
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.Satisfaction

/**
 * The middle satisfaction card (kind 0): reports its answer, then closes the screen.
 */
class SatisfactionCardClickListener(
    private val resultData: ResultData,
    private val satisfaction: Satisfaction,
    private val fragment: ResultScreenFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The report also dismisses the screen, so nothing else follows.
        fragment.reportSatisfaction(resultData, satisfaction)
    }
}
