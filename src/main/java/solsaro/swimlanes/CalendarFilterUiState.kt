/*
 * Holds the state of a calendar filter for one date, and the state can be sent through a Parcel.
 * writeToParcel writes date, hasContent and isSelected in that order, and CREATOR must read them
 * back in the same order. Booleans travel as ints, 1 for true, and any nonzero value reads back as
 * true.
 */
package solsaro.swimlanes

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class CalendarFilterUiState(
    val date: LocalDate,
    val hasContent: Boolean,
    var isSelected: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        parcel.writeInt(if (hasContent) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CalendarFilterUiState> {
        override fun createFromParcel(parcel: Parcel): CalendarFilterUiState {
            return CalendarFilterUiState(
                parcel.readSerializable() as LocalDate,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<CalendarFilterUiState?> {
            return arrayOfNulls(size)
        }
    }
}
