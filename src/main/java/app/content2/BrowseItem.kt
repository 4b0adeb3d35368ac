/*
 * Carries a browsable entry's text fields, its ItemType and two optional nested models across
 * Android Parcels. writeToParcel emits the fields in a fixed sequence, and
 * CREATOR.createFromParcel reads them back in that same sequence as constructor arguments, so the
 * two must always be changed together. Each nullable nested object is preceded by a 0/1 presence
 * flag.
 */
package app.content2

import android.os.Parcel
import android.os.Parcelable
import app.playback.model.TextCard
import app.playback.model.TitleDescription

/**
 * A browsable item of a given [ItemType].
 */
open class BrowseItem(
    var title: String? = null,
    private val subtitle: String? = null,
    private val titleSortName: String? = null,
    private val analyticsLabel: String? = null,
    private val displayName: String? = null,
    private val description: String? = null,
    var itemType: ItemType = ItemType.INVALID,
    private val suggestions: String? = null,
    private val tagline: TextCard? = null,
    private val meta: TitleDescription? = null,
    private val link: String? = null,
    var guid: String? = null
) : Parcelable {

    /**
     * Sent by name and restored with valueOf, so the constant names are what travels in the
     * parcel. A name the reader does not know throws IllegalArgumentException.
     */
    enum class ItemType {
        FOLDER, LEAF, MEDIA, SAVED, SEARCH, IDENTITY, SETTINGS, EXTERNAL, BILLBOARD, CATEGORY, INVALID
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(subtitle)
            writeString(titleSortName)
            writeString(analyticsLabel)
            writeString(displayName)
            writeString(description)
            writeString(itemType.name)
            writeString(suggestions)

            // The flag tells createFromParcel whether a TextCard body follows, so the reader can
            // tell an absent card apart from the next string.
            if (tagline == null) writeInt(0)
            else {
                writeInt(1)
                tagline.writeToParcel(this, flags)
            }

            if (meta == null) {
                writeInt(0)
            } else {
                writeInt(1)
                meta.writeToParcel(this, flags)
            }

            writeString(link)
            writeString(guid)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrowseItem> {
        override fun createFromParcel(parcel: Parcel): BrowseItem {
            // Kotlin evaluates these arguments left to right, so each read consumes the next field
            // written above. The result is always a plain BrowseItem, even if an instance of a
            // subclass was written.
            return BrowseItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                ItemType.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else TextCard.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TitleDescription.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BrowseItem?> {
            return arrayOfNulls(size)
        }
    }
}
