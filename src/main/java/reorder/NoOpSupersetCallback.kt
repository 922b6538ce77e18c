/*
 * Superset-card callback that does nothing, so taps are ignored.
 */
package reorder

object NoOpSupersetCallback : () -> Unit {
    override fun invoke() {}
}
