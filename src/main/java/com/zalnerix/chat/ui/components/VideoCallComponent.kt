package com.zalnerix.chat.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A video-call entry in the chat.
 */
class VideoCallComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The call an entry stands for and what a tap on it does; the tap gets the item back, so one
     * handler can serve a whole list.
     */
    class VideoCallConfig<T>(@JvmField val item: T, @JvmField val onClick: (T) -> Unit)
}
