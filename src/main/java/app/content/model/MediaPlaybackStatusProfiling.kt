/*
 * Holds a media playback record with seek position, completion time and creation time, and parcels
 * it by hand. writeToParcel and createFromParcel must keep the same field order. The extension
 * toMediaPlaybackStatus turns this record into a MediaPlaybackStatus.
 */
package app.content.model

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class MediaPlaybackStatusProfiling(
    private val completed: Boolean,
    val seekTimeInSeconds: Int,
    val seekTimePercentage: Int,
    val minimalPercentage: Int?,
    val completionTimeInSeconds: Int,
    val createdAt: ZonedDateTime,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (completed) 1 else 0)
        parcel.writeInt(seekTimeInSeconds)
        parcel.writeInt(seekTimePercentage)
        // minimalPercentage is nullable, so a 0/1 flag precedes it; for null only 0 is written,
        // and the reader skips reading the value.
        if (minimalPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minimalPercentage)
        }
        parcel.writeInt(completionTimeInSeconds)
        // createdAt is non-null, and the reader casts to a non-null ZonedDateTime, which throws if
        // null is read back.
        parcel.writeSerializable(createdAt)
    }

    companion object CREATOR : Parcelable.Creator<MediaPlaybackStatusProfiling> {
        override fun createFromParcel(parcel: Parcel): MediaPlaybackStatusProfiling {
            return MediaPlaybackStatusProfiling(
                completed = parcel.readInt() != 0,
                seekTimeInSeconds = parcel.readInt(),
                seekTimePercentage = parcel.readInt(),
                minimalPercentage = if (parcel.readInt() == 0) null else parcel.readInt(),
                completionTimeInSeconds = parcel.readInt(),
                createdAt = parcel.readSerializable() as ZonedDateTime,
            )
        }

        override fun newArray(size: Int): Array<MediaPlaybackStatusProfiling?> {
            return arrayOfNulls(size)
        }
    }
}
