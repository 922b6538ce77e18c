package parqargs

import androidx.navigation.NavArgs

/** The screen takes no arguments. */
class ParQFragmentArgs : NavArgs
