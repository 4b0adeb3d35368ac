/*
 * A titled external link, written to a Parcel as title then url.
 */
package app.content.model

import android.os.Parcel
import android.os.Parcelable

data class ExternalSite(
    val title: String,
    val url: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(title)
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalSite> =
            object : Parcelable.Creator<ExternalSite> {
                // Both reads use !!, so a parcel holding a null string throws a
                // NullPointerException here; the read order must stay title then url, as written.
                override fun createFromParcel(parcel: Parcel): ExternalSite {
                    return ExternalSite(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<ExternalSite?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
