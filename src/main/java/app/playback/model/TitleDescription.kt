/*
 * Holds an optional title and description and parcels them as two strings, which the creator reads
 * back in the same order into the constructor.
 */
package app.playback.model

import android.os.Parcel
import android.os.Parcelable

class TitleDescription(
    private val title: String? = null,
    private val description: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
    }

    class TitleDescriptionCreator : Parcelable.Creator<TitleDescription> {
        override fun createFromParcel(parcel: Parcel): TitleDescription {
            // Title is read first, then description, and either may be null.
            return TitleDescription(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TitleDescription?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TitleDescription> = TitleDescriptionCreator()
    }
}
