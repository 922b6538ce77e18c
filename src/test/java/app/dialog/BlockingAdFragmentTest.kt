/*
 * Shows the blocking ad dialog in a started activity, using an ad that carries a call-to-action
 * text. It checks that the user cannot cancel the dialog, that the view event is logged, and that
 * the image and button are filled. When the button is tapped, the dialog reports a result code and
 * closes.
 */
package app.dialog

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.ads.AdsData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlockingAdFragmentTest {
    private val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val results = mutableListOf<Int?>()

    /**
     * Data and listener are set before show, and idling the main looper commits the transaction so
     * the view exists when the test reads it.
     */
    private fun show() = BlockingAdFragment().apply {
        adsData = AdsData(ctaText = "Book now")
        resultListener = object : BlockingAdFragment.OnAdResultListener {
            override fun onResult(code: Int?, message: String?) { results += code }
        }
        show(screen.supportFragmentManager, "ad")
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun adShowsItsCallToActionWhichReportsAndCloses() {
        val ad = show()
        assertFalse(ad.isCancelable)
        assertTrue(FirebaseAnalytics.getInstance(screen).loggedEvents.contains("View_Ad_Bloqueante"))
        assertNotNull(ad.requireView().findViewById<ImageView>(R.id.iv_commercial)!!.drawable)
        val cta = ad.requireView().findViewById<Button>(R.id.btn_commercial)!!
        assertEquals(View.VISIBLE, cta.visibility)
        assertEquals("Book now", cta.text.toString())
        cta.performClick(); shadowOf(Looper.getMainLooper()).idle()
        // The button reports DEFAULT_STATE exactly once and then removes the dialog.
        assertEquals(listOf<Int?>(BlockingAdFragment.DEFAULT_STATE), results)
        assertFalse(ad.isAdded)
    }
}
