/*
 * Parcels a sponsor group as two labels, each followed by an optional sponsor list. Each list is
 * written as a presence flag, then a count, then each Sponsor inline. createFromParcel reads the
 * same sequence, so the writer and the reader must change together.
 */
package app.content.model

import android.os.Parcel
import android.os.Parcelable

data class SponsorGroup(
        val label: String?,
        val primProgramSponsor: List<Sponsor>?,
        val secondaryLabel: String?,
        val secondaryProgramSponsor: List<Sponsor>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)

        // A null list writes only 0, while an empty list writes 1 and then a size of 0, so null
        // and empty stay distinct across the round trip.
        if (primProgramSponsor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(primProgramSponsor.size)
            for(sponsor in primProgramSponsor) {
                sponsor.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(secondaryLabel)

        if (secondaryProgramSponsor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(secondaryProgramSponsor.size)
            for(sponsor in secondaryProgramSponsor) {
                sponsor.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Replaces the generated data class string with shorter labels such as sponsors and
     * secondarySponsors.
     */
    override fun toString(): String {
        return "Sponsors(label=$label, sponsors=$primProgramSponsor, secondaryLabel=$secondaryLabel, secondarySponsors=$secondaryProgramSponsor)"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SponsorGroup> {
        override fun createFromParcel(parcel: Parcel): SponsorGroup {
            val label = parcel.readString()
            // The primary list is read into a local first because the secondary label and list
            // follow it in the parcel. With two sponsors, the stream holds flag 1, count 2, then
            // two Sponsor records.
            val primProgramList: MutableList<Sponsor>? = if(parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = mutableListOf<Sponsor>()
                for(x in 0 until size) {
                    list.add(Sponsor.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return SponsorGroup(
                label,
                primProgramList,
                parcel.readString(),
                if(parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = mutableListOf<Sponsor>()
                    for(x in 0 until size) {
                        list.add(Sponsor.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<SponsorGroup?> {
            return arrayOfNulls(size)
        }
    }
}
