/*
 * Builds a two-factor authentication intro screen in Compose. It is a Scaffold with a white top
 * bar whose back arrow calls onBackPressed, a scrollable white body with explanatory text and one
 * selectable option card, and a bottom "next" action. A single local flag, isClicked, ties the
 * card to the bottom button: tapping the card sets the flag, swaps its outlined check for a filled
 * accent-tinted one, disables further taps, and passes the new value to BottomActionButton. The
 * button's callback onNavToInstrucctions is handed through unchanged, and showSuccessIcon only
 * adds a green check beside the option title.
 */
package app.twofactor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.BottomActionButton
import com.proyecto.fit.tgcustom.R
import components.AlertComposables
import components.TopBarParams
import theme.descriptionStyle
import theme.infoTitleStyle
import theme.optionBodyStyle
import theme.optionTitleStyle
import theme.sectionTitleStyle

/**
 * accentColor tints the selected check and, with contentColor, is forwarded to the bottom button.
 * showSuccessIcon comes from the caller and is not tied to isClicked, so the green check and the
 * card selection can appear in any combination.
 */
@Composable
fun TwoFactorScreen(
    accentColor: Color,
    contentColor: Color,
    onBackPressed: () -> Unit,
    onNavToInstrucctions: () -> Unit,
    showSuccessIcon: Boolean
) {
    // The flag starts false and nothing in this screen sets it back to false, so a selection lasts
    // while the composable stays in composition. Because it uses remember rather than
    // rememberSaveable, it is lost on configuration changes such as rotation.
    val isClicked = remember {
        mutableStateOf(false)
    }

    // The bottom bar reads isClicked.value, so tapping the card recomposes the button with the new
    // value. In the content lambda, the scaffold padding is applied before the white background so
    // the bars are not overlapped, and verticalScroll lets long translated strings scroll above
    // the fixed bottom bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            AlertComposables.TopBar(
                TopBarParams(
                    title = stringResource(R.string.btn_auth2fa),
                    showIconBack = true,
                    onBackPressed = onBackPressed,
                    backgroundColor = Color.White
                )
            )
        },
        bottomBar = {
            BottomActionButton(
                Modifier
                    .background(
                        color = colorResource(R.color.gray_2),
                        shape = RectangleShape
                    )
                    .padding(horizontal = 16.dp, vertical = 27.dp),
                stringResource(R.string.btn_txt_next),
                isClicked.value,
                accentColor,
                contentColor,
                onNavToInstrucctions
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues = paddingValues)
                .fillMaxSize()
                .background(color = Color.White)
                .verticalScroll(rememberScrollState())
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                // The heading and the lock icon share one row; the icon has a null
                // contentDescription because it is decorative beside the title text.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 16.dp,
                            bottom = 8.dp
                        )
                ) {
                    Text(
                        text = stringResource(R.string.txt_auth2fa_title_info),
                        modifier = Modifier.padding(end = 8.dp),
                        style = infoTitleStyle()
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_lock_v2),
                        contentDescription = null,
                        tint = colorResource(R.color.block_band)
                    )
                }
                Text(
                    text = stringResource(R.string.txt_auth2fa_title_description),
                    style = descriptionStyle().copy(fontWeight = FontWeight.Medium)
                )
                // The 40dp top padding separates the introductory text from the option section
                // that follows.
                Text(
                    text = stringResource(R.string.txt_auth2fa_op_title),
                    modifier = Modifier.padding(
                        top = 40.dp,
                        bottom = 16.dp
                    ),
                    style = sectionTitleStyle()
                )
                // Modifier order matters here. clip comes before background so the gray fill and
                // the click ripple both get the 4dp rounded corners. clickable comes before
                // padding so the whole padded card is tappable. enabled is the negation of
                // isClicked, so only the first tap changes state and the selection cannot be
                // undone from this card.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(4.dp))
                        .background(color = colorResource(R.color.gray))
                        .clickable(enabled = isClicked.value.not(),
                            onClick = { isClicked.value = true })
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Column(
                        modifier = Modifier
                    ) {
                        // Switches the leading icon based on the selection flag, and recomposes
                        // whenever the flag flips.
                        if (isClicked.value) {
                            // A white circle is drawn behind the filled icon so its cut-out check
                            // mark shows white instead of the gray card colour.
                            Image(
                                imageVector = Icons.Filled.CheckCircle,
                                contentDescription = null,
                                modifier = Modifier.padding(end = 16.dp).alpha(1.0f)
                                    .background(
                                        color = colorResource(R.color.white),
                                        shape = CircleShape
                                    ),
                                colorFilter = ColorFilter.tint(accentColor)
                            )
                        } else {
                            Image(
                                imageVector = Icons.Outlined.CheckCircle,
                                contentDescription = null,
                                modifier = Modifier.padding(end = 16.dp),
                                colorFilter = ColorFilter.tint(colorResource(R.color.gray_tint_icon))
                            )
                        }
                    }
                    // The second column stacks the option title row above its body text, to the
                    // right of the check icon.
                    Column(
                        modifier = Modifier
                    ) {
                        Row(
                            modifier = Modifier.padding(bottom = 4.dp)
                        ) {
                            Text(
                                text = stringResource(R.string.txt_auth2fa_op_des_title),
                                style = optionTitleStyle()
                            )
                            // The weighted Spacer takes whatever width the row has left after the
                            // title, which places the optional green check after it.
                            Spacer(modifier = Modifier.weight(1f))
                            // Shown only when the caller passes showSuccessIcon as true, at a
                            // fixed 17dp size, tinted with the status green colour.
                            if (showSuccessIcon) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_check_circle_green),
                                    contentDescription = " ",
                                    modifier = Modifier.size(17.dp),
                                    tint = colorResource(R.color.status_green)
                                )
                            }
                        }
                        // The body text sits directly under the title row, which adds 4dp of
                        // bottom padding.
                        Text(
                            text = stringResource(R.string.txt_auth2fa_op_des_body),
                            style = optionBodyStyle()
                        )
                    }
                }
            }
        }
    }
}
