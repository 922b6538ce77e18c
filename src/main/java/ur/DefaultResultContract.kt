/*
 * An activity-result contract that launches the caller's intent as it is and wraps whatever result
 * code and data return in a new ActivityResult.
 */
package ur

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/** Starts the given intent and hands back its result. */
class DefaultResultContract : ActivityResultContract<Intent, ActivityResult?>() {
    override fun createIntent(context: Context, input: Intent) = input
    override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
}
