package jr

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.proyecto.fit.tgcustom.R
import components.Toolbar
import components.ToolbarModel
import theme.descriptionStyle

/**
 * The member's wallet. Until the member has been through the tutorial, it opens with it. Back
 * finishes the activity that [context] is.
 */
@Composable
fun WalletScreen(navController: NavHostController, context: Context, isTutorialDone: Boolean) {
    Column {
        Toolbar(ToolbarModel(context.getString(R.string.txt_wallet), true, { (context as Activity).finish() }, Color.White))
        if (!isTutorialDone) {
            Text(
                text = context.getString(R.string.txt_wallet_tutorial),
                style = descriptionStyle(),
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}
