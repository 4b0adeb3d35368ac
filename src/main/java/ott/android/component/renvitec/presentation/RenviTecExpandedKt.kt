/*
 * Lays out the prompt for medium and large windows: a row with the title and messages on one side
 * and the image on the other, then the call-to-action below it. The column uses the same grey1
 * background and margins as the compact layout, and a spacing2 gap separates the row from the
 * call-to-action. Fields of uiState flow into MessageContentAndImageRow, and onAction goes
 * straight to RenviTecCta.
 */
package ott.android.component.renvitec.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.renvitec.imageUrl
import app.renvitec.title
import app.ui.theme2.OttTheme
import signin.Message
import signin.RenviTecUiState
import renvitec.ui.RenviTecCta
import renvitec.ui.RenviTecMessageContent

/**
 * Both children take weight(1f), so the text and the image split the row width equally; the image
 * height then follows from its 16:9 ratio, and the text is centered vertically against it.
 */
@Composable
fun MessageContentAndImageRow(title: String, messages: List<Message>, imageUrl: String, modifier: Modifier = Modifier) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        RenviTecMessageContent(
            title = title,
            messages = messages,
            modifier = modifier.weight(1f).padding(
                horizontal = OttTheme.dimensions.spacing.spacing2,
            ),
        )
        // Placed after the text, so the image sits at the row's end side.
        RenviTecImage(
            imageUrl = imageUrl,
            modifier = modifier.weight(1f),
        )
    }
}

@Composable
fun RenviTecExpanded(uiState: RenviTecUiState, onAction: (RenviTecAction) -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(OttTheme.colors.grey1)
            .padding(horizontal = OttTheme.dimensions.leftRightMargin),
        verticalArrangement = Arrangement.Center,
    ) {
        MessageContentAndImageRow(
            title = uiState.title,
            messages = uiState.messages,
            imageUrl = uiState.imageUrl,
            modifier,
        )
        Spacer(modifier = Modifier.height(OttTheme.dimensions.spacing.spacing2))
        // Start padding equals the message's horizontal padding, so the call-to-action
        // lines up with the message text above it.
        RenviTecCta(
            onAction = onAction,
            modifier = modifier.padding(
                start = OttTheme.dimensions.spacing.spacing2,
            ),
        )
    }
}
