/*
 * Makes NextItem parcelable by writing the title as a string and the air date as a serialized
 * Instant.
 */
package app.live

import android.os.Parcel
import android.os.Parcelable
import java.time.Instant

data class NextItem(val title: String? = null, val airDate: Instant) : Parcelable {

    override fun describeContents(): Int {
        return 0 }

    /**
     * Write order must match the read order in createFromParcel, or fields would be read into the
     * wrong slots.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeSerializable(airDate)
    }

    companion object CREATOR : Parcelable.Creator<NextItem> {
        override fun createFromParcel(parcel: Parcel): NextItem {
            return NextItem(parcel.readString(), parcel.readSerializable() as Instant) }
        override fun newArray(size: Int): Array<NextItem?> {
            return arrayOfNulls(size) } }
}
