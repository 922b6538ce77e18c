/*
 * Hosts the clone series Compose screen inside ThemeWrapper, passing this activity so the content
 * can reach it.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import com.zalnerix.commonfunctions.composable.ThemeWrapper
import base.BaseActivity

class CloneSeriesActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ThemeWrapper {
                CloneSeriesContent(this)
            }
        }
    }
}
