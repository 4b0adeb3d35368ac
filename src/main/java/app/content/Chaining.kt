/*
 * Holds links to the next and previous items plus a chain action, and flattens them into an
 * Android Parcel. writeToParcel writes next, previous and the action's name, and the parcel
 * constructor reads those three strings back in the same order.
 */
package app.content

import android.os.Parcel
import android.os.Parcelable

data class Chaining(val next: String?,
                    val previous: String?,
                    val action: ChainAction) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. The action comes back through valueOf
     * on its name, so a missing string fails the not-null assertion and an unknown name makes
     * valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        ChainAction.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(next)
        parcel.writeString(previous)
        parcel.writeString(action.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Chaining> {
        override fun createFromParcel(parcel: Parcel): Chaining {
            return Chaining(parcel)
        }

        override fun newArray(size: Int): Array<Chaining?> {
            return arrayOfNulls(size)
        }
    }
}
