/*
 * Carries a position, a color int (-1 by default) and up to three text lines, all nullable except
 * color. It parcels them in declaration order, and the creator reads them back in that same order.
 */
package app.playback.model

import android.os.Parcel
import android.os.Parcelable

class TextCard(
    private val position: String? = null,
    private val color: Int = -1,
    private val line1: String? = null,
    private val line2: String? = null,
    private val line3: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(position)
        out.writeInt(color)
        out.writeString(line1)
        out.writeString(line2)
        out.writeString(line3)
    }

    class TextCardCreator : Parcelable.Creator<TextCard> {
        /**
         * Reads must follow writeToParcel's order exactly; swapping two string reads would
         * silently exchange fields rather than fail.
         */
        override fun createFromParcel(parcel: Parcel): TextCard {
            return TextCard(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<TextCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TextCard> = TextCardCreator()
    }
}
