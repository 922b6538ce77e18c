/*
 * Callback contract for choosing a centre: one call reports the chosen centre, and the other
 * supplies the list to choose from.
 */
package listeners

import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem

/** Told which centre the member signs up at, or offered the centres to choose from. */
interface CenterSelectionListener {
    fun onCenterSelected(center: CentersToRegisterItem)

    fun offer(centers: List<CentersToRegisterItem>)
}
