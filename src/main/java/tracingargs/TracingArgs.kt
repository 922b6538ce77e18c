package tracingargs

import androidx.navigation.NavArgs

/** The screen takes no arguments. */
class TracingArgs : NavArgs
