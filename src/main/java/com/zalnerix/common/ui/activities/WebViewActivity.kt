/*
 * Loads one URL from the intent into the layout's WebView and hands the close button's taps to
 * ClickHandler with code 7.
 */
package com.zalnerix.common.ui.activities

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import app.ui.clicks.ClickHandler
import base.BaseActivity
import com.proyecto.fit.tgcustom.R

/**
 * Shows a web page inside the app: the one its intent names (extra "url"). The close button
 * finishes it.
 */
class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        // Without the "url" extra, orEmpty() makes this load an empty string.
        findViewById<WebView>(R.id.web_view)!!.loadUrl(intent.getStringExtra("url").orEmpty())
        findViewById<View>(R.id.btn_close)!!.setOnClickListener(ClickHandler(7, this))
    }
}
