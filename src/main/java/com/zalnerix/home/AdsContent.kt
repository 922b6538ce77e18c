/*
 * Reads the ads flow as Compose state and shows only its first entry: a blocking ad as a dialog
 * fragment launched once per ad id, any other as a card drawn in composition. Each path ends in
 * adsViewModel.close with that ad's id.
 */
package com.zalnerix.home

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.dialog.BlockingAdFragment
import com.zalnerix.common.entities.api.ads.AdsData
import com.zalnerix.common.ui.activities.WebViewActivity
import obvovel.AdsCard

/**
 * The member's ads over home, one at a time in the server's order: a blocking one through
 * [BlockingAdFragment], any other through [AdsCard], whose call to action opens the section or
 * the web page it reports. Every way out closes the ad for good.
 */
@Composable
fun AdsContent(activity: HomeActivity) {
    val ads by activity.adsViewModel.ads.collectAsState()
    // An empty list draws nothing.
    val ad = ads.firstOrNull() ?: return
    if (ad.blocking) {
        // Keyed by id, so recomposing with the same first ad does not show it again, while a new
        // blocking ad launches anew.
        LaunchedEffect(ad.id) { showBlockingAd(activity, ad) }
    } else {
        // toArgb() gives a signed Int; toLong() extends the sign, and the mask keeps the 32 bits
        // positive: 0xFF000000 is -16777216 as an Int and 4278190080 after the mask.
        AdsCard(true, ad, 0xFFFFFFFF, activity.colorCustom.value.toArgb().toLong() and 0xFFFFFFFF) { id, section, url ->
            activity.adsViewModel.close(id)
            // Close runs first; section and url are each optional, and both act when both are
            // given.
            section?.let { activity.navController.navigate(it.tab.route) }
            url?.let { activity.startActivity(Intent(activity, WebViewActivity::class.java).putExtra("url", it)) }
        }
    }
}

/**
 * Its CTA reports to [BlockingAdFragment.resultListener] before it closes the ad; its accepted
 * rules close it with no report, so the ad is also closed at the server when the member's act
 * removes the fragment. A fragment that the activity's recreation brings back is not removed by
 * the member: it has no ad and goes at once, while this ad, still the first, is shown anew.
 */
private fun showBlockingAd(activity: HomeActivity, ad: AdsData) {
    val fragment = BlockingAdFragment()
    fragment.adsData = ad
    fragment.resultListener = object : BlockingAdFragment.OnAdResultListener {
        override fun onResult(code: Int?, message: String?) = activity.adsViewModel.close(ad.id)
    }
    fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY && fragment.isRemoving) activity.adsViewModel.close(ad.id)
    })
    fragment.show(activity.supportFragmentManager, null)
}
