/*
 * Hosts the wallet Compose screen inside ThemeWrapper, and holds the Koin-provided view model that
 * WalletContent reads the user session from.
 */
package com.zalnerix.wallet.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import com.zalnerix.commonfunctions.composable.ThemeWrapper
import base.BaseActivity
import org.koin.android.ext.android.inject
import un.AppearanceViewModel

class WalletComposeActivity : BaseActivity() {

    /**
     * Koin resolves this lazily on first access, which happens during composition rather than at
     * construction.
     */
    val walletViewModel by inject<AppearanceViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ThemeWrapper {
                WalletContent(this)
            }
        }
    }
}
