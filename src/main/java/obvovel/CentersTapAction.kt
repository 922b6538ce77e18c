/*
 * Wraps a center selection as a no-argument callback that does nothing while showOnly is set.
 */
package obvovel

import com.zalnerix.common.entities.api.CentersData

class CentersTapAction(
    private val showOnly: Boolean,
    private val onSelected: (CentersData) -> Unit,
    private val centers: CentersData
) : () -> Unit {
    override fun invoke() {
        if (!showOnly) onSelected(centers)
    }
}
