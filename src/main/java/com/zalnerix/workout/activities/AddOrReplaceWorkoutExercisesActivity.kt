/*
 * Hosts the add-or-replace workout exercises Compose screen inside ThemeWrapper, passing this
 * activity so the content can reach it.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import com.zalnerix.commonfunctions.composable.ThemeWrapper
import base.BaseActivity

class AddOrReplaceWorkoutExercisesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ThemeWrapper {
                AddOrReplaceWorkoutExercisesContent(this@AddOrReplaceWorkoutExercisesActivity)
            }
        }
    }
}
