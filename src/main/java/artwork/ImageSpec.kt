/*
 * Describes an image by type and size plus a set of layout numbers, and carries all of them across
 * an Android Parcel. writeToParcel writes the two enum names, then one Int and seven Floats, and
 * CREATOR reads them back in that same order, so the two lists must be changed together. Equality
 * and hashing use only type and size, so two specs that differ only in their layout numbers
 * compare equal.
 */
package artwork

import android.os.Parcel
import android.os.Parcelable

@Suppress("UNUSED")
open class ImageSpec(
        open val type: ImageType = ImageType.IMAGE_TYPE_UNKNOWN,
        open val size: ImageSize = ImageSize.SIZE_UNKNOWN,
        private val viewWidth: Int = 0,
        private val minAspect: Float = 2.3889f,
        private val maxAspect: Float = 1.7778f,
        private val focalX: Float = 1f,
        private val focalY: Float = 0.6667f,
        private val cornerRadius: Float = 1.7778f,
        private val borderWidth: Float = 1.7778f,
        private val padding: Float = 1.7778f
) : Parcelable {
    enum class ImageType {
        IMAGE_TYPE_POSTER,
        IMAGE_TYPE_THUMB,
        IMAGE_TYPE_CAROUSEL,
        IMAGE_TYPE_SPONSORED,
        IMAGE_TYPE_TV_BACKGROUND,
        IMAGE_TYPE_SQUARE,
        IMAGE_TYPE_PORTRAIT,
        IMAGE_TYPE_UNKNOWN
    }

    enum class ImageSize {
        SIZE_1X,
        SIZE_2X,
        SIZE_3X,
        SIZE_UNKNOWN
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only the image type and size take part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing javaClass means a subclass instance never equals a plain ImageSpec, even when
        // its type and size match.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        other as ImageSpec

        return type == other.type && size == other.size

    }

    override fun hashCode(): Int {
        // The hash uses the same two fields as equals, so specs that are equal always hash alike.
        var result = type.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enums are written by name, and createFromParcel turns them back with valueOf, which
        // throws for a name that no constant has.
        parcel.writeString(type.name)
        parcel.writeString(size.name)
        parcel.writeInt(viewWidth)
        parcel.writeFloat(minAspect)
        parcel.writeFloat(maxAspect)
        parcel.writeFloat(focalX)
        parcel.writeFloat(focalY)
        parcel.writeFloat(cornerRadius)
        parcel.writeFloat(borderWidth)
        parcel.writeFloat(padding)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageSpec> = object : Parcelable.Creator<ImageSpec> {
            override fun createFromParcel(parcel: Parcel): ImageSpec {
                // Each readString result is forced non-null with !!, so a parcel holding a null
                // string throws here instead of producing a spec.
                return ImageSpec(
                        ImageType.valueOf(parcel.readString()!!),
                        ImageSize.valueOf(parcel.readString()!!),
                        parcel.readInt(),
                        parcel.readFloat(),
                        parcel.readFloat(),
                        parcel.readFloat(),
                        parcel.readFloat(),
                        parcel.readFloat(),
                        parcel.readFloat(),
                        parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<ImageSpec?> {
                return arrayOfNulls(size)
            }
        }
    }
}
