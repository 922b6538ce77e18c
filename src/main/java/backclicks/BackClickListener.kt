/*
 * Maps a toolbar back tap to the action chosen by kind.
 */
package backclicks

import android.view.View
import androidx.fragment.app.Fragment

/**
 * A toolbar's back button. [kind] chooses what going back means for [target].
 */
class BackClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any kind but 9 does nothing; for 9, target must be a Fragment attached to an activity,
        // or the cast or requireActivity throws.
        when (kind) {
            // A screen of its own: back leaves it as the system back button would, so a callback
            // that the screen registered still runs.
            9 -> (target as Fragment).requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
