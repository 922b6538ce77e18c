/*
 * Holds the texts, optional listener and required text color for ConfirmationDialogFragment.
 */
package app.dialog

import androidx.annotation.ColorInt

data class DialogConfirmationData(
    val title:String,
    val message: String,
    val cancelText: String? = null,
    val acceptText: String? = null,
    val listener: ConfirmationListener? = null,
    @ColorInt val colorCustom: Int)
