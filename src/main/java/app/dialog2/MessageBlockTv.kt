package app.dialog2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme2.OttTheme
import buttons.PrimaryButton
import buttons.SecondaryNoBackgroundButton
import buttons.Text2
import buttons.Title1
import dialog2.OttDialogUiModel

/**
 * The message block of a TV dialog: title, message, then the primary and secondary buttons that the
 * model names; a button without text is left out.
 */
@Composable
fun MessageBlockTv(uiModel: OttDialogUiModel, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        uiModel.title?.let { Title1(it.toString()) }
        Spacer(Modifier.size(OttTheme.dimensions.spacing.spacing2))
        uiModel.message?.let { Text2(it.toString()) }
        Spacer(Modifier.size(OttTheme.dimensions.spacing.spacing4))
        Row {
            uiModel.primaryButtonText?.let {
                PrimaryButton(text = it.toString(), onClick = uiModel.onPrimaryButtonClick)
            }
            uiModel.secondaryButtonText?.let {
                Spacer(Modifier.size(OttTheme.dimensions.spacing.spacing2))
                SecondaryNoBackgroundButton(text = it.toString(), onClick = uiModel.onSecondaryButtonClick)
            }
        }
    }
}
