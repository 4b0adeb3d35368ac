package filterscreen

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.theme.AppTypography
import ui.components.playSoundEffectOnFocus
import ui.components.rememberPlaySoundEffect

/**
 * The filter screen's reset button: labelled with the filter button text, it announces the selected
 * filters and only reacts while some are selected.
 */
@Composable
fun FilterResetButton(
    textValues: SolsaRoFilterTextValues,
    selectedFiltersA11Y: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val playSoundEffect = rememberPlaySoundEffect()
    Button(
        onClick = {
            playSoundEffect()
            onClick()
        },
        enabled = enabled,
        modifier = Modifier
            .wrapContentWidth()
            .playSoundEffectOnFocus()
            .semantics { contentDescription = "${textValues.filterButtonLabel}, $selectedFiltersA11Y" },
    ) {
        Text(text = textValues.filterButtonLabel, style = AppTypography.button)
    }
}
