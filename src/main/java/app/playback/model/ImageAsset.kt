/*
 * Holds an image's url, an optional ProfileImageSpec, its width and height (-1 by default) and alt
 * text. It flattens them into a Parcel in a fixed order, and the nested creator reads them back in
 * that same order. CREATOR is the static field Android uses to rebuild the object.
 */
package app.playback.model

import android.os.Parcel
import android.os.Parcelable
import artwork.ProfileImageSpec

class ImageAsset(
    private val url: String,
    private val profile: ProfileImageSpec? = null,
    private val width: Int = -1,
    private val height: Int = -1,
    private val altText: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        // A 0 or 1 flag comes before the profile so the reader knows whether a ProfileImageSpec
        // body follows. Without it, a missing profile could not be told apart from the width int
        // that comes next.
        if (profile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            profile.writeToParcel(out, flags)
        }
        out.writeInt(width)
        out.writeInt(height)
        out.writeString(altText)
    }

    class ImageAssetCreator : Parcelable.Creator<ImageAsset> {
        override fun createFromParcel(parcel: Parcel): ImageAsset {
            // Reads match the write order: url, flag, optional profile, width, height, altText.
            return ImageAsset(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ProfileImageSpec.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ImageAsset?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageAsset> = ImageAssetCreator()
    }
}
