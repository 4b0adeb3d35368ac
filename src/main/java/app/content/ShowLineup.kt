/*
 * Describes one lineup of a show, with its key, title, tier, optional season, items and URLs, and
 * flattens it into an Android Parcel. The write and read orders must match field for field. The
 * season number uses an int flag before its value. Items are stored as a count followed by each
 * item's own parcel data, and there is no null flag because the list is never null.
 */
package app.content

import android.os.Parcel
import android.os.Parcelable
import app.content.model.Tier

data class ShowLineup(
    val key: String?,
    val title: String,
    val tier: Tier,
    val seasonNumber: Int?,
    val items: List<ShowLineupItem>,
    val selectedTrailerUrl: String?,
    val url: String?
) : Parcelable {
    /**
     * The title is asserted non-null, and the tier is rebuilt from its name, so a null or unknown
     * name throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        Tier.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.run { (0 until readInt()).map { ShowLineupItem.CREATOR.createFromParcel(this) } },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(tier.name)
        // The argument is evaluated before the outer write. For season 2 it first writes 1 and
        // then the outer call writes 2. For null only 0 is written, which matches the reader's
        // flag check.
        parcel.writeInt(
            if (seasonNumber == null) 0
            else {
                parcel.writeInt(1)
                seasonNumber
            }
        )
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(selectedTrailerUrl)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShowLineup> {
        override fun createFromParcel(parcel: Parcel): ShowLineup {
            return ShowLineup(parcel)
        }

        override fun newArray(size: Int): Array<ShowLineup?> {
            return arrayOfNulls(size)
        }
    }
}
