package tvbuttons

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme2.OttTheme

/**
 * The TV primary button: brand container, white label in the primary button style.
 */
@Composable
fun tvPrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = OttTheme.colors.primaryButtonContainerColor,
            contentColor = OttTheme.colors.white,
        ),
    ) {
        Text(text, color = OttTheme.colors.white, style = OttTheme.typography.primaryButton)
    }
}

/**
 * The TV secondary button: no background, white label in the secondary button style, secondary height.
 */
@Composable
fun tvSecondaryNoBackgroundButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(
        onClick = onClick,
        modifier = modifier.height(OttTheme.dimensions.secondaryButtonHeight),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = OttTheme.colors.white,
        ),
    ) {
        Text(text, color = OttTheme.colors.white, style = OttTheme.typography.secondaryButton)
    }
}
