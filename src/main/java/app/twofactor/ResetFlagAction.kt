/*
 * A reusable callback object that sets the given Compose boolean state to false whenever invoked.
 */
package app.twofactor

import androidx.compose.runtime.MutableState

class ResetFlagAction(
    private val flag: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        flag.value = false
    }
}
