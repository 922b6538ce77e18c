package app.base

/** A failed request, as a screen shows it to the member. */
data class Error(val message: String)
