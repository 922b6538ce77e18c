/*
 * Rebuilds the registerData and centerToken arguments from a navigation Bundle, and throws instead
 * of returning an incomplete object. Each key goes through the same checks in the same order: a
 * missing key, a type that is neither Parcelable nor Serializable, and a stored null each raise an
 * exception. registerData is checked first, so when both keys are bad the error names it.
 */
package signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class SignUpTermsConditionsFragmentArgs(
  val registerData: RegisterData,
  val centerToken: CenterRegisterInfo
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignUpTermsConditionsFragmentArgs {
      // Points the Bundle at this class's loader so the stored Parcelable values can be rebuilt.
      bundle.setClassLoader(SignUpTermsConditionsFragmentArgs::class.java.classLoader)
      val __registerData : RegisterData?
      if (bundle.containsKey("registerData")) {
        if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java) ||
            Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
          // A stored value of some other class fails this cast with ClassCastException.
          __registerData = bundle.get("registerData") as RegisterData?
        } else {
          throw UnsupportedOperationException(RegisterData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"registerData\" is missing and does not have an android:defaultValue")
      }
      // A key that is present but holds null passes the nullable cast above and is rejected here,
      // because the property is non-null.
      if (__registerData == null) {
        throw IllegalArgumentException("Argument \"registerData\" is marked as non-null but was passed a null value.")
      }
      val __centerToken : CenterRegisterInfo?
      if (bundle.containsKey("centerToken")) {
        if (Parcelable::class.java.isAssignableFrom(CenterRegisterInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(CenterRegisterInfo::class.java)) {
          __centerToken = bundle.get("centerToken") as CenterRegisterInfo?
        } else {
          throw UnsupportedOperationException(CenterRegisterInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"centerToken\" is missing and does not have an android:defaultValue")
      }
      if (__centerToken == null) {
        throw IllegalArgumentException("Argument \"centerToken\" is marked as non-null but was passed a null value.")
      }
      return SignUpTermsConditionsFragmentArgs(__registerData, __centerToken)
    }
  }
}
