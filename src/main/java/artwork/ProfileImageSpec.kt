/*
 * Builds an ImageSpec whose type and size come from matching keywords in a profile name, without
 * regard to case. Its string form joins the tag, type name and size name with underscores. Type
 * and size override the parent's values as mutable properties, while the parent's layout numbers
 * keep their defaults. Its Parcel form holds only the two enum names, which its own CREATOR reads
 * back in the same order.
 */
package artwork

import android.os.Parcel
import android.os.Parcelable

class ProfileImageSpec(
    override var type: ImageSpec.ImageType = ImageSpec.ImageType.IMAGE_TYPE_UNKNOWN,
    override var size: ImageSpec.ImageSize = ImageSpec.ImageSize.SIZE_UNKNOWN
) : ImageSpec() {

    /**
     * For example, a poster at double size prints as the tag followed by
     * _IMAGE_TYPE_POSTER_SIZE_2X.
     */
    override fun toString(): String =
        "${tag}_${type.name}_${size.name}"

    /**
     * this() first sets both fields to UNKNOWN, and then the parsers replace them; for example,
     * "Poster_2x" gives IMAGE_TYPE_POSTER and SIZE_2X.
     */
    constructor(profileStr: String) : this() {
        type = parseType(profileStr)
        size = parseSize(profileStr)
    }

    // The size is recognised by a keyword anywhere in the profile name.
    private fun parseSize(profileStr: String): ImageSize {
        val lowercase = profileStr.lowercase()
        // The branches are tested in order and the first match wins, so a name holding both "1x"
        // and "3x" gives SIZE_1X.
        return when {
            lowercase.contains("1x") -> {
                ImageSize.SIZE_1X
            }

            lowercase.contains("2x") -> {
                ImageSize.SIZE_2X
            }

            lowercase.contains("3x") -> {
                ImageSize.SIZE_3X
            }

            else -> {
                ImageSize.SIZE_UNKNOWN
            }
        }
    }

    // The type is recognised by a keyword anywhere in the profile name.
    private fun parseType(profileStr: String): ImageType {
        val lowercase = profileStr.lowercase()
        // Order matters here too: "thumb_square" gives IMAGE_TYPE_THUMB, because "thumb" is tested
        // before "square".
        return when {
            lowercase.contains("poster") -> {
                ImageType.IMAGE_TYPE_POSTER
            }

            lowercase.contains("thumb") -> {
                ImageType.IMAGE_TYPE_THUMB
            }

            lowercase.contains("carousel") -> {
                ImageType.IMAGE_TYPE_CAROUSEL
            }

            lowercase.contains("sponsored") -> {
                ImageType.IMAGE_TYPE_SPONSORED
            }

            lowercase.contains("tvbackground") -> {
                ImageType.IMAGE_TYPE_TV_BACKGROUND
            }
            lowercase.contains("square") -> {
                ImageType.IMAGE_TYPE_SQUARE
            }
            lowercase.contains("portrait") -> {
                ImageType.IMAGE_TYPE_PORTRAIT
            }

            else -> {
                ImageType.IMAGE_TYPE_UNKNOWN
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(size.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileImageSpec> {

            override fun createFromParcel(source: Parcel): ProfileImageSpec {
                return ProfileImageSpec(
                    ImageType.valueOf(source.readString()!!),
                    ImageSize.valueOf(source.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<ProfileImageSpec?> = arrayOfNulls(size)
        }

        private var tag: String = "ClearLeap"
    }
}
