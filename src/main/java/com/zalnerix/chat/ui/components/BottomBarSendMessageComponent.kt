/*
 * A compound view that inflates the send bar layout into itself, exposes the message field, and
 * hands the send button's clicks to a ClickHandler built with this bar.
 */
package com.zalnerix.chat.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import app.ui.clicks.ClickHandler
import com.proyecto.fit.tgcustom.R

/**
 * The bar under a conversation with the message field and the send button.
 */
class BottomBarSendMessageComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Told when the member sends; without one, the send button only prepares the send. */
    @JvmField
    var listener: Listener? = null

    /** The message being written. */
    val message: EditText

    init {
        // inflate attaches the layout to this view, so the findViewById calls below find its
        // children.
        inflate(context, R.layout.bottom_bar_send_message_conversation, this)
        message = findViewById<EditText>(R.id.et_message)!!
        findViewById<View>(R.id.btn_send)!!.setOnClickListener(ClickHandler(1, this))
    }

    /**
     * Closes the keyboard before the message goes, so that the conversation, not the keyboard,
     * fills the screen when the sent message appears in it.
     */
    fun prepareSend() {
        // With nothing focused, the bar itself is used, so there is still a window token to hide
        // the keyboard from.
        val focused = findFocus() ?: this
        focused.clearFocus()
        val inputMethodManager = context.getSystemService(InputMethodManager::class.java)
        // getSystemService may return null; in that case the keyboard is left as it is.
        inputMethodManager?.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    fun interface Listener {
        fun onSendMessage()
    }
}
