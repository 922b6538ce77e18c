/*
 * Gives screens a pair of colours, the centre's custom colour parsed once at construction and the
 * colour drawn on it, plus the member's session manager. colorConfig.customColor must be a string
 * Color.parseColor accepts, such as #RRGGBB, or construction throws.
 */
package un

import android.graphics.Color
import androidx.lifecycle.ViewModel
import presentation.ColorConfig
import session.SessionManager

/**
 * The centre's look, for screens and dialogs that colour themselves to match the screen that
 * opened them.
 */
class AppearanceViewModel(
    colorConfig: ColorConfig,
    onPrimaryColor: Int,
    private val userSession: SessionManager
) : ViewModel() {

    /**
     * Read once, when the view model is made: a colour change broadcast while a screen is open
     * applies from the next screen on.
     */
    @JvmField
    val appearance = Appearance(Color.parseColor(colorConfig.customColor), onPrimaryColor)

    /**
     * [primaryColor] is the centre's custom colour; [secondaryColor] is drawn on top of it, e.g.
     * a button's text.
     */
    data class Appearance(val primaryColor: Int, val secondaryColor: Int) {
        // Both style methods return the stored colour ints unchanged.
        fun primaryStyle(): Int = primaryColor

        fun secondaryStyle(): Int = secondaryColor
    }

    /** The signed-in member's session, e.g. whether they have been through the wallet's tutorial. */
    fun getUserSession(): SessionManager = userSession
}
