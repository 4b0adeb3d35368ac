/*
 * Carries a selectable action with an optional key, title, link and image, as an Android
 * Parcelable. writeToParcel and the CREATOR must keep the same field order, because a Parcel is
 * read back by position.
 */
package app.content.model

import android.os.Parcel
import android.os.Parcelable

data class Action(
        val key: String?,
        val title: String?,
        val url: String?,
        val isSelected: Boolean,
        val imageUrl: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(url)
        // The Boolean is stored as an Int, 1 for true and 0 for false, and createFromParcel treats
        // any nonzero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<Action> {
        override fun createFromParcel(parcel: Parcel): Action {
            return Action(
                key = parcel.readString(),
                title = parcel.readString(),
                url = parcel.readString(),
                isSelected = parcel.readInt() != 0,
                imageUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Action?> {
            return arrayOfNulls(size)
        }
    }
}
