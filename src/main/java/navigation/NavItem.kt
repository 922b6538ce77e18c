/*
 * Describes one tab entry: its tab, an optional label and a drawable icon.
 */
package navigation

import androidx.annotation.DrawableRes

data class NavItem(
    val tab: HomeTab,
    val label: String?,
    @DrawableRes val icon: Int
)
