package presentation

import android.graphics.Color

/**
 * What the screens before sign-in know of the app: the centre's colours.
 */
class AppSession(private val colorConfig: ColorConfig, private val onPrimaryColor: Int) {

    /** Read anew on each access, as ColorConfig is. */
    val colors: Colors
        get() = Colors(Color.parseColor(colorConfig.customColor), onPrimaryColor)

    /** [secondaryColor] is drawn on top of [mainColor], e.g. a button's text. */
    data class Colors(val mainColor: Int, val secondaryColor: Int)
}
