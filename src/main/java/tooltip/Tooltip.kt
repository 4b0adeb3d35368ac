/*
 * A coroutine tied to the composition counts down while a Popup draws the text at the top centre.
 * The countdown and the popup's own dismiss request both end in onDismiss.
 */
package tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import kotlinx.coroutines.delay

/**
 * Shows [text] in a small popup above the content for [durationMillis], then calls [onDismiss]; the
 * caller stops composing it from there.
 */
@Composable
fun Tooltip(text: String, durationMillis: Long, onDismiss: () -> Unit) {
    // Keyed on text, so a new text restarts the countdown. The running countdown keeps the
    // durationMillis and onDismiss it started with. Leaving composition cancels it, so onDismiss
    // is not called late.
    LaunchedEffect(text) {
        delay(durationMillis)
        onDismiss()
    }
    // With Popup's default properties, onDismissRequest fires on back press or on a tap outside,
    // so onDismiss can come before the timer ends.
    Popup(alignment = Alignment.TopCenter, onDismissRequest = onDismiss) {
        Text(
            text = text,
            color = Color.White,
            modifier = Modifier
                .background(Color.Black.copy(alpha = 0.8f), RoundedCornerShape(4.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp),
        )
    }
}
