/*
 * Parcels a typed text message as two strings, the enum constant's name and then the text, and
 * reads them back in that order.
 */
package app.content.model

import android.os.Parcel
import android.os.Parcelable

data class Message(val type: MessageType, val message: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            // valueOf throws if the stored name is not a MessageType constant, and a null read
            // fails at the non-null assertion.
            return Message(MessageType.valueOf(parcel.readString()!!), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}
