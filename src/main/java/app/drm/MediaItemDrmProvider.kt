/*
 * Turns a media item's DRM configuration into a DrmInfo and asks the DrmSessionProvider for a
 * session manager. Items without a DRM configuration get DRM_UNSUPPORTED.
 */
package app.drm

import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.drm.DrmSessionManager
import app.drm2.DrmSessionProvider
import com.syvetro.fx.player.drm.models.DrmInfo

class MediaItemDrmProvider(
    private val drmManager: DrmSessionProvider
) : DrmSessionManagerProvider {

    override fun get(mediaItem: MediaItem): DrmSessionManager {
        val drmConfiguration = mediaItem.localConfiguration?.drmConfiguration ?: return DrmSessionManager.DRM_UNSUPPORTED
        val drmInfo = drmConfiguration.run {
            DrmInfo(
                licenseUri.toString(),
                licenseRequestHeaders.let {
                    // The x-dt-auth-token header wins over Authorization, with an empty string if
                    // neither is present. The flag below records which header was used.
                    it["x-dt-auth-token"]
                        ?: it["Authorization"]
                        ?: ""
                },
                useXdtAuthTokenHeader = licenseRequestHeaders["x-dt-auth-token"] != null
            )
        }

        return drmManager.provideSession(drmInfo)
    }
}
