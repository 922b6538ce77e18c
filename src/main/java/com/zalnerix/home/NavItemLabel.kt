/*
 * Renders a nav item's label as a single small line, ellipsized when it overflows.
 */
package com.zalnerix.home

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.proyecto.fit.tgcustom.R
import navigation.NavItem

@Composable
fun NavItemLabel(item: NavItem) {

    // The marketplace route uses the localized string resource; other tabs use the item's label,
    // or empty text when it is null.
    val label = when (item.tab.route) {
        "tabMarketplace" -> stringResource(R.string.txt_marketplace_label)
        else -> item.label ?: ""
    }

    Text(
        text = label,
        fontSize = 11.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
