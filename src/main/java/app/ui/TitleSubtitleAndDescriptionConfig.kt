/*
 * Holds nullable title, subtitle and descripton strings, with title defaulting to empty.
 */
package app.ui

data class TitleSubtitleAndDescriptionConfig(
    val title: String? = "",
    val subtitle: String? = null,
    val descripton: String? = null
)
