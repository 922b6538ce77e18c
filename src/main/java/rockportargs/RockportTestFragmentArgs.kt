package rockportargs

import androidx.navigation.NavArgs

/** The screen takes no arguments. */
class RockportTestFragmentArgs : NavArgs
