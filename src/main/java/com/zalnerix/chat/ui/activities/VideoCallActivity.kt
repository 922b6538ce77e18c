package com.zalnerix.chat.ui.activities

import android.os.Bundle
import androidx.fragment.app.commit
import base.BaseActivity
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment

/**
 * A video call. Its extras ("roomId", "roomToken", "isOneToOne") are the arguments of the call
 * screen it holds.
 */
class VideoCallActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.commit { replace(android.R.id.content, VideoCallGroupFragment::class.java, intent.extras) }
        }
    }
}
