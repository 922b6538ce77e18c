/*
 * Draws a nav item's icon from its drawable resource id, with no content description, for use
 * inside a badged box.
 */
package com.zalnerix.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import navigation.NavItem

@Composable
fun BoxScope.BadgedBoxContent(item: NavItem) {
    Icon(
        painter = painterResource(id = item.icon),
        contentDescription = null
    )
}
