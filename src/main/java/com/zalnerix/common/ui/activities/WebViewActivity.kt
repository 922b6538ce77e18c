package com.zalnerix.common.ui.activities

import base.BaseActivity

/**
 * Shows a web page inside the app.
 */
class WebViewActivity : BaseActivity()
