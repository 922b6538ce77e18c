package strengthargs

import androidx.navigation.NavArgs

/** The screen takes no arguments. */
class StrengthTestArgs : NavArgs
