/*
 * Parcels an optional ActionItem and optional text, with a leading int flag that tells the reader
 * whether action data follows.
 */
package app.content.model

import android.os.Parcel
import android.os.Parcelable

data class PaidMessage(val action: ActionItem? = null, val message: String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing only 0 when there is no action keeps the stream aligned, because
        // createFromParcel reads the flag first and the ActionItem fields only when it is nonzero,
        // before the message string.
        if(action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaidMessage> {
        override fun createFromParcel(parcel: Parcel): PaidMessage {
            return PaidMessage(
                if(parcel.readInt() == 0) null else ActionItem.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaidMessage?> {
            return arrayOfNulls(size)
        }
    }


}
