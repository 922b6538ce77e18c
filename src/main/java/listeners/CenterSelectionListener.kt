package listeners

import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem

/** Told which centre the member signs up at. */
interface CenterSelectionListener {
    fun onCenterSelected(center: CentersToRegisterItem)
}
