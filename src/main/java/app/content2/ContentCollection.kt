/*
 * Extends BrowseItem with category, status, thumbnails, keywords, a parent folder URI and two
 * optional strings, and moves all of them across an Android Parcel. writeToParcel writes the base
 * fields and then this class's fields. ContentCollectionCreator reads them back in the same order,
 * rebuilds the object and copies the base values onto it afterwards. The CREATOR field is how the
 * platform finds that creator.
 */
package app.content2

import android.os.Parcel
import android.os.Parcelable
import app.playback.model.ImageAsset
import app.playback.model.MediaStatus2
import app.playback.model.ParentFolderUri
import app.playback.model.ShelfTypeFilter

open class ContentCollection(
    var category: String? = null,
    private var status: MediaStatus2? = null,
    private var thumbnails: List<ImageAsset> = arrayListOf(),
    var keywords: ShelfTypeFilter = ShelfTypeFilter(),
    private var parentFolderUri: ParentFolderUri? = null,
    private var shortcutToGuid: String? = null,
    private var ads: String? = null
) : BrowseItem(), Parcelable {
    // Nullable parcelables are preceded by a 0/1 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write order must match createFromParcel exactly. Moving one field shifts every later
        // read. The inherited BrowseItem fields come first.
        super.writeToParcel(out, flags)
        out.writeString(category)
        val currentStatus = status
        if (currentStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            currentStatus.writeToParcel(out, flags)
        }
        val currentThumbnails = thumbnails
        // The list is written as a count followed by each element, so the reader knows how many
        // ImageAsset records to consume; an empty list writes just 0.
        out.writeInt(currentThumbnails.size)
        for (thumbnail in currentThumbnails) {
            thumbnail.writeToParcel(out, flags)
        }
        keywords.writeToParcel(out, flags)
        val currentParentFolderUri = parentFolderUri
        if (currentParentFolderUri == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            currentParentFolderUri.writeToParcel(out, flags)
        }
        out.writeString(shortcutToGuid)
        out.writeString(ads)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentCollection> = ContentCollectionCreator()
    }

    class ContentCollectionCreator : Parcelable.Creator<ContentCollection> {
        override fun createFromParcel(parcel: Parcel): ContentCollection {
            // The base fields are consumed from the parcel first, matching the order in which
            // writeToParcel wrote them.
            val base = BrowseItem.createFromParcel(parcel)
            val category = parcel.readString()
            val status = if (parcel.readInt() == 0) null else MediaStatus2.CREATOR.createFromParcel(parcel)
            val thumbnailCount = parcel.readInt()
            val thumbnails = ArrayList<ImageAsset>(thumbnailCount)
            for (i in 0 until thumbnailCount) {
                thumbnails.add(ImageAsset.CREATOR.createFromParcel(parcel))
            }
            val keywords = ShelfTypeFilter.CREATOR.createFromParcel(parcel)
            // As with status, any nonzero flag means present; the writer only ever emits 0 or 1.
            val parentFolderUri = if (parcel.readInt() != 0) ParentFolderUri.CREATOR.createFromParcel(parcel) else null
            val shortcutToGuid = parcel.readString()
            val ads = parcel.readString()
            // Only title, itemType and guid are copied from the temporary base object onto the
            // result; any other BrowseItem state it read is dropped.
            return ContentCollection(category, status, thumbnails, keywords, parentFolderUri, shortcutToGuid, ads).apply {
                title = base.title
                itemType = base.itemType
                guid = base.guid
            }

        }

        override fun newArray(size: Int): Array<ContentCollection?> {
            return arrayOfNulls(size)

        }
    }
}
