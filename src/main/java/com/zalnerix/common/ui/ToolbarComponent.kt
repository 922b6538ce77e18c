/*
 * Inflates the toolbar layout into itself and exposes its three views through toolbarBinding, so
 * each screen sets its own listeners on the buttons; setTitle only writes the title text.
 */
package com.zalnerix.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.proyecto.fit.tgcustom.R

/**
 * The app's screen toolbar: a back button, a title and an action button.
 */
class ToolbarComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    class ToolbarBinding(
        val ibBack: ImageButton,
        val titleText: TextView,
        val actionButton: ImageButton
    )

    val toolbarBinding: ToolbarBinding

    init {
        // attachToRoot is true, so the layout's views become children of this FrameLayout; the
        // lookups below search those children, so this must come first.
        LayoutInflater.from(context).inflate(R.layout.component_toolbar, this, true)
        // requireViewById throws if an id is absent, so a layout without one of the three views
        // fails as soon as the toolbar is built.
        toolbarBinding = ToolbarBinding(
            ViewCompat.requireViewById<ImageButton>(this, R.id.ib_toolbar_back),
            ViewCompat.requireViewById<TextView>(this, R.id.tv_toolbar_title),
            ViewCompat.requireViewById<ImageButton>(this, R.id.ib_toolbar_action)
        )
    }

    fun setTitle(title: String) {
        toolbarBinding.titleText.text = title
    }
}
