package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.proyecto.fit.tgcustom.R

/** The line under a [titleTextStyle] title: the same grey as a form's instructions. */
@Composable
fun subtitleTextStyle(): TextStyle = descriptionTextStyle()

/** Plain small text, e.g. a label under a map marker. */
@Composable
fun baseTextStyle(): TextStyle = TextStyle(color = colorResource(R.color.black), fontSize = 12.sp)
