/*
 * Extension functions that copy the player's media models onto a Media3 MediaItem.Builder. Each
 * one changes the builder and returns that same builder, so calls can be chained.
 * applyPlayableMedia calls the others in turn for one PlayableMedia, while applyMediaInfo handles
 * a separate model carrying an id, a tag and an optional clip. For the mime type, captions, ads
 * and DRM, a null input sets the related builder field to null or an empty list rather than
 * leaving it unchanged.
 */
package app.media.util

import androidx.media3.common.C
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import com.syvetro.fx.player.ads.models.AdsConfiguration
import com.syvetro.fx.player.drm.models.DrmInfo
import com.syvetro.fx.player.media.models.MediaClip
import com.syvetro.fx.player.media.models.MediaContentType
import com.syvetro.fx.player.media.models.MediaInfo
import com.syvetro.fx.player.media.models.MediaMetaData
import com.syvetro.fx.player.media.models.PlayableMedia
import com.syvetro.fx.player.tracks.models.StandaloneClosedCaption

public fun MediaItem.Builder.applyMediaInfo(mediaInfo: MediaInfo): MediaItem.Builder = apply {
  setMediaId(mediaInfo.mediaId)
  // The whole MediaInfo object becomes the item's tag, so the built MediaItem carries it.
  setTag(mediaInfo)
  mediaInfo.mediaClip?.let { applyMediaClip(it) }
}

public fun MediaItem.Builder.applyMediaMetaData(mediaMetaData: MediaMetaData): MediaItem.Builder = apply {
  setMediaMetadata(
    MediaMetadata.Builder()
      .setTitle(mediaMetaData.title)
      .setSubtitle(mediaMetaData.subtitle)
      .setArtworkUri(mediaMetaData.thumbnailUri)
      .build()
  )
}

/**
 * Mapping example: PROGRESSIVE and LOCAL_FILE both give MP4. Any other or null content type sets
 * the mime type to null.
 */
public fun MediaItem.Builder.applyMediaContentType(
  mediaContentType: MediaContentType?
): MediaItem.Builder = apply {
  setMimeType(
    when (mediaContentType) {
      MediaContentType.HLS -> MimeTypes.APPLICATION_M3U8
      MediaContentType.PROGRESSIVE, MediaContentType.LOCAL_FILE -> MimeTypes.APPLICATION_MP4
      MediaContentType.DASH -> MimeTypes.APPLICATION_MPD
      else -> null
    }
  )
}

public fun MediaItem.Builder.applyMediaClip(mediaClip: MediaClip): MediaItem.Builder = apply {
  // Clipping always starts at a key frame, and both positions are passed on unchanged in
  // milliseconds.
  setClippingConfiguration(
    MediaItem.ClippingConfiguration.Builder()
      .setStartsAtKeyFrame(true)
      .setStartPositionMs(mediaClip.startPositionMs)
      .setEndPositionMs(mediaClip.endPositionMs)
      .build()
  )
}

public fun MediaItem.Builder.applyPlayableMedia(playableMedia: PlayableMedia): MediaItem.Builder = apply {
  setUri(playableMedia.mediaUri)
  applyMediaContentType(playableMedia.contentType)
  applyMediaMetaData(playableMedia.mediaMetaData)
  applyClosedCaptions(playableMedia.standaloneClosedCaption)
  // If applyMediaInfo already set clipping, a non-null clip here replaces it and a null clip
  // leaves it in place.
  playableMedia.mediaClip?.let { applyMediaClip(it) }
  applyAdsConfiguration(playableMedia.adsConfiguration)
  applyDrmInfo(playableMedia.drmInfo)
}

public fun MediaItem.Builder.applyClosedCaptions(
  standaloneClosedCaption: StandaloneClosedCaption?
): MediaItem.Builder =
  apply {
    setSubtitleConfigurations(
      standaloneClosedCaption?.let {
        // A caption yields exactly one subtitle track, flagged as the default selection, and a
        // null caption sets an empty list.
        listOf(
          MediaItem.SubtitleConfiguration.Builder(Uri.parse(it.url))
            .setId(it.id)
            .setMimeType(it.mimeType)
            .setLanguage(it.language)
            .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
            .build()
        )
      } ?: listOf()
    )
  }

public fun MediaItem.Builder.applyAdsConfiguration(
  adsConfig: AdsConfiguration?
): MediaItem.Builder =
  apply {
    // Ads are configured only when both the configuration and its url are non-null, otherwise the
    // ads configuration is set to null.
    setAdsConfiguration(adsConfig?.url?.let { MediaItem.AdsConfiguration.Builder(Uri.parse(it)).build() })
  }

public fun MediaItem.Builder.applyDrmInfo(
  drmInfo: DrmInfo?
): MediaItem.Builder =
  apply {
    val drmConfiguration = if (drmInfo != null) {
      // Widevine is the only scheme used. The token goes into a single header: x-dt-auth-token
      // when useXdtAuthTokenHeader is true, Authorization otherwise. For example, a false flag
      // with token t gives the headers {Authorization: t}.
      MediaItem.DrmConfiguration.Builder(
        C.WIDEVINE_UUID
      ).setLicenseUri(Uri.parse(drmInfo.licenseUrl))
        .setLicenseRequestHeaders(
          mapOf(
            (if (drmInfo.useXdtAuthTokenHeader) {
              "x-dt-auth-token"
            } else {
              "Authorization"
            }) to drmInfo.authTokenHeader
          )
        )
        .build()
    } else {
      null
    }

    setDrmConfiguration(drmConfiguration)
  }
