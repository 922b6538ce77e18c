/*
 * Compose screen for the sign-in's second step. It hands any non-null passed value to
 * navigateAction, keeps the typed code locally and sends it to the view model on Next. The error
 * dialog shows while the view model's clearEvent list holds entries.
 */
package verifyscreen

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.twofactor.CodeInputContent
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.KoinContext
import result.ResultDialog
import result.ResultDialogData
import verifyviewmodel.ConfigVerifyAccess2faViewModel

/**
 * The sign-in's two-step check: the code form, and the error dialog of a refused code, whose
 * action is [clearAction]. [navigateAction] goes on, told whether a code was asked for.
 */
@Composable
fun ConfigVerifyAccess2faContent(
    navController: NavHostController,
    primaryColor: Color,
    secondaryColor: Color,
    clearAction: () -> Unit,
    navigateAction: (Boolean) -> Unit
) = KoinContext {
    // The fragment's own view model: the fragment is this view's view model store.
    val viewModel: ConfigVerifyAccess2faViewModel = koinViewModel()
    val passed by viewModel.passed.collectAsState()
    // Keyed on passed, so it runs again on each change; null, the waiting state, is skipped.
    LaunchedEffect(passed) { passed?.let(navigateAction) }
    // remember keeps the code across recompositions but not across a configuration change.
    var code by remember { mutableStateOf("") }
    // May be null when no owner is provided, hence the safe calls below.
    val back = LocalOnBackPressedDispatcherOwner.current
    // toArgb gives a signed Int; toLong sign-extends it and the mask keeps the low 32 bits, so
    // opaque black, -16777216, becomes 4278190080.
    CodeInputContent(
        onBack = { back?.onBackPressedDispatcher?.onBackPressed() },
        code = code,
        color = primaryColor.toArgb().toLong() and 0xFFFFFFFFL,
        textColor = secondaryColor.toArgb().toLong() and 0xFFFFFFFFL,
        onNext = { viewModel.check(code) },
        onCodeChanged = { code = it }
    )
    ResultDialog(
        isVisible = viewModel.clearEvent.isNotEmpty(),
        error = ResultDialogData(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            code = stringResource(R.string.txt_generic_error_message),
            textAction = stringResource(R.string.btn_txt_try_again),
            onClickAction = clearAction
        ),
        resultScreen = LevelResultScreen.ERROR
    )
}
