package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.proyecto.fit.tgcustom.R

/** The heading that opens an explanatory screen. */
@Composable
fun infoTitleStyle(): TextStyle = TextStyle(
    color = colorResource(R.color.black),
    fontSize = 20.sp,
    fontWeight = FontWeight.Bold
)

/** The paragraph under an [infoTitleStyle] heading. */
@Composable
fun descriptionStyle(): TextStyle = TextStyle(
    color = colorResource(R.color.dark_gray_tint_icon),
    fontSize = 14.sp
)

/** The same section heading as the shared components'. */
@Composable
fun sectionTitleStyle(): TextStyle = app.ui.theme.sectionTitleStyle()

/** The name of a selectable option. */
@Composable
fun optionTitleStyle(): TextStyle = TextStyle(
    color = colorResource(R.color.black),
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium
)

/** The line that explains a selectable option. */
@Composable
fun optionBodyStyle(): TextStyle = TextStyle(
    color = colorResource(R.color.gray_tint_icon),
    fontSize = 14.sp
)

/** A form's title. */
@Composable
fun titleTextStyle(): TextStyle = TextStyle(
    color = colorResource(R.color.black),
    fontSize = 18.sp,
    fontWeight = FontWeight.Bold
)

/** The instructions under a form's title. */
@Composable
fun descriptionTextStyle(): TextStyle = TextStyle(
    color = colorResource(R.color.gray_tint_icon),
    fontSize = 14.sp
)
