package com.zalnerix.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.firebase.analytics.FirebaseAnalytics
import dashboard.HomeScreen

@Composable
fun ScreenViewLogger(activity: HomeActivity) {
    // Runs once each time the home tab enters the composition, not on every recomposition.
    LaunchedEffect(Unit) { FirebaseAnalytics.getInstance(activity).logEvent("View_HomeScreen", null) }

    HomeScreen()
}
