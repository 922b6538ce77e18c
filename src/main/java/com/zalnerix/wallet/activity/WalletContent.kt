/*
 * Builds the wallet screen from a remembered nav controller, the composition's current context and
 * the session's tutorial flag.
 */
package com.zalnerix.wallet.activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import jr.WalletScreen

@Composable
fun WalletContent(activity: WalletComposeActivity) {
    WalletScreen(
        rememberNavController(),
        context = LocalContext.current,
        isTutorialDone = activity.walletViewModel.getUserSession().isTutorialDone()
    )
}
