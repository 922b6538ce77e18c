/*
 * Shared step of the satisfaction card listeners on the result screen.
 */
package app.dialog

import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.Satisfaction

/**
 * What every satisfaction card does when tapped: report its answer, then close the result screen.
 */
internal fun ResultScreenFragment.reportSatisfaction(resultData: ResultData, satisfaction: Satisfaction) {
    // With no satisfactionListener nothing is reported, but the screen still closes.
    resultData.satisfactionListener?.onSatisfactionSelected(satisfaction)
    dismiss()
}
