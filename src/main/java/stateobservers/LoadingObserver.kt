/*
 * Turns a Boolean flag into showing or dismissing a loading dialog that is hosted in the
 * fragment's child fragment manager.
 */
package stateobservers

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import ni.LoadingDialog
import org.koin.android.ext.android.get
import presentation.AppConfig

/**
 * Kind 27: shows the screen's loading indicator while its request runs and ends it after.
 */
class LoadingObserver(
    private val kind: Int,
    private val fragment: Fragment
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // A new dialog is built on every change. Its color is the theme's primary color from the
        // AppConfig that Koin resolves through the fragment.
        val loading = LoadingDialog(fragment.childFragmentManager, fragment.get<AppConfig>().theme.primaryColor())
        // True shows this dialog and false dismisses it.
        if (value) loading.show() else loading.dismiss()
    }
}
