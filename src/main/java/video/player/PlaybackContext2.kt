/*
 * Holds four playback flags and makes them Parcelable so they can travel through Android parcels.
 * Equality, hashing and toString are written by hand over the same four flags, because this is a
 * plain class rather than a data class. writeToParcel and CREATOR.createFromParcel must keep one
 * field order: each flag is written as the int 1 or 0, and any nonzero int is read back as true.
 */
package video.player

import android.os.Parcel
import android.os.Parcelable

class PlaybackContext2(val activePlay: Boolean = true,
                      val autoRelay: Boolean = false,
                      val enableAutoPlay: Boolean = true,
                      val enableAutomaticChaining: Boolean = true) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybackContext2) return false

        if (activePlay != other.activePlay) return false
        if (autoRelay != other.autoRelay) return false
        if (enableAutoPlay != other.enableAutoPlay) return false
        if (enableAutomaticChaining != other.enableAutomaticChaining) return false

        return true
    }

    /**
     * Folds the flags with multiplier 31. With the defaults (true, false, true, true) and Boolean
     * hashes of 1231 and 1237, the result is ((1231*31+1237)*31+1231)*31+1231 = 37900870.
     */
    override fun hashCode(): Int {
        var result = activePlay.hashCode()
        result = 31 * result + autoRelay.hashCode()
        result = 31 * result + enableAutoPlay.hashCode()
        result = 31 * result + enableAutomaticChaining.hashCode()
        return result
    }

    /**
     * The labels differ from the names in code: the class prints as PlaybackContext and the first
     * two flags as isActivePlay and isAutoRelay.
     */
    override fun toString(): String {
        return "PlaybackContext(isActivePlay=$activePlay, isAutoRelay=$autoRelay, enableAutoPlay=$enableAutoPlay, " +
                "enableAutomaticChaining=$enableAutomaticChaining)"
    }

    /**
     * The write order must match the read order in createFromParcel; flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (activePlay) 1 else 0)
        parcel.writeInt(if (autoRelay) 1 else 0)
        parcel.writeInt(if (enableAutoPlay) 1 else 0)
        parcel.writeInt(if (enableAutomaticChaining) 1 else 0)
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup can find it as a static field.
     */
    companion object CREATOR : Parcelable.Creator<PlaybackContext2> {
        override fun createFromParcel(parcel: Parcel) =
            PlaybackContext2(
                activePlay = parcel.readInt() != 0,
                autoRelay = parcel.readInt() != 0,
                enableAutoPlay = parcel.readInt() != 0,
                enableAutomaticChaining = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<PlaybackContext2?> {
            return arrayOfNulls(size)
        }
    }
}
