/*
 * Hosts the virtual classes Compose screen: once the base onCreate has run, the content is set
 * inside ThemeWrapper and handed this activity so the screen can close it.
 */
package com.zalnerix.virtualclasses.ui.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import com.zalnerix.commonfunctions.composable.ThemeWrapper
import base.BaseActivity

class VirtualClassesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ThemeWrapper {
                VirtualClassesContent(this@VirtualClassesActivity)
            }
        }
    }
}
