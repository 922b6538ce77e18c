package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

/** An option not picked, beside the filled check of a picked one. */
val uncheckedIcon: ImageVector get() = Icons.Outlined.CheckCircle

/** A super-serie: several exercises in a row. */
fun seriesIcon(): ImageVector = Icons.Filled.List
