/*
 * Links each satisfaction answer to its stored id, label and icon. The ids start at 1 and differ
 * from the ordinals, so read the server's value by id, never by position.
 */
package com.zalnerix.common.entities.uimodel.commons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.proyecto.fit.tgcustom.R

/**
 * An answer to "how was it?"; id is what the server stores.
 */
enum class Satisfaction(
    val id: Int,
    @StringRes val resourceString: Int,
    @DrawableRes val resourceImage: Int
) {
    VERY_EASY(1, R.string.txt_satisfaction_very_easy, R.drawable.ic_satisfaction_very_easy),
    FINE(2, R.string.txt_satisfaction_fine, R.drawable.ic_satisfaction_fine),
    VERY_DIFFICULT(3, R.string.txt_satisfaction_very_difficult, R.drawable.ic_satisfaction_very_difficult)
}
