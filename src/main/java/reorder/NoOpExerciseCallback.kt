/*
 * Exercise-card callback that does nothing, so taps are ignored.
 */
package reorder

object NoOpExerciseCallback : () -> Unit {
    override fun invoke() {}
}
