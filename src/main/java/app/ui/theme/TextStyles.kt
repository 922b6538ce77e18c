/*
 * Compose text styles that read colour resources, so they can only be called during composition.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.proyecto.fit.tgcustom.R

/**
 * Used for section headings: 16sp, bold, in the dark grey icon tint.
 */
@Composable
fun sectionTitleStyle(): TextStyle = TextStyle(
    color = colorResource(R.color.dark_gray_tint_icon),
    fontSize = 16.sp,
    fontWeight = FontWeight.Bold
)

/** Screen and card titles. */
@Composable
fun titleStyle(): TextStyle = TextStyle(
    color = colorResource(R.color.black),
    fontSize = 20.sp,
    fontWeight = FontWeight.Bold
)
