/*
 * Callback that does nothing, passed where a click must be ignored.
 */
package reorder

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
