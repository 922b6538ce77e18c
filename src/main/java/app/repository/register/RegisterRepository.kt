package app.repository.register

import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem

/**
 * The centres that take new members, kept in memory.
 */
class RegisterRepository(private val centers: List<CentersToRegisterItem>) {

    suspend fun getCentersToRegister(): List<CentersToRegisterItem> = centers

    /** Null when the centre no longer takes new members. */
    suspend fun getCenterRegisterInfo(center: CentersToRegisterItem): CenterRegisterInfo? =
        centers.find { it.id == center.id }?.let { CenterRegisterInfo(it.id, it.token) }
}
