/*
 * Texts and optional callbacks that ConfirmationDialog reads in onViewCreated.
 */
package app.dialog

data class DialogObligationData(
    val title: String,
    val message: String,
    val cancelText: String? = null,
    val acceptText: String?,
    val listener: DialogCallbacks? = null,
)
