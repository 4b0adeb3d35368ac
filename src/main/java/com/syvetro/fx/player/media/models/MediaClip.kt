package com.syvetro.fx.player.media.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Content clip metadata to play only a subsection of video.
 *
 * @property startPositionMs Beginning of the clip in milliseconds
 * @property endPositionMs End of the clip in milliseconds
 */
data class MediaClip(val startPositionMs: Long, val endPositionMs: Long) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeLong(startPositionMs)
        parcel.writeLong(endPositionMs)
    }

    companion object CREATOR : Parcelable.Creator<MediaClip> {
        override fun createFromParcel(parcel: Parcel): MediaClip {
            // Kotlin evaluates arguments left to right, so the first readLong is the start and the
            // second is the end. This matches the write order.
            return MediaClip(parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<MediaClip?> {
            return arrayOfNulls(size)
        }
    }
}
