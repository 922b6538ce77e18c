/*
 * Holds the title, message, optional accept label, listener and text color for
 * SingleButtonConfirmationFragment.
 */
package app.dialog

import androidx.annotation.ColorInt

data class DialogConfirmationDataSingleButton(
    val title: String,
    val message: String,
    val acceptText: String?,
    val listener: SimpleConfirmationListener?,
    @ColorInt val customColor: Int
)
