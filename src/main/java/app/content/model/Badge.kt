/*
 * Pairs a BadgeType with its message text and writes both to a Parcel as strings, with the type
 * stored by its enum name.
 */
package app.content.model

import android.os.Parcel
import android.os.Parcelable

data class Badge(
    val type: BadgeType,
    val message: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(type.name)
        out.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Badge> =
            object : Parcelable.Creator<Badge> {
                // Reads follow the write order, type then message; valueOf throws on an unknown
                // name, and !! throws if either string was null.
                override fun createFromParcel(parcel: Parcel): Badge {
                    return Badge(
                        BadgeType.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Badge?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
