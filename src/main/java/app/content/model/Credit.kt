/*
 * A credit line made of a title and peoples text, both nullable, written to a Parcel as two
 * strings.
 */
package app.content.model

import android.os.Parcel
import android.os.Parcelable

data class Credit(
    val title: String?,
    val peoples: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(title)
        out.writeString(peoples)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Credit> =
            object : Parcelable.Creator<Credit> {
                // Kotlin evaluates arguments left to right, so title is read before peoples, which
                // matches the write order; null strings come back as null.
                override fun createFromParcel(parcel: Parcel): Credit {
                    return Credit(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<Credit?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
