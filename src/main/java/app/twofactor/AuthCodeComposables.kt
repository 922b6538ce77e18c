package app.twofactor

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.proyecto.fit.tgcustom.R

/** The code screen's fixed pieces, made once rather than on every recomposition. */
object AuthCodeComposables {
    /** A padlock at the end of the code field: what is typed there guards the account. */
    val trailingIcon: (@Composable () -> Unit)? = {
        Icon(imageVector = Icons.Outlined.Lock, contentDescription = null, tint = colorResource(R.color.gray_tint_icon))
    }
}
