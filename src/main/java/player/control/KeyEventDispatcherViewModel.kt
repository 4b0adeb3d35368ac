/*
 * Translates Android key events into KeyAction values: dispatchKeyEvent picks a handler by
 * FocusedView, and each handler emits through sendKeyAction onto keyActionState. Handlers return
 * true when they consume an event and false to leave it unhandled. Emission runs in a launched
 * coroutine, so the Boolean is returned without waiting for collectors.
 */
package player.control

import android.view.KeyEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class KeyEventDispatcherViewModel : ViewModel() {
    /**
     * A default MutableSharedFlow has no replay and no extra buffer, so emit suspends until every
     * current subscriber takes the value, and the value is dropped when there are none.
     */
    private val keyActions: MutableSharedFlow<KeyAction> = MutableSharedFlow()
    val keyActionState: SharedFlow<KeyAction> = keyActions.asSharedFlow()

    /**
     * Used for views where only Back matters: it consumes just the ACTION_UP of KEYCODE_BACK, so
     * the matching ACTION_DOWN and every other key return false.
     */
    private fun onBackKeyEvent(keyEvent: KeyEvent): Boolean {
        when {
            keyEvent.action == KeyEvent.ACTION_UP && keyEvent.keyCode == KeyEvent.KEYCODE_BACK -> {
                sendKeyAction(KeyAction.Back)
            }

            else -> return false
        }
        return true
    }

    /**
     * Consumes Back, D-pad, play/pause and captions only on ACTION_UP, and fast-forward and rewind
     * only on ACTION_DOWN; an unlisted key code in either branch falls out of the when and reaches
     * the final false.
     */
    private fun onVideoOptionsKeyEvent(keyEvent: KeyEvent): Boolean {
        when {
            keyEvent.action == KeyEvent.ACTION_UP -> {
                when (keyEvent.keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        sendKeyAction(KeyAction.Back)
                        return true
                    }

                    KeyEvent.KEYCODE_DPAD_UP,
                    KeyEvent.KEYCODE_DPAD_LEFT,
                    KeyEvent.KEYCODE_DPAD_RIGHT,
                    KeyEvent.KEYCODE_DPAD_DOWN,
                    -> {
                        // D-pad releases are consumed with NoOp, while their ACTION_DOWN
                        // counterparts are not matched and return false.
                        sendKeyAction(KeyAction.NoOp)
                        return true
                    }

                    KeyEvent.KEYCODE_MEDIA_PLAY,
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                    KeyEvent.KEYCODE_MEDIA_PAUSE,
                    -> {
                        sendKeyAction(KeyAction.PlayPauseToggle)
                        return true
                    }

                    KeyEvent.KEYCODE_CAPTIONS -> {
                        sendKeyAction(KeyAction.ClosedCaptions)
                        return true
                    }
                }
            }

            keyEvent.action == KeyEvent.ACTION_DOWN -> {
                when (keyEvent.keyCode) {
                    // Handled on ACTION_DOWN, so each auto-repeated ACTION_DOWN from a held key
                    // emits another FastForward.
                    KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                        sendKeyAction(KeyAction.FastForward)
                        return true
                    }

                    KeyEvent.KEYCODE_MEDIA_REWIND -> {
                        sendKeyAction(KeyAction.Rewind)
                        return true
                    }
                }
            }

            else -> return false
        }

        return false
    }

    /**
     * A matched branch here falls through to the final true rather than returning, so every listed
     * key code is consumed, while unlisted codes return false directly.
     */
    private fun onMediaActionsKeyEvent(keyEvent: KeyEvent): Boolean {
        when {
            keyEvent.action == KeyEvent.ACTION_UP -> {
                when (keyEvent.keyCode) {
                    KeyEvent.KEYCODE_BACK -> sendKeyAction(KeyAction.Back)
                    KeyEvent.KEYCODE_DPAD_CENTER,
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                    -> sendKeyAction(KeyAction.PlayPauseToggle)

                    // DPAD_UP and DPAD_DOWN act on release, while DPAD_LEFT and DPAD_RIGHT below
                    // act on press and so repeat while held.
                    KeyEvent.KEYCODE_DPAD_UP -> sendKeyAction(KeyAction.DpadUp)
                    KeyEvent.KEYCODE_DPAD_DOWN -> sendKeyAction(KeyAction.DpadDown)
                    KeyEvent.KEYCODE_CAPTIONS -> sendKeyAction(KeyAction.ClosedCaptions)
                    KeyEvent.KEYCODE_MEDIA_PLAY,
                    KeyEvent.KEYCODE_MEDIA_PAUSE,
                    -> sendKeyAction(KeyAction.PlayPauseToggle)

                    else -> return false
                }
            }

            keyEvent.action == KeyEvent.ACTION_DOWN -> {
                when (keyEvent.keyCode) {
                    // Example: holding DPAD_CENTER repeats ACTION_DOWN, and each repeat is
                    // consumed silently; the single ACTION_UP then emits exactly one
                    // PlayPauseToggle.
                    KeyEvent.KEYCODE_DPAD_CENTER,
                    KeyEvent.KEYCODE_MEDIA_PLAY,
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                    -> {
                        // Only consume these events and do nothing else in ACTION_DOWN.
                        // They are handled in ACTION_UP above.
                    }

                    KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                        sendKeyAction(KeyAction.FastForward)
                        return true
                    }

                    KeyEvent.KEYCODE_MEDIA_REWIND -> {
                        sendKeyAction(KeyAction.Rewind)
                        return true
                    }

                    KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                        // Same as above, consume but do nothing.
                    }

                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        sendKeyAction(KeyAction.DpadLeft)
                        return true
                    }

                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        sendKeyAction(KeyAction.DpadRight)
                        return true
                    }

                    else -> return false
                }
            }

            else -> return false
        }

        return true
    }

    /**
     * Launching in viewModelScope lets synchronous key handlers call the suspending emit; the
     * launch is cancelled with the ViewModel, dropping actions not yet delivered.
     */
    private fun sendKeyAction(action: KeyAction) {
        viewModelScope.launch {
            keyActions.emit(action)
        }
    }

    /**
     * Null events and FocusedView.None are never consumed; VeldaTec and PlaybackError accept only
     * Back, through onBackKeyEvent.
     */
    fun dispatchKeyEvent(focusedView: FocusedView, keyEvent: KeyEvent?): Boolean {
        if (keyEvent == null) {
            return false
        }

        return when (focusedView) {
            FocusedView.None -> false
            FocusedView.MediaActions -> onMediaActionsKeyEvent(keyEvent)
            FocusedView.VideoOptions -> onVideoOptionsKeyEvent(keyEvent)
            FocusedView.VeldaTec,
            FocusedView.PlaybackError,
            -> onBackKeyEvent(keyEvent)
        }
    }
}
