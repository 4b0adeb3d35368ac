/*
 * Publishes the music stream volume as a StateFlow. The volume is read at construction and on
 * start, then read again on the main looper each time a system setting changes, until stop
 * unregisters the observer.
 */
package audio

import android.content.ContentResolver
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Follows the media volume of the device between start and stop.
 */
class VolumeService(
    private val audioManager: AudioManager,
    private val contentResolver: ContentResolver
) {

    /**
     * Filled in the initializer, so collectors see a value before start runs.
     */
    private val volume = MutableStateFlow(currentVolume())
    val volumeFlow: StateFlow<Int> = volume.asStateFlow()

    private val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            volume.value = currentVolume()
        }
    }

    private fun currentVolume(): Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    fun start() {
        volume.value = currentVolume()
        // Passing true also watches descendant URIs. Reading an unchanged volume again doesn't
        // re-emit, since StateFlow skips equal values.
        contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, observer)
    }

    fun stop() {
        contentResolver.unregisterContentObserver(observer)
    }
}
