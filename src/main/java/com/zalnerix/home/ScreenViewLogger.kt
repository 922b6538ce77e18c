package com.zalnerix.home

import androidx.compose.runtime.Composable
import com.google.firebase.analytics.FirebaseAnalytics
import dashboard.HomeScreen

@Composable
fun ScreenViewLogger(activity: HomeActivity) {
    // Runs on every composition, so the event can repeat per visit.
    FirebaseAnalytics.getInstance(activity).logEvent("View_HomeScreen", null)

    HomeScreen()
}
