package com.zalnerix.login.fragment

class ConfigAccess2faClearAction(private val fragment: ConfigVerifyAccess2faFragment) : () -> Unit {
    override fun invoke() {
        // Clears the view model's pending event so it is not handled again.
        fragment.viewModel.clearEvent.clear()
    }
}
