package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.proyecto.fit.tgcustom.R

/**
 * What [TopAppBar] and [TopBar] show and do. Each bar reads only its own fields, so every field has
 * a default and a caller fills in those of the bar it uses.
 */
data class TopBarConfig(
    /** Bar background; null falls back to R.color.gray. */
    val backgroundColor: Color? = null,
    val onBackClick: () -> Unit = {},
    // TopAppBar
    val isBackVisible: Boolean = true,
    val title: String? = null,
    val onActionClick: () -> Unit = {},
    val actionIconTint: Color = Color.Black,
    // TopBar
    val label: String? = null,
    val onClick: () -> Unit = {},
    val enabled: Boolean = true,
    @DrawableRes val icon: Int = R.drawable.ic_basal_metabolism,
    val contentDescription: String? = null,
    val onQrClick: () -> Unit = {},
    /** Whether the QR button can be tapped and is drawn; it keeps its space either way. */
    val showButton: Boolean = false,
)
