/*
 * Function object that clears the recover view model's pending clear event when invoked.
 */
package com.zalnerix.login.fragment

class RecoverDataClearAction(private val fragment: RecoverDataAccessFragment) : () -> Unit {
    override fun invoke() {
        fragment.recoverViewModel.clearEvent.clear()
    }
}
