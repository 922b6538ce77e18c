/*
 * Reads the same two arguments, registerData and centerToken, out of a navigation Bundle for the
 * birthday step. For each key, a missing entry, a type that is neither Parcelable nor
 * Serializable, and a stored null each throw. registerData is checked before centerToken, so the
 * first failure reported is always for registerData when both are wrong.
 */
package signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class StepsDateBirthdayFragmentArgs(
  val registerData: RegisterData,
  val centerToken: CenterRegisterInfo
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StepsDateBirthdayFragmentArgs {
      // Uses this class's loader so Parcelable values in the Bundle can be rebuilt.
      bundle.setClassLoader(StepsDateBirthdayFragmentArgs::class.java.classLoader)
      val __registerData : RegisterData?
      if (bundle.containsKey("registerData")) {
        if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java) ||
            Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
          // A value of the wrong class fails this cast with ClassCastException.
          __registerData = bundle.get("registerData") as RegisterData?
        } else {
          throw UnsupportedOperationException(RegisterData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"registerData\" is missing and does not have an android:defaultValue")
      }
      // A present key that holds null gets past the nullable cast and is rejected here, because
      // the property does not allow null.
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
      return StepsDateBirthdayFragmentArgs(__registerData, __centerToken)
    }
  }
}
