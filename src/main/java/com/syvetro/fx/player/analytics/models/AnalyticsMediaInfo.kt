/*
 * Carries one media item's analytics details across Android `Parcel` boundaries. `writeToParcel`
 * writes the fields in a fixed order, and the private constructor, reached through `CREATOR`,
 * reads them back in that same order. Each optional map is written as a presence flag, then its
 * size, then alternating keys and values; a null map writes only the flag 0. `isAudio` derives
 * from `type` whether the item is one of nine audio kinds.
 */
package com.syvetro.fx.player.analytics.models

import android.os.Parcel
import android.os.Parcelable

data class AnalyticsMediaInfo(
        val type: AnalyticsMediaType,
        val mediaId: String,
        val globalId: String? = null,
        val description: String? = null,
        val isDownloaded: Boolean = false,
        val providerInfo: Map<String, String>? = null,
        val additionalMetadata: Map<String, String>? = null,
        val completeMetadata: Map<String, String>? = null
) : Parcelable {

    /**
     * `WEBRADIO_ANNOUNCEMENT` and every video kind give false here.
     */
    private val isAudio: Boolean
        get() = type == AnalyticsMediaType.ALBUM ||
                type == AnalyticsMediaType.AUDIOBOOK ||
                type == AnalyticsMediaType.PODCAST ||
                type == AnalyticsMediaType.WEBRADIO ||
                type == AnalyticsMediaType.PROGRAMME_EPISODE_AUDIO ||
                type == AnalyticsMediaType.PROGRAMME_CLIP_AUDIO ||
                type == AnalyticsMediaType.RC_AUDIO ||
                type == AnalyticsMediaType.RC_AUDIO_LIVE ||
                type == AnalyticsMediaType.LIVE_AUDIO

    /**
     * Reads must match the write order in `writeToParcel` exactly; swapping two reads shifts every
     * later value. `valueOf` throws if the stored name matches no constant, and `!!` throws if the
     * string is null.
     */
    private constructor(parcel: Parcel) : this(
            type = AnalyticsMediaType.valueOf(parcel.readString()!!),
            mediaId = parcel.readString()!!,
            globalId = parcel.readString(),
            description = parcel.readString(),
            isDownloaded = parcel.readInt() != 0,
            providerInfo = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // Keys and values are typed nullable because `readString` may return null, so the
                // later cast is unchecked. `LinkedHashMap` keeps the written entry order. For
                // example, the stream 1, 2, "a", "x", "b", "y" rebuilds {a=x, b=y}.
                val map = LinkedHashMap<String?, String?>(size)
                repeat(size) {
                    map[parcel.readString()] = parcel.readString()
                }
                @Suppress("UNCHECKED_CAST")
                map as Map<String, String>
            } else null,
            additionalMetadata = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val map = LinkedHashMap<String?, String?>(size)
                repeat(size) {
                    map[parcel.readString()] = parcel.readString()
                }
                @Suppress("UNCHECKED_CAST")
                map as Map<String, String>
            } else null,
            completeMetadata = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val map = LinkedHashMap<String?, String?>(size)
                repeat(size) {
                    map[parcel.readString()] = parcel.readString()
                }
                @Suppress("UNCHECKED_CAST")
                map as Map<String, String>
            } else null
    )

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeString(mediaId)
        out.writeString(globalId)
        out.writeString(description)
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        out.writeInt(if (isDownloaded) 1 else 0)

        // An empty map writes 1 then size 0, while null writes only 0, so the two stay distinct
        // after a round trip.
        if (providerInfo != null) {
            out.writeInt(1)
            out.writeInt(providerInfo.size)
            providerInfo.forEach { (key, value) ->
                out.writeString(key)
                out.writeString(value)
            }
        } else {
            out.writeInt(0)
        }

        if (additionalMetadata != null) {
            out.writeInt(1)
            out.writeInt(additionalMetadata.size)
            additionalMetadata.forEach { (key, value) ->
                out.writeString(key)
                out.writeString(value)
            }
        } else {
            out.writeInt(0)
        }

        if (completeMetadata != null) {
            out.writeInt(1)
            out.writeInt(completeMetadata.size)
            completeMetadata.forEach { (key, value) ->
                out.writeString(key)
                out.writeString(value)
            }
        } else {
            out.writeInt(0)
        }
    }

    /**
     * Android looks up the `Creator` through a static field named `CREATOR`, which is why the
     * companion carries that name.
     */
    companion object CREATOR : Parcelable.Creator<AnalyticsMediaInfo> {
        override fun createFromParcel(parcel: Parcel): AnalyticsMediaInfo {
            return AnalyticsMediaInfo(parcel)
        }

        override fun newArray(size: Int): Array<AnalyticsMediaInfo?> {
            return arrayOfNulls(size)
        }
    }
}
