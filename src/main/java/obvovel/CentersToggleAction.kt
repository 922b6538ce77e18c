/*
 * Works as a Boolean callback that ignores the checked state, so any toggle selects the center
 * unless showOnly is set.
 */
package obvovel

import com.zalnerix.common.entities.api.CentersData

class CentersToggleAction(
    private val showOnly: Boolean,
    private val onSelected: (CentersData) -> Unit,
    private val centers: CentersData
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        if (!showOnly) onSelected(centers)
    }
}
