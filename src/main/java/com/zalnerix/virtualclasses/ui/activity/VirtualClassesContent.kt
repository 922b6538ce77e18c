/*
 * Builds the virtual classes screen with a remembered nav controller, and makes its back action
 * finish the hosting activity.
 */
package com.zalnerix.virtualclasses.ui.activity

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import er.VirtualClassesScreen

@Composable
fun VirtualClassesContent(activity: VirtualClassesActivity) {
    VirtualClassesScreen(
        rememberNavController(),
        onBack = FinishActivityCallback(activity),
    )
}
