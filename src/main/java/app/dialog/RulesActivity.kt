/*
 * Shows the rules screen with a back button and an accept button, and only accept sets a result.
 * Builder makes the starting Intent, carrying the ad and the blocking flag under the companion's
 * extra keys.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import base.BaseActivity
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.ads.AdsData
import com.zalnerix.common.ui.ToolbarComponent

/**
 * The rules of an ad. Accepting them answers RESULT_OK; leaving any other way answers nothing, so
 * a blocking ad stays until its rules are accepted.
 */
class RulesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rules)
        // Both views are looked up null-safely, so a layout without one of them simply lacks that
        // action.
        findViewById<ToolbarComponent>(R.id.toolbar_component)?.apply {
            setTitle(getString(R.string.txt_ad_rules_title))
            // Back finishes without setResult, so the caller receives RESULT_CANCELED.
            toolbarBinding.ibBack.setOnClickListener { finish() }
        }
        findViewById<android.view.View>(R.id.btn_rules_accept)?.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    class Builder(private val context: Context) {
        private var adData: AdsData? = null
        private var blocking = false

        fun setAdData(adData: AdsData) = apply { this.adData = adData }

        fun setBlocking(blocking: Boolean) = apply { this.blocking = blocking }

        /**
         * An ad that was never set goes in as a null extra, and blocking defaults to false.
         */
        fun create(): Intent = Intent(context, RulesActivity::class.java)
            .putExtra(EXTRA_AD_DATA, adData)
            .putExtra(EXTRA_BLOCKING, blocking)
    }

    companion object {
        const val EXTRA_AD_DATA = "adData"
        const val EXTRA_BLOCKING = "blocking"
    }
}
