/*
 * Draws the wallet screen: a toolbar whose back action finishes the activity, and, while
 * tutorialShown is true, the tutorial text with a button. tutorialShown starts as the opposite of
 * isTutorialDone and is held with remember, so it survives recompositions but resets if the screen
 * leaves the composition. The button records the tutorial as done in the session and hides it at
 * once.
 */
package jr

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.proyecto.fit.tgcustom.R
import components.Toolbar
import components.ToolbarModel
import org.koin.compose.koinInject
import session.SessionManager
import theme.descriptionStyle

/**
 * The member's wallet. Until the member has been through the tutorial, it opens with it; its
 * button finishes it for good. Back finishes the activity that [context] is.
 */
@Composable
fun WalletScreen(navController: NavHostController, context: Context, isTutorialDone: Boolean) {
    // koinInject resolves SessionManager from Koin during composition.
    val session = koinInject<SessionManager>()
    // remember has no key, so a later change of isTutorialDone does not reset the flag. false
    // shows the tutorial, true hides it.
    var tutorialShown by remember { mutableStateOf(!isTutorialDone) }
    Column {
        // The cast needs context to be an Activity; any other Context throws ClassCastException
        // when back is pressed.
        Toolbar(ToolbarModel(context.getString(R.string.txt_wallet), true, { (context as Activity).finish() }, Color.White))
        if (tutorialShown) {
            Text(
                text = context.getString(R.string.txt_wallet_tutorial),
                style = descriptionStyle(),
                modifier = Modifier.padding(16.dp)
            )
            // The session is told first, then the state change recomposes the column without the
            // text and the button.
            TextButton(onClick = { session.finishTutorial(); tutorialShown = false }) {
                Text(context.getString(R.string.txt_wallet_tutorial_done))
            }
        }
    }
}
