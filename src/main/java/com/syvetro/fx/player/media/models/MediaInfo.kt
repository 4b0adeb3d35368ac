package com.syvetro.fx.player.media.models

import android.os.Parcel
import android.os.Parcelable
import com.syvetro.fx.player.analytics.models.AnalyticsMediaInfo

/**
 * Parcelable description of a media to play.
 *
 * @property mediaId ID to play the media
 * @property useAds Whether use ads for this media or not
 * @property mediaClip Content clip metadata to play only a subsection of video
 * @property startSeekTimeMs Seek start position, in milliseconds.
 */
open class MediaInfo(
    open val mediaId: String,
    val useAds: Boolean,
    val mediaClip: MediaClip? = null,
    open val startSeekTimeMs: Long = 0,
    open val analyticsInfo: AnalyticsMediaInfo? = null,
    val language: ContentLanguage = ContentLanguage.FRENCH,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel layout is the ID, then ads as 1 or 0, then a clip flag and the clip, then the
     * start seek, then an analytics flag and the analytics, then the language. createFromParcel
     * must read in this same order.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(mediaId)
        parcel.writeInt(if (useAds) 1 else 0)
        // A 1 or 0 flag comes before each optional field, so the reader knows whether that field
        // follows.
        if (mediaClip != null) {
            parcel.writeInt(1)
            mediaClip.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeLong(startSeekTimeMs)
        if (analyticsInfo != null) {
            parcel.writeInt(1)
            analyticsInfo?.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        language.writeToParcel(parcel, flags)
    }

    /**
     * This always rebuilds a plain MediaInfo, even when a subclass was written.
     */
    companion object CREATOR : Parcelable.Creator<MediaInfo> {
        override fun createFromParcel(parcel: Parcel): MediaInfo {
            return MediaInfo(
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) {
                    MediaClip.createFromParcel(parcel)
                } else {
                    null
                },
                parcel.readLong(),
                if (parcel.readInt() != 0) {
                    AnalyticsMediaInfo.createFromParcel(parcel)
                } else {
                    null
                },
                ContentLanguage.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MediaInfo?> {
            return arrayOfNulls(size)
        }
    }
}
