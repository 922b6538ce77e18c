package com.zalnerix.common.entities.uimodel.timetablebooking

/**
 * A booking that needs a fee or credits. errorCode 7033 makes the two-button dialog offer the
 * credits action; each action runs when its button is tapped.
 */
data class FeeAndCreditsDialogData(
    val title: String,
    val message: String,
    val errorCode: Int,
    val actionCredits: String? = null,
    val actionFee: String? = null,
    val onCredits: (() -> Unit)? = null,
    val onFee: (() -> Unit)? = null
)
