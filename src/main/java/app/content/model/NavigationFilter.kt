/*
 * Parcels a filter's URL and title as two strings, URL first, and rebuilds the filter by reading
 * them in the same order.
 */
package app.content.model

import android.os.Parcel
import android.os.Parcelable

data class NavigationFilter(val url: String, val title: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NavigationFilter> {
        override fun createFromParcel(parcel: Parcel): NavigationFilter {
            // Both reads assert non-null, so a parcel holding a null string at either position
            // throws here.
            return NavigationFilter(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NavigationFilter?> {
            return arrayOfNulls(size)
        }
    }
}
