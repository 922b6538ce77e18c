/*
 * Singleton no-op function object, usable wherever a () -> Unit callback is needed.
 */
package app.ui

object UnitLambda : () -> Unit {
    override fun invoke() {
    }
}
