/*
 * Wraps a single MediaStatusCode, ACTIVE by default, and parcels it as the constant's name string.
 * The creator turns that name back into the constant. Equality and hashing depend on the code
 * alone.
 */
package app.playback.model

import android.os.Parcel
import android.os.Parcelable

class MediaStatus2 constructor(
    private val status: MediaStatusCode = MediaStatusCode.ACTIVE
) : Parcelable {

    enum class MediaStatusCode {
        ACTIVE,
        BLOCKED,
        DELETED
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) =
        out.writeString(status.name)

    /**
     * Two instances are equal exactly when their codes match, which agrees with hashCode
     * delegating to the enum.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is MediaStatus2) return false
        if(this.status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        return status.hashCode()
    }

    override fun toString(): String {
        return "CLMediaStatus(status=$status)"
    }

    class MediaStatusCreator :
        Parcelable.Creator<MediaStatus2> {

        override fun createFromParcel(parcel: Parcel): MediaStatus2 {
            // valueOf throws IllegalArgumentException for any string that is not exactly a
            // constant name, so writer and reader must share the same enum.
            return MediaStatus2(MediaStatusCode.valueOf(parcel.readString()!!))

        }

        override fun newArray(size: Int): Array<MediaStatus2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaStatus2> = MediaStatusCreator()

    }
}
