/*
 * A Material TopAppBar described by ToolbarModel: the title in the app's title style, a tinted
 * back arrow only when asked for, and the given background colour.
 */
package components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.proyecto.fit.tgcustom.R
import fb.titleTextStyle

/**
 * What the bar needs. onClickBack can only run when showBackIcon is true, since otherwise no arrow
 * is composed.
 */
data class ToolbarModel(
    val title: String,
    val showBackIcon: Boolean,
    val onClickBack: () -> Unit,
    val colorBackground: Color
)

/** A screen's top bar: its title and, when asked, the back arrow. */
@Composable
fun Toolbar(toolbarText: ToolbarModel) {
    TopAppBar(
        title = { Text(text = toolbarText.title, style = titleTextStyle()) },
        navigationIcon = if (!toolbarText.showBackIcon) null else {
            {
                IconButton(onClick = toolbarText.onClickBack) {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_left_back),
                        contentDescription = stringResource(R.string.txt_back),
                        tint = colorResource(R.color.gray_tint_icon)
                    )
                }
            }
        },
        backgroundColor = toolbarText.colorBackground
    )
}
