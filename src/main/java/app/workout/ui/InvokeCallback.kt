/*
 * Wraps a no-argument lambda in a function object that forwards each call.
 */
package app.workout.ui

class InvokeCallback(
    val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
