/*
 * Compose buttons in three styles, each drawing its label through one shared text helper. The
 * primary and no-background buttons hand off to the tvbuttons functions when
 * DeviceInfo.isAndroid() is true, and otherwise build a Material3 Button with theme colours. The
 * grey-background button always takes the Material3 path.
 */
package buttons

import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui.theme2.OttTheme
import device.DeviceInfo
import tvbuttons.tvPrimaryButton
import tvbuttons.tvSecondaryNoBackgroundButton

@Composable
private fun ButtonText(text: String, style: TextStyle) {
  // The label is always drawn in the theme's white, whatever contentColor the button sets.
  Text(text, color = OttTheme.colors.white, style = style)
}

/** Цветовая кнопка (подсветка): фон [AppColors.primary], текст [AppColors.text] */
@Composable
fun PrimaryButton(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // When this is true, the Material3 path is skipped and tvPrimaryButton gets the same text, click
  // handler and modifier.
  if (DeviceInfo.isAndroid()) {
    tvPrimaryButton(text, onClick, modifier)
  } else {
    Button(
      onClick = onClick,
      modifier = modifier,
      colors =
        ButtonDefaults.buttonColors(
          containerColor = OttTheme.colors.primaryButtonContainerColor,
          contentColor = OttTheme.colors.white
        )
    ) {
      ButtonText(text, OttTheme.typography.primaryButton)
    }
  }
}

/**
 * Button on the app grey background [AppColors.grey], text [AppColors.text].
 */
@Composable
fun PrimaryGreyBackgroundButton(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // There is no device check here, so this Material3 button is used on every device.
  Button(
    onClick = onClick,
    modifier = modifier,
    colors =
      ButtonDefaults.buttonColors(
        containerColor = OttTheme.colors.grey3,
        contentColor = OttTheme.colors.white,
      ),
  ) {
    ButtonText(text, OttTheme.typography.primaryButton)
  }
}

/** Кнопка без фона (вторичное действие): текст [AppColors.text] */
@Composable
fun SecondaryNoBackgroundButton(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  if (DeviceInfo.isAndroid()) {
    tvSecondaryNoBackgroundButton(text, onClick, modifier)
  } else {
    // With a transparent container only the label shows, styled with the secondary button
    // typography.
    Button(
      onClick = onClick,
      modifier = modifier,
      colors =
        ButtonDefaults.buttonColors(
          containerColor = Color.Transparent,
          contentColor = OttTheme.colors.white
        )
    ) {
      ButtonText(text, OttTheme.typography.secondaryButton)
    }
  }
}
