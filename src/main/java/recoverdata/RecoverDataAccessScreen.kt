/*
 * Renders the recovery form and its outcome dialog as one Compose screen. The typed address lives
 * in remembered state, and the button hands it to RecoverDataViewModel.recover, which later
 * appends a string resource to clearEvent. Because clearEvent is a snapshot list, each append
 * recomposes this screen, and the oldest entry becomes the dialog text. Both the dialog's button
 * and its dismissal call the clearAction that the caller supplies.
 */
package recoverdata

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.proyecto.fit.tgcustom.R
import components.InputTextField
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.KoinContext
import theme.descriptionTextStyle
import theme.titleTextStyle

/**
 * Asks for the e-mail of the login whose access details were lost and sends it to the members
 * server; the outcome shows in a dialog whose button, and dismissal, is [clearAction].
 */
@Composable
fun RecoverDataAccessScreen(clearAction: () -> Unit) = KoinContext {
    // The fragment's own view model: the fragment is this view's view model store.
    val viewModel: RecoverDataViewModel = koinViewModel()
    // remember keeps the text across recompositions only, so it starts empty whenever the
    // composable enters the composition again.
    var email by remember { mutableStateOf("") }
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = stringResource(R.string.txt_recover_access_title), style = titleTextStyle())
        Text(text = stringResource(R.string.txt_recover_access_des), style = descriptionTextStyle())
        // Each change is stored trimmed, so a leading or trailing space is dropped as it is typed,
        // and a lone space leaves the field empty.
        InputTextField(
            modifier = Modifier.fillMaxWidth(),
            value = email,
            onValueChanged = { email = it.trim() },
            trailingIcon = null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            keyboardActions = KeyboardActions()
        )
        // Enabled only for a non-empty address; each tap sends another request and later adds
        // another outcome.
        Button(onClick = { viewModel.recover(email) }, enabled = email.isNotEmpty()) {
            Text(text = stringResource(R.string.txt_recover_access_send))
        }
    }
    viewModel.clearEvent.firstOrNull()?.let { outcome ->
        AlertDialog(
            onDismissRequest = clearAction,
            text = { Text(text = stringResource(outcome)) },
            confirmButton = { TextButton(onClick = clearAction) { Text(text = stringResource(R.string.btn_txt_accept)) } }
        )
    }
}
