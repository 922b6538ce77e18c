package bloodpressure

import androidx.navigation.NavArgs

/** The screen takes no arguments. */
class BloodPressureTestFragmentArgs : NavArgs
