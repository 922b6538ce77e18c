package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.proyecto.fit.tgcustom.R

/** The line under a [titleTextStyle] title, e.g. what a card is about. */
@Composable
fun subtitleTextStyle(): TextStyle = TextStyle(
    color = colorResource(R.color.gray_tint_icon),
    fontSize = 14.sp
)

/** Plain small text, e.g. a label under a map marker. */
@Composable
fun baseTextStyle(): TextStyle = TextStyle(
    color = colorResource(R.color.black),
    fontSize = 12.sp
)
