/*
 * Boolean callback that raises one of two shared MutableState flags: true sets firstState, false
 * sets secondState, and neither flag is ever cleared here.
 */
package app.samples

import androidx.compose.runtime.MutableState

internal class SelectionStateSetter(
    val firstState: MutableState<Boolean>,
    val secondState: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    public override fun invoke(value: Boolean) {
        if (value) {
            firstState.value = true
        } else {
            secondState.value = true
        }
        return
    }
}
