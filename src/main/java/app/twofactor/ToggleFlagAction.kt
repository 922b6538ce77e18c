/*
 * A callback object that flips the given Compose boolean state on each call, true to false and
 * back.
 */
package app.twofactor

import androidx.compose.runtime.MutableState

class ToggleFlagAction(
    private val flag: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        flag.value = !flag.value
    }
}
