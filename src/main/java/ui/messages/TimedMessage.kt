/*
 * Compose text that hides itself after a fixed time. A remembered visibility flag, keyed on the
 * message, starts true. A launched effect with the same key waits durationMillis and then clears
 * the flag, which recomposes the text away.
 */
package ui.messages

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.ui.resources.AttrIds
import app.ui.resources.DimenIds
import app.ui.theme.ThemeColors
import kotlinx.coroutines.delay

/**
 * Shows [message] for [durationMillis] after it first appears (and again whenever it changes), then
 * hides it.
 */
@Composable
fun TimedMessage(message: String, durationMillis: Long) {
    // Keying on message recreates the state as true whenever the text changes, so a new message
    // shows again.
    var visible by remember(message) { mutableStateOf(true) }
    // A new message cancels and restarts this effect. For example, a message replaced 1500 ms into
    // a 2000 ms wait gets a full new 2000 ms. A change to durationMillis alone does not restart
    // the timer.
    LaunchedEffect(message) {
        delay(durationMillis)
        visible = false
    }
    // Once the flag is false nothing is emitted, so the top padding goes away too.
    if (visible) {
        Text(
            text = message,
            modifier = Modifier.padding(top = dimensionResource(DimenIds.smallSpacing)),
            color = colorResource(AttrIds.secondaryText),
            style = ThemeColors.paragraphSmall
        )
    }
}
