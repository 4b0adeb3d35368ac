/*
 * Stacks the image, then the title and messages, then the call-to-action, for small windows, on a
 * grey1 background inside the screen's left and right margins. Fixed spacing2 gaps separate the
 * three blocks, and onAction is passed straight to the compact call-to-action.
 */
package ott.android.component.renvitec.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.renvitec.imageUrl
import app.renvitec.title
import app.ui.theme2.OttTheme
import signin.RenviTecUiState
import renvitec.ui.RenviTecCtaCompact
import renvitec.ui.RenviTecMessageContentCompact

/**
 * RenviTec uses this layout only for WindowSize.Type.Small; imageUrl and title on uiState are
 * extension properties imported from app.renvitec.
 */
@Composable
fun RenviTecCompact(
    uiState: RenviTecUiState,
    onAction: (RenviTecAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(OttTheme.colors.grey1)
            .padding(horizontal = OttTheme.dimensions.leftRightMargin),
        verticalArrangement = Arrangement.Center,
    ) {
        // The image fills the column width at a 16:9 ratio, so its height follows the width left
        // inside the margins.
        RenviTecImage(uiState.imageUrl, modifier)
        Spacer(modifier = Modifier.height(OttTheme.dimensions.spacing.spacing2))
        // The message gets spacing1 on each side inside the screen padding, so its text sits
        // narrower than the image.
        RenviTecMessageContentCompact(
            title = uiState.title,
            messages = uiState.messages,
            modifier = modifier.padding(
                horizontal = OttTheme.dimensions.spacing.spacing1,
            ),
        )
        Spacer(modifier = Modifier.height(OttTheme.dimensions.spacing.spacing2))
        RenviTecCtaCompact(onAction = onAction, modifier = modifier)
    }
}
