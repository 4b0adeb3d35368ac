/*
 * Lays out a full-screen TV in-app message as two equal-width columns on the dialog background
 * colour, with the text and buttons on the left and the image on the right. A null title or text
 * becomes an empty string, while null button labels are passed on unchanged. Both click callbacks
 * go straight into the dialog UI model.
 */
package app.inappmessage2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import dialog2.OttDialogUiModel
import inappmessage.models.InAppMessage
import app.dialog2.MessageBlockTv
import resources.AttrIds
import app.ui.theme2.OttTheme

@Composable
fun InAppMessageFullscreenDialogTv(
    inAppMessage: InAppMessage,
    modifier: Modifier = Modifier,
    onPrimaryButtonClicked: () -> Unit,
    onSecondaryButtonClicked: () -> Unit
) {

    // The row fills the screen, applies the theme's side margin as horizontal padding, and centres
    // both columns vertically.
    Row(
        modifier = modifier.fillMaxSize()
            .background(color = colorResource(id = AttrIds.dialogBackground))
            .padding(horizontal = OttTheme.dimensions.inAppMessageFullScreenLeftRightMargin),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both columns use weight(1f), so they split the padded width in half.
        Column(
            modifier = Modifier.weight(1f).fillMaxSize(),
            verticalArrangement = Arrangement.Center
        ) {
            // The primary and secondary labels are read through safe calls, so missing
            // call-to-actions give null labels.
            MessageBlockTv(
                uiModel = OttDialogUiModel(
                    title = inAppMessage.title ?: "",
                    message = inAppMessage.text ?: "",
                    primaryButtonText = inAppMessage.callToActions?.primary?.label,
                    secondaryButtonText = inAppMessage.callToActions?.secondary?.label,
                    onPrimaryButtonClick = onPrimaryButtonClicked,
                    onSecondaryButtonClick = onSecondaryButtonClicked
                ),
                modifier = Modifier.fillMaxWidth()
            )
        }

        Column(
            modifier = Modifier.weight(1f).fillMaxSize(),
            verticalArrangement = Arrangement.Center
        ) {
            // A null image URL is passed on as an empty string.
            InAppMessageImage(
                imageUrl = inAppMessage.imageUrl ?: "",
                modifier = Modifier,
            )
        }
    }
}
