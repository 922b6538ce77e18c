package app.workout.ui

// Default onProClick that does nothing.
object NoOpAction : () -> Unit {
    /**
     * Empty body: a locked row with access and no onProClick does nothing on press.
     */
    override fun invoke() {}
}
