package fb

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.proyecto.fit.tgcustom.R

/** The name half of a label/value pair, e.g. in LabeledField. */
@Composable
fun labelTextStyle(): TextStyle = TextStyle(
    color = colorResource(R.color.gray_tint_icon),
    fontSize = 14.sp
)

/** The value half of a label/value pair: darker and heavier than the label it follows. */
@Composable
fun valueTextStyle(): TextStyle = TextStyle(
    color = colorResource(R.color.dark_gray_tint_icon),
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium
)

/** Toolbar titles. */
@Composable
fun titleTextStyle(): TextStyle = TextStyle(
    color = colorResource(R.color.black),
    fontSize = 18.sp
)
