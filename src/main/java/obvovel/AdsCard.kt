/*
 * Shows an ad as a dismissible dialog with a close header, the ad body and an optional
 * call-to-action button. Every exit reports back through onClickCommercial with the ad id, plus
 * either an AppSection or a URL, depending on ad type. Back press, an outside tap and the close
 * button send neither, so a null section and a null URL together mean a plain close. Visibility
 * depends only on showCard, so the dialog stays on screen until the caller sets it to false after
 * the callback.
 */
package obvovel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import buttons.ActionButton
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.ads.AdsData
import com.zalnerix.common.entities.api.ads.AdsType
import dialogs.AlertComposables
import dialogs.DialogParams
import dialogs.LineDivider
import sections.AppSection

@Composable
fun AdsCard(
    showCard: Boolean,
    ads: AdsData,
    textColor: Long,
    backgroundColor: Long,
    onClickCommercial: (String, AppSection?, String?) -> Unit,
) {
    if (showCard) {
        Dialog(
            onDismissRequest = { onClickCommercial(ads.id, null, null) },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true
            )
        ) {
            // Scaffold puts the header above and the button below, and passes paddingValues to
            // AdsCardContent so the body is not drawn under either bar.
            Scaffold(
                topBar = {
                    Column {
                        // The header's close button reports the same plain close as a back press
                        // or an outside tap.
                        AlertComposables.showAlert(
                            DialogParams(
                                showCloseButton = true,
                                onCloseDialog = { onClickCommercial(ads.id, null, null) },
                                borderColor = colorResource(R.color.white)
                            )
                        )
                        LineDivider(Modifier.padding(horizontal = 16.dp))
                    }
                },
                bottomBar = {
                    Box(
                        modifier = Modifier
                            .padding(start = 24.dp, end = 24.dp, bottom = 48.dp)
                            .fillMaxWidth()
                    ) {
                        // Copying ctaText into a local lets it be smart-cast to non-null. An ad
                        // without a CTA gets no button and can only be closed.
                        val ctaText = ads.ctaText
                        if (ctaText != null) {
                            ActionButton(
                                text = ctaText,
                                modifier = Modifier.align(Alignment.Center),
                                textColor = textColor,
                                backgroundColor = backgroundColor,
                                enabled = true,
                                onClick = {
                                    when (ads.type) {
                                        // The branches compare the raw ads.type value with each
                                        // AdsType's id, not with the enum itself.
                                        AdsType.SECTION.id -> {
                                            // If no AppSection id matches, the section passed is
                                            // null, the same as a plain close.
                                            // Section ads open the app section whose id matches the ad's section
                                            onClickCommercial(
                                                ads.id,
                                                AppSection.values().firstOrNull { it.id == ads.section },
                                                null
                                            )
                                        }
                                        // Web ads pass ads.url as the third argument. Any other
                                        // type id, including an unknown one, falls through to a
                                        // plain close.
                                        AdsType.WEB.id -> onClickCommercial(ads.id, null, ads.url)
                                        else -> onClickCommercial(ads.id, null, null)
                                    }
                                }
                            )
                        }
                    }
                }
            ) { paddingValues ->
                AdsCardContent(ads, paddingValues)
            }
        }
    }
}
