/*
 * An image URL with optional alt text, a size and a lineup type, written to a Parcel field by
 * field with both enums stored by name.
 */
package app.content.model

import android.os.Parcel
import android.os.Parcelable

data class Image(
    val url: String,
    val altText: String? = null,
    val imageSize: ImageSize,
    val type: LineupItemType = LineupItemType.UNKNOWN,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Write order is url, altText, size name, type name, and createFromParcel must read in the
        // same order.
        out.writeString(url)
        out.writeString(altText)
        out.writeString(imageSize.name)
        out.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> =
            object : Parcelable.Creator<Image> {
                // url, size and type are read with !!, so a null there throws, and valueOf throws
                // if a stored name no longer matches a constant.
                override fun createFromParcel(parcel: Parcel): Image {
                    return Image(
                        parcel.readString()!!,
                        parcel.readString(),
                        ImageSize.valueOf(parcel.readString()!!),
                        LineupItemType.valueOf(parcel.readString()!!),
                    )
                }

                override fun newArray(size: Int): Array<Image?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
