/*
 * Parcels a sponsor as four nullable strings (title, url, altText and destinationUrl), each of
 * which may round-trip as null.
 */
package app.content.model

import android.os.Parcel
import android.os.Parcelable

data class Sponsor(
        val title: String?,
        val url: String?,
        val altText: String?,
        val destinationUrl: String?)
    : Parcelable {

    /**
     * This write order must match the order of the reads in createFromParcel, because values come
     * back by position, not by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(altText)
        parcel.writeString(destinationUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Sponsor> {
        /**
         * SponsorGroup writes sponsors back to back through these two methods, so any change here
         * also shifts its parcel layout.
         */
        override fun createFromParcel(parcel: Parcel): Sponsor {
            return Sponsor(
                    title = parcel.readString(),
                    url = parcel.readString(),
                    altText = parcel.readString(),
                    destinationUrl = parcel.readString())
        }

        override fun newArray(size: Int): Array<Sponsor?> {
            return arrayOfNulls(size)
        }
    }
}
