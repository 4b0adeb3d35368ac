package app.drm2

import androidx.media3.exoplayer.drm.i_2
import com.syvetro.fx.player.drm.models.DrmInfo

/**
 * Implementations return one i_2 for each DrmInfo they receive.
 */
interface DrmSessionProvider {
    fun provideSession(drmInfo: DrmInfo): i_2
}
