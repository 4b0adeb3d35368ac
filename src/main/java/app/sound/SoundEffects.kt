/*
 * View helpers that play the click sound, or a chosen sound only when focused.
 */
package app.sound

import android.view.SoundEffectConstants
import android.view.View

fun View.playClickSound() = playSoundEffect(SoundEffectConstants.CLICK)

fun View.playSoundEffectIfFocused(isFocused: Boolean, soundEffect: Int = SoundEffectConstants.NAVIGATION_UP) {
    if (isFocused) playSoundEffect(soundEffect)
}
