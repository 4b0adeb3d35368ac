/*
 * Pairs an optional guid with a required link, and compares and hashes by both fields. It parcels
 * them as two strings that the creator reads back in the same order.
 */
package app.playback.model

import android.os.Parcel
import android.os.Parcelable

class ParentFolderUri(private val guid: String?, private val link: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParentFolderUri) return false

        if (guid != other.guid) return false
        return link == other.link
    }

    override fun hashCode(): Int {
        // A null guid contributes 0, so with a null guid the result is just link.hashCode(),
        // because 31 * 0 adds nothing.
        var result = guid?.hashCode() ?: 0
        result = 31 * result + link.hashCode()
        return result
    }

    override fun toString(): String {
        return "CLParentFolderUri(guid=$guid, link=$link)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(guid)
        out.writeString(link)
    }

    class ParentFolderUriCreator :
        Parcelable.Creator<ParentFolderUri> {
        override fun createFromParcel(parcel: Parcel): ParentFolderUri {
            // guid may come back null; link is forced with !!, matching its non-null field.
            return ParentFolderUri(parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ParentFolderUri?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParentFolderUri> = ParentFolderUriCreator()
    }
}
