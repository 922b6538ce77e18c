/*
 * A Compose screen showing only a toolbar inside ThemeWrapper, titled with R.string.txt_qr and
 * drawn in white; the ::finish reference passed to ToolbarModel ends the activity when the toolbar
 * calls it.
 */
package com.zalnerix.qr.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import base.BaseActivity
import com.proyecto.fit.tgcustom.R
import com.zalnerix.commonfunctions.composable.ThemeWrapper
import components.Toolbar
import components.ToolbarModel

/** The member's QR screen, opened from the chat tab. */
class QrActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first so that BaseActivity's and the framework's setup finishes
        // before setContent.
        super.onCreate(savedInstanceState)
        setContent {
            ThemeWrapper { Toolbar(ToolbarModel(stringResource(R.string.txt_qr), true, ::finish, Color.White)) }
        }
    }
}
