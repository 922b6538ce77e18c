/*
 * Puts content inside ThemeWrapper, in a Box that fills the screen.
 */
package com.zalnerix.commonfunctions.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A full-screen activity's content in the app theme, on a white background.
 */
@Composable
fun ActivityContentWrapper(content: @Composable () -> Unit) {
    ThemeWrapper {
        // background comes after fillMaxSize in the chain, so the white covers the whole screen
        // and not just the content's size.
        Box(modifier = Modifier.fillMaxSize().background(Color.White)) { content() }
    }
}
