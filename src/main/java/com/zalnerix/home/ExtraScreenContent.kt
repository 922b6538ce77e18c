/*
 * Shows the extra screen for the home activity; it serves as the third tab's content.
 */
package com.zalnerix.home

import androidx.compose.runtime.Composable
import extra.ExtraScreen

@Composable
fun ExtraScreenContent(activity: HomeActivity) {
    ExtraScreen(homeActivity = activity)
}
