/*
 * Carries one nullable URL through Android Parcels and kotlinx serialization. writeToParcel and
 * the nested creator must write and read the same fields in the same order.
 */
package tv.tou.android.component.analytics.bus.events.models.items.live

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class LiveTvLink(private val url: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LiveTvLink> = LiveTvLinkCreator()
    }

    class LiveTvLinkCreator : Parcelable.Creator<LiveTvLink> {
        override fun newArray(size: Int): Array<LiveTvLink?>? {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): LiveTvLink {
            return LiveTvLink(source.readString())
        }
    }
}
