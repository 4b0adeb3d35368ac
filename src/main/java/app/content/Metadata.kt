package app.content

import android.os.Parcel
import android.os.Parcelable
import app.content.model.Credit

data class Metadata(val credits: List<Credit>?,
                    val country: String?,
                    val airDate: String?,
                    val productionYear: Int?,
                    val copyright: String?,
                    val duration: Long?,
                    val rating: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.run {
            // The first int is the presence flag and the second is the count. For example, 1 then
            // 3 reads three Credit entries, while a lone 0 yields null and reads no count.
            if (readInt() == 0) null
            else (0 until readInt()).map { Credit.CREATOR.createFromParcel(this) }
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()
    )

    /**
     * Every flag written here must be matched by a readInt in the parcel constructor, or every
     * field after it shifts and is decoded from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (credits == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(credits.size)
                credits.forEach { it.writeToParcel(this, flags) }
            }
        }
        parcel.writeString(country)
        parcel.writeString(airDate)
        parcel.run {
            // Writes 0 alone for null, or 1 followed by the year, mirroring the constructor's
            // readInt check.
            if (productionYear == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(productionYear)
            }
        }
        parcel.writeString(copyright)
        parcel.run {
            // The duration is written as a long after its flag, so the reader must use readLong
            // here, not readInt.
            if (duration == null) writeInt(0)
            else {
                writeInt(1)
                writeLong(duration)
            }
        }
        parcel.writeString(rating)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Metadata> {
        override fun createFromParcel(parcel: Parcel): Metadata {
            return Metadata(parcel)
        }

        override fun newArray(size: Int): Array<Metadata?> {
            return arrayOfNulls(size)
        }
    }
}
