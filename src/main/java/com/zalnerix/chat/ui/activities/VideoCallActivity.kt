/*
 * An activity whose only content is a VideoCallGroupFragment, given this intent's extras as its
 * arguments.
 */
package com.zalnerix.chat.ui.activities

import android.os.Bundle
import androidx.fragment.app.commit
import base.BaseActivity
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment

/**
 * A video call. Its extras ("roomId", "roomToken") are the arguments of the call screen it holds,
 * the same for a one-to-one call ("isOneToOne") as for a group.
 */
class VideoCallActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and replacing again would build a second call screen.
        if (savedInstanceState == null) {
            supportFragmentManager.commit { replace(android.R.id.content, VideoCallGroupFragment::class.java, intent.extras) }
        }
    }
}
