/*
 * Gives the login screens the centre's colours both as Android ints and as Compose colours. The
 * primary colour is parsed from ColorConfig's stored string, and its on-colour is passed in
 * unchanged.
 */
package presentation

import android.graphics.Color

/**
 * The app's settings as the login screens read them: the centre's theme.
 */
class AppConfig(colorConfig: ColorConfig, onPrimaryColor: Int) {

    val theme = Theme(colorConfig, onPrimaryColor)

    class Theme(private val colorConfig: ColorConfig, private val onPrimaryColor: Int) {

        /** The centre's colour as ARGB, read anew on each call, as ColorConfig is. */
        fun primaryColor(): Int = Color.parseColor(colorConfig.customColor)

        /** Drawn on top of [primaryColor], e.g. a button's text. */
        fun secondaryColor(): Int = onPrimaryColor

        // Color(Int) reads the int as ARGB, so both Compose colours match their int forms.
        // Color.parseColor throws IllegalArgumentException for a string it cannot read.
        fun primaryComposeColor() = androidx.compose.ui.graphics.Color(primaryColor())

        fun secondaryComposeColor() = androidx.compose.ui.graphics.Color(secondaryColor())
    }
}
