package app.dialog

/**
 * The two outcomes of a two-action confirmation; either may be left out.
 */
class ConfirmationListener(
    val onAccept: (() -> Unit)? = null,
    val onCancel: (() -> Unit)? = null
)
