/*
 * Plays Android system sound effects through AudioManager in two ways: a remembered click lambda
 * for explicit calls, and a modifier that plays a sound when a node gains focus.
 */
package ui.components

import android.content.Context
import android.media.AudioManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberPlaySoundEffect(sound: Int = AudioManager.FX_KEY_CLICK): () -> Unit {
    val context = LocalContext.current
    val audioManager = remember {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    // Only the AudioManager is remembered; a new lambda is returned on every composition.
    return {
        audioManager.playSoundEffect(sound)
    }
}

fun Modifier.playSoundEffectOnFocus(sound: Int = AudioManager.FX_FOCUS_NAVIGATION_UP): Modifier = composed {
    val context = LocalContext.current
    val audioManager = remember {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    onFocusChanged {
        // Only gaining focus plays the sound; losing focus does nothing.
        if (it.isFocused) {
            audioManager.playSoundEffect(sound)
        }
    }
}
