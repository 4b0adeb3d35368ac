/*
 * Holds a badge's title, colours, optional icon and paid flag, and copies them into an Android
 * Parcel and back by hand. writeToParcel and createFromParcel must handle the fields in the same
 * order. Each nullable field is written as a 0/1 presence marker, followed by its value only when
 * the marker is 1.
 */
package badge

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class BadgeIcon (
    val title: String,
    val backgroundColor: Int,
    val titleColor: Int,
    @DrawableRes val iconResource: Int? = null,
    val iconColor: Int,
    val isPaidContent:Boolean? = false
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeInt(backgroundColor)
        out.writeInt(titleColor)
        // A lone 0 stands for null, so the reader knows not to read a second int.
        if(iconResource == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(iconResource)
        }
        out.writeInt(iconColor)
        if(isPaidContent == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // For example, false is written as the pair 1, 0 and reads back as false, not null.
            out.writeInt(if (isPaidContent) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BadgeIcon> {
        override fun createFromParcel(parcel: Parcel): BadgeIcon {
            // Reads fields in write order; a nullable field's value is read only after a non-zero
            // marker.
            return BadgeIcon(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BadgeIcon?> {
            return arrayOfNulls(size)
        }
    }
}
