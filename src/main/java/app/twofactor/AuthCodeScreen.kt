/*
 * Shows a screen where the user types a numeric authentication code and submits it to
 * AuthViewModel. AuthCodeRoute reads the view model's uiState and keeps the typed code in local
 * Compose state. It then shows either a centered loading indicator or the stateless
 * CodeInputContent, which gets the code and callbacks. A success dialog and an error dialog sit on
 * top, driven by isActivated and isError. Both call clearAuth when dismissed, and accepting
 * success also empties the code and reports true to the caller.
 */
package app.twofactor

import app.ui.ColoredAlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.BottomActionButton
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import components.InputTextField
import components.LoadingIndicator
import components.Toolbar
import components.ToolbarModel
import org.koin.androidx.compose.getViewModel
import result.ResultDialog
import result.ResultDialogData
import theme.descriptionTextStyle
import theme.titleTextStyle
import viewmodel.AuthViewModel

/**
 * Stateful entry point for the code screen. colorTopBar and colorTintTopBar are ARGB values reused
 * for the loading indicator, button and activation dialog. When onClickViewCancelConfirmation is
 * null, accepting activation only clears local and view-model state.
 */
@Composable
fun AuthCodeRoute(
    viewModel: AuthViewModel = getViewModel(),
    colorTopBar: Long,
    colorTintTopBar: Long,
    onBack: () -> Unit,
    onClickViewCancelConfirmation: ((Boolean) -> Unit)?
) {
    // Collecting the StateFlow here makes the route recompose whenever the view model publishes a
    // new state, so loading, activation and error are read from one snapshot.
    val uiState by viewModel.uiState.collectAsState()
    // The typed code lives in the route, not the view model; remember keeps it across
    // recompositions, including loading phases, and starting empty keeps Next disabled.
    val authCodeVar = remember { mutableStateOf("") }

    // Loading replaces only the input area; the dialogs below are still composed, and the
    // remembered code reappears once loading ends.
    if (uiState.isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicator(color = colorTopBar)
        }
    } else {
        // Next sends whatever code is currently stored, which is the trimmed text that
        // CodeInputContent passed back through onCodeChanged.
        CodeInputContent(
            onBack = onBack,
            code = authCodeVar.value,
            color = colorTopBar,
            textColor = colorTintTopBar,
            onNext = {
                viewModel.submitCode(authCodeVar.value)
            },
            onCodeChanged = { newCodeString ->
                authCodeVar.value = newCodeString
            }
        )
    }

    //region activated
    ColoredAlertDialog(
        isVisible = uiState.isActivated,
        color = colorTopBar,
        title = stringResource(id = R.string.txt_auth_activated_title),
        des = stringResource(id = R.string.txt_auth_activated_des),
        btnAcceptText = stringResource(id = R.string.btn_txt_accept),
        btnCancelText = "",
        onClickAccept = {
            authCodeVar.value = ""
            viewModel.clearAuth()
            onClickViewCancelConfirmation?.invoke(true)
        },
        onClickCancel = {}
    )
    //endregion
    ResultDialog(
        isVisible = uiState.isError, error = ResultDialogData(
            title = stringResource(id = R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
            code = stringResource(id = R.string.txt_generic_error_message),
            textAction = stringResource(id = R.string.btn_txt_try_again),
            onClickAction = { viewModel.clearAuth() }
        ), resultScreen = LevelResultScreen.ERROR
    )
}

/**
 * Draws the form without holding state: the text comes in as code and every edit goes back through
 * onCodeChanged, so the caller decides what is stored. The opt-in covers the experimental keyboard
 * controller.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CodeInputContent(
    onBack: () -> Unit,
    code: String,
    color: Long,
    textColor: Long,
    onNext: () -> Unit,
    onCodeChanged: (String) -> Unit
) {
    // This can be null when no software keyboard controller is available, which is why hide is
    // reached through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The bottom button is enabled only while code is non-empty: with nothing typed it is
    // disabled, and after typing 4 it is enabled. Its colors are built from the caller's Long ARGB
    // values.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Toolbar(
                toolbarText = ToolbarModel(
                    title = stringResource(id = R.string.txt_code_auth),
                    showBackIcon = true,
                    onClickBack = onBack,
                    colorBackground = Color.White
                )
            )
        },
        bottomBar = {
            BottomActionButton(
                modifier = Modifier
                    .background(colorResource(id = R.color.gray_2), RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 27.dp),
                textButton = stringResource(id = R.string.btn_txt_next),
                onClick = onNext,
                enabled = code.isNotEmpty(),
                colorBtn = Color(color),
                colorTxtBtn = Color(textColor)
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(Color.White)
                .verticalScroll(rememberScrollState())
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Column(modifier = Modifier.padding(top = 12.dp, bottom = 12.dp)) {
                    Text(
                        text = stringResource(id = R.string.txt_introduce_code_title),
                        style = titleTextStyle()
                    )
                    Text(
                        text = stringResource(id = R.string.txt_introduce_code_des),
                        modifier = Modifier.padding(top = 8.dp),
                        style = descriptionTextStyle()
                    )
                    // Each edit is trimmed before being passed up, so pasting " 123456 " stores
                    // "123456" and a lone space leaves the code empty. Done only hides the
                    // keyboard and force-clears focus without submitting, so the Next button is
                    // the only path to submitCode.
                    InputTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        value = code,
                        onValueChanged = { onCodeChanged(it.trim()) },
                        trailingIcon = AuthCodeComposables.trailingIcon,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.NumberPassword,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = {
                            keyboardController?.hide()
                            focusManager.clearFocus(force = true)
                        })
                    )
                }
            }
        }
    }
}
