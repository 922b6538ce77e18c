/*
 * Describes one navigation action that carries a RegisterData and a CenterRegisterInfo to its
 * destination. The arguments getter builds a new Bundle on each read and stores both values under
 * the keys "registerData" and "centerToken", the same keys the fromBundle methods of the Args
 * classes read back.
 */
package signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class ActionToStepsSignUp(
    val registerData: RegisterData,
    val centerToken: CenterRegisterInfo
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_steps_sign_up

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The test checks the declared class, not the instance, so the branch depends only on
            // the type; when a type is both Parcelable and Serializable, Parcelable is used.
            if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java)) {
                result.putParcelable("registerData", this.registerData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
                result.putSerializable("registerData", this.registerData as Serializable)
            } else {
                // Reached only when the type is neither Parcelable nor Serializable; the getter
                // then throws instead of returning a Bundle with a value missing.
                throw UnsupportedOperationException(
                    RegisterData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (Parcelable::class.java.isAssignableFrom(CenterRegisterInfo::class.java)) {
                result.putParcelable("centerToken", this.centerToken as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CenterRegisterInfo::class.java)) {
                result.putSerializable("centerToken", this.centerToken as Serializable)
            } else {
                throw UnsupportedOperationException(
                    CenterRegisterInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
