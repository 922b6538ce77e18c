/*
 * A compound view for one participant. It inflates its layout once, and bind() fills the name text
 * and sets the click handler from a VideoCallConfig.
 */
package com.zalnerix.chat.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.clicks.ClickHandler
import com.proyecto.fit.tgcustom.R

/**
 * An entry of a video call: one of the people in it.
 */
class VideoCallComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.layout_video_participant, this)
    }

    /** Shows the entry's item and hands a tap on the entry to the config. */
    fun bind(config: VideoCallConfig<*>) {
        // The shown text is the item's toString(), so any item type can be displayed.
        findViewById<TextView>(R.id.tv_participant)!!.text = config.item.toString()
        // setOnClickListener replaces any earlier listener, so a reused entry responds only to its
        // latest config.
        setOnClickListener(ClickHandler(2, config))
    }

    /**
     * What an entry stands for and what a tap on it does; the tap gets the item back, so one
     * handler can serve a whole list.
     */
    class VideoCallConfig<T>(@JvmField val item: T, @JvmField val onClick: (T) -> Unit)
}
