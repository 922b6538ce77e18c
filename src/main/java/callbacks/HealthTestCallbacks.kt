/*
 * Contracts through which the health test screens report toolbar taps and, for strength, the
 * chosen test type to whatever implements them.
 */
package callbacks

/** The VO2, blood pressure and tracing screens' toolbar: settings and back. */
interface TracingCallbacks {
    fun onSettingsClick()
    fun onBackClick()
}

/** The PAR-Q and Rockport screens' toolbar: settings and back. */
interface FragmentCallbacks {
    fun onSettingsPressed()
    fun onBackPressed()
}

/** The strength screen: its toolbar, and the choice of a [T] of test. */
interface StrengthTestCallbacks<T> {
    fun navigateToSettings()
    fun finishActivity()
    fun onTypeSelected(type: T)
}
