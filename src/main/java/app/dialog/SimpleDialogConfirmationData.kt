/*
 * Holds the message, cancelability, accept label and optional listener for
 * SimpleConfirmationFragment.
 */
package app.dialog

data class SimpleDialogConfirmationData(
    val message: String,
    val isCancelable: Boolean,
    val acceptText: String?,
    val listener: SimpleConfirmationListener?
){
    /**
     * Shorthand for a cancelable dialog with no listener.
     */
    constructor(message: String, acceptText: String?):this(
        message,
        true,
        acceptText,
        null
    )
}
