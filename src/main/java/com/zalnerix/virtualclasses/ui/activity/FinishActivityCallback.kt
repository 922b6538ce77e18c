/*
 * Wraps an activity as a no-argument function that finishes it when invoked.
 */
package com.zalnerix.virtualclasses.ui.activity

class FinishActivityCallback(
    val activity: VirtualClassesActivity,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
