package com.zalnerix.commonfunctions.composable

import androidx.compose.runtime.Composable

/**
 * A fragment's composed content, in the app theme.
 */
@Composable
fun ComposableContainer(content: @Composable () -> Unit) = ThemeWrapper(content)
