/*
 * Describes a channel with its metadata, thumbnails and content items, and flattens it into an
 * Android Parcel and back. writeToParcel and CREATOR.createFromParcel walk the constructor fields
 * in the same order, so a field added or moved in one must be mirrored in the other. Lists are
 * sent as a count followed by their elements, each optional nested model as a 0/1 flag followed by
 * its body, and the Boolean as an Int.
 */
package app.content2

import android.os.Parcel
import android.os.Parcelable
import app.playback.model.ImageAsset
import app.playback.model.ParentFolderUri
import app.playback.model.TextCard

data class CLChannel(
    private val sponsorsCaption: String = "",
    val title: String = "",
    private val analyticsLabel: String? = null,
    private val link: String = "",
    private val description: String? = null,
    private val tagline: TextCard? = null,
    private val category: String? = null,
    private val language: String? = null,
    private val lastBuildDate: String? = null,
    private val ttl: Int = 0,
    private val thumbnails: MutableList<ImageAsset> = mutableListOf(),
    private val items: MutableList<ContentItem> = mutableListOf(),
    private val totalResults: Int = -1,
    private val isPaymentMethodRequired: Boolean = false,
    private val parentGuid: String = "",
    private val parentFolderUri: ParentFolderUri? = null,
    private val guid: String = "",
    private val ads: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(sponsorsCaption)
            writeString(title)
            writeString(analyticsLabel)
            writeString(link)
            writeString(description)

            if (tagline == null) {
                writeInt(0)
            } else {
                writeInt(1)
                tagline.writeToParcel(this, flags)
            }
            writeString(category)
            writeString(language)
            writeString(lastBuildDate)
            writeInt(ttl)

            // The count comes first so the reader knows how many bodies follow. For example, two
            // thumbnails write 2 and then two ImageAsset bodies, which MutableList(2) reads back
            // by calling ImageAsset.CREATOR twice. The bodies carry no class name, so each is read
            // as an ImageAsset.
            writeInt(thumbnails.size)
            thumbnails.forEach {
                it.writeToParcel(this, flags)
            }

            writeInt(items.size)
            items.forEach {
                // writeParcelable also records each item's class name. On the read side,
                // readParcelable resolves that name with CLChannel's class loader.
                writeParcelable(it, flags)
            }

            writeInt(totalResults)
            // Encoded as 1 or 0, and the reader treats any non-zero Int as true.
            writeInt(if (isPaymentMethodRequired) 1 else 0)
            writeString(parentGuid)

            if (parentFolderUri == null) {
                writeInt(0)
            } else {
                writeInt(1)
                parentFolderUri.writeToParcel(this, flags)
            }

            writeString(guid)
            writeString(ads)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CLChannel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CLChannel {
            // The !! reads line up with the fields declared as non-null String, which writeString
            // always receives a real value for.
            return CLChannel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else TextCard.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                MutableList(parcel.readInt()) { ImageAsset.CREATOR.createFromParcel(parcel) },
                MutableList(parcel.readInt()) {
                    parcel.readParcelable<ContentItem>(CLChannel::class.java.classLoader)
                },
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ParentFolderUri.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CLChannel?> {
            return arrayOfNulls(size)
        }
    }
}
