package app.dialog

/**
 * What a one-button confirmation runs on accept, if anything.
 */
class SimpleConfirmationListener(val onAccept: (() -> Unit)? = null)
