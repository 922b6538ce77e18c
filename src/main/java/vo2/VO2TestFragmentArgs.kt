package vo2

import androidx.navigation.NavArgs

/** The screen takes no arguments. */
class VO2TestFragmentArgs : NavArgs
