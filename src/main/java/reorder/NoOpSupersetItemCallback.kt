/*
 * Superset-item callback that does nothing, so selection is ignored.
 */
package reorder

object NoOpSupersetItemCallback : () -> Unit {
    override fun invoke() {}
}
