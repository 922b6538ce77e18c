/*
 * Shows an incoming video call as a card with the caller's photo, name and status, plus skip and
 * accept buttons. The caller supplies both callbacks, and each button passes idRoom back, so the
 * handler knows which room was answered or declined. The same time value goes to both buttons.
 */
package th

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import buttons.ActionButton
import cards.ContentCard
import theme.subtitleTextStyle
import theme.titleTextStyle

import com.proyecto.fit.tgcustom.R

@Composable
fun showIncomingCall(
    name: String,
    url: String,
    idRoom: String,
    time: Long,
    acceptListener: (String) -> Unit,
    cancelListener: (String) -> Unit
) {
    // Everything is drawn inside ContentCard; the top padding of 42dp leaves more space above the
    // caller row than the 16dp below the buttons.
    ContentCard {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 42.dp,
                    bottom = 16.dp,
                )
        ) {
            // Caller picture, name and call status
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The image loads from url. The gray background is clipped with it, so a gray
                // circle shows until the photo loads. Crop fills the 60dp square and trims the
                // overflow.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(url)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .clip(CircleShape)
                        .size(60.dp)
                        .background(colorResource(R.color.gray)),
                    contentScale = ContentScale.Crop,
                )
                // The image has no weight, so this column and the icon share the rest of the row 3
                // to 0.7. For example, 370dp left over gives about 300dp for the text and 70dp for
                // the icon.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(3f)
                ) {
                    // Long names wrap to at most two lines, so the row height stays bounded.
                    Text(
                        text = name,
                        modifier = Modifier
                            .fillMaxWidth(),
                        maxLines = 2,
                        style = titleTextStyle(),
                    )
                    Text(
                        text = stringResource(R.string.txt_videocall_incoming),
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = subtitleTextStyle(),
                    )
                }
                // The icon has no content description, so screen readers skip it and rely on the
                // status text.
                Icon(
                    painter = painterResource(id = R.drawable.ic_videochat),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .weight(0.7f),
                    tint = colorResource(R.color.status_green),
                )
            }
            // Skip and accept buttons
            Row(
                modifier = Modifier
                    .padding(
                        top = 32.dp,
                    )
            ) {
                // The weights 2 and 3 split the row 2:3, with skip narrower than accept. A 500dp
                // row gives 200dp and 300dp, and the padding comes out of each slot. Remembering
                // the lambda keyed on cancelListener and idRoom keeps the same instance across
                // recompositions until one of them changes.
                ActionButton(
                    text = stringResource(R.string.btn_txt_skip_videocall),
                    color = colorResource(R.color.text_red),
                    time = time,
                    modifier = Modifier
                        .weight(2f)
                        .padding(
                            start = 16.dp,
                            end = 8.dp,
                        ),
                    onClick = remember(cancelListener, idRoom) { { cancelListener(idRoom) } },
                )
                // Accept mirrors skip with swapped padding and also reports idRoom, so the only
                // differences are the callback, the label, the color and the wider slot.
                ActionButton(
                    text = stringResource(R.string.btn_txt_accept),
                    color = colorResource(R.color.status_green),
                    time = time,
                    modifier = Modifier
                        .weight(3f)
                        .padding(
                            start = 8.dp,
                            end = 16.dp,
                        ),
                    onClick = remember(acceptListener, idRoom) { { acceptListener(idRoom) } },
                )
            }
        }
    }
}
