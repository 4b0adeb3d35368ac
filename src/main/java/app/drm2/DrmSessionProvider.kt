package app.drm2

import androidx.media3.exoplayer.drm.DrmSessionManager
import com.syvetro.fx.player.drm.models.DrmInfo

/**
 * Implementations return one DrmSessionManager for each DrmInfo they receive.
 */
interface DrmSessionProvider {
    fun provideSession(drmInfo: DrmInfo): DrmSessionManager
}
