/*
 * Series-row callback that does nothing, so taps are ignored.
 */
package reorder

object NoOpSeriesCallback : () -> Unit {
    override fun invoke() {}
}
