package theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.proyecto.fit.tgcustom.R

/** An exercise's name in a workout row. */
@Composable
fun exerciseNameStyle(): TextStyle = TextStyle(color = colorResource(R.color.black), fontSize = 14.sp, fontWeight = FontWeight.Medium)

/** The series, loads and such under an exercise's name. */
@Composable
fun exerciseSpecificationsStyle(): TextStyle = TextStyle(color = colorResource(R.color.gray_tint_icon), fontSize = 12.sp)

/** A super-serie's title. */
@Composable
fun seriesTitleTextStyle(): TextStyle = TextStyle(color = colorResource(R.color.black), fontSize = 16.sp, fontWeight = FontWeight.Bold)

/** A super-serie's laps and time. */
@Composable
fun lapsTextStyle(): TextStyle = exerciseSpecificationsStyle()

/** Shown in place of the actions of an exercise that cannot be changed. */
val disabledIcon: ImageVector get() = Icons.Filled.Lock

/** Shown while a row's data loads. */
fun loadingIcon(): ImageVector = Icons.Filled.Refresh
