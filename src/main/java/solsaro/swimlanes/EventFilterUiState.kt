/*
 * Holds a key and title pair for an event filter. It goes into a Parcel as two strings, key first
 * and then title, and createFromParcel reads them back in that order. Because of the !! checks, a
 * parcel holding null in either slot throws NullPointerException instead of building the object.
 */
package solsaro.swimlanes

import android.os.Parcel
import android.os.Parcelable

data class EventFilterUiState(
    val key: String,
    val title: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventFilterUiState> {
        override fun createFromParcel(parcel: Parcel): EventFilterUiState {
            return EventFilterUiState(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<EventFilterUiState?> {
            return arrayOfNulls(size)
        }
    }
}
