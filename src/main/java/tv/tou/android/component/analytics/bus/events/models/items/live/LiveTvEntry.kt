/*
 * Holds one live TV feed entry that kotlinx.serialization decodes from keys with a "cbc$" prefix,
 * mapped onto Kotlin property names, and that Android can carry inside a Parcel. writeToParcel
 * writes every field in a fixed order, and LiveTvEntryCreator.createFromParcel reads them back in
 * exactly that order, so any field added, removed or moved must change in both places; one
 * mismatch shifts every later read. Nested LiveTvLink items are written with their own
 * writeToParcel and rebuilt through LiveTvLink.CREATOR. Only region is public; every other
 * property is private.
 */
package tv.tou.android.component.analytics.bus.events.models.items.live

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a key is absent during decoding, the declared defaults apply: null for the link list and
 * the optional strings, false for the carousel and promoted flags, and 0 for pubDate.
 */
@Serializable
class LiveTvEntry(
    private val guid: String?,
    private val title: String?,
    private val description: String?,
    private val content: List<LiveTvLink>? = null,
    @SerialName(value = "cbc\$adOrder") private val adOrder: String? = null,
    @SerialName(value = "cbc\$contentArea") private val contentArea: String? = null,
    @SerialName(value = "cbc\$gracenoteChannelID") private val gracenoteChannelId: String? = null,
    @SerialName(value = "cbc\$isDai") private val isDai: String? = null,
    @SerialName(value = "cbc\$ottCarousel") private val isCarousel: Boolean? = false,
    @SerialName(value = "cbc\$ottPromoted") private val isPromoted: Boolean? = false,
    private val keywords: String?,
    private val pubDate: Long = 0,
    private val defaultThumbnailUrl: String?,
    @SerialName(value = "cbc\$liveDisplayCategory") private val liveDisplayCategory: String?,
    @SerialName(value = "cbc\$liveDisplayTemplate") private val liveDisplayTemplate: String?,
    @SerialName(value = "cbc\$liveOndemand") private val isOnDemand: String?,
    @SerialName(value = "cbc\$sport") private val sport: String?,
    @SerialName(value = "cbc\$type") private val type: String?,
    @SerialName(value = "id") private val id: String?,
    @SerialName(value = "cbc\$isPremium") private val isPremium: Boolean?,
    @SerialName(value = "cbc\$liveImage") private val liveImage: String?,
    @SerialName(value = "cbc\$region") val region: String?,
    @SerialName(value = "cbc\$staticImage") private val staticImage: String?) : Parcelable {

    // Returns 0 because nothing written to the parcel is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable list and Boolean values are preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(guid)
        parcel.writeString(title)
        parcel.writeString(description)
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many LiveTvLink records
            // to consume; two links give the ints 1 and 2, followed by two link records.
            parcel.writeInt(content.size)
            for (link in content) {
                link.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(adOrder)
        parcel.writeString(contentArea)
        parcel.writeString(gracenoteChannelId)
        parcel.writeString(isDai)
        if (isCarousel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present Boolean takes two ints: isCarousel = false writes 1 then 0, while null
            // writes only the single 0.
            parcel.writeInt(if(isCarousel) 1 else 0)
        }
        if (isPromoted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(isPromoted) 1 else 0)
        }
        parcel.writeString(keywords)
        // pubDate cannot be null, so it is written as a plain long with no presence flag.
        parcel.writeLong(pubDate)
        parcel.writeString(defaultThumbnailUrl)
        parcel.writeString(liveDisplayCategory)
        parcel.writeString(liveDisplayTemplate)
        parcel.writeString(isOnDemand)
        parcel.writeString(sport)
        parcel.writeString(type)
        parcel.writeString(id)
        if (isPremium == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(isPremium) 1 else 0)
        }
        parcel.writeString(liveImage)
        parcel.writeString(region)
        parcel.writeString(staticImage)
    }

    // Each read here must match the type and position of the matching write in writeToParcel.
    class LiveTvEntryCreator : Parcelable.Creator<LiveTvEntry> {
        override fun createFromParcel(parcel: Parcel): LiveTvEntry {
            val guid = parcel.readString()
            val title = parcel.readString()
            val description = parcel.readString()
            var content: ArrayList<LiveTvLink>? = null

            // A nonzero flag means a size and that many link records follow; a zero flag means
            // nothing more was written for the list.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                content = ArrayList(size)
                for (i in 0 until size) {
                    content.add(LiveTvLink.CREATOR.createFromParcel(parcel))
                }
            } else {
                content = null
            }

            val adOrder = parcel.readString()
            val contentArea = parcel.readString()
            val gracenoteChannelID = parcel.readString()
            val dai = parcel.readString()
            // The first readInt takes the presence flag, and the second runs only when the flag is
            // nonzero, so a null value uses one int, just as the writer wrote it; the ints 1, 1
            // give true and a lone 0 gives null.
            val carousel = if(parcel.readInt() == 0) null else parcel.readInt() != 0
            val promoted = if(parcel.readInt() == 0) null else parcel.readInt() != 0
            val keywords = parcel.readString()
            val pubDate = parcel.readLong()
            val defaultThumbnailUrl = parcel.readString()
            val liveDisplayCategory = parcel.readString()
            val liveDisplayTemplate = parcel.readString()
            val liveOnDemand = parcel.readString()
            val sport = parcel.readString()
            val type = parcel.readString()
            val id = parcel.readString()
            val premium = if(parcel.readInt() == 0) null else parcel.readInt() != 0
            val liveImage = parcel.readString()
            val region = parcel.readString()
            val staticImage = parcel.readString()

            // Named arguments make the constructor's parameter order irrelevant here; only the
            // order of the reads above matters.
            return LiveTvEntry(guid = guid,
                    title = title,
                    description = description,
                    content = content,
                    adOrder = adOrder,
                    contentArea = contentArea,
                    gracenoteChannelId = gracenoteChannelID,
                    isDai = dai,
                    isCarousel = carousel,
                    isPromoted = promoted,
                    keywords = keywords,
                    pubDate = pubDate,
                    defaultThumbnailUrl = defaultThumbnailUrl,
                    liveDisplayCategory = liveDisplayCategory,
                    liveDisplayTemplate = liveDisplayTemplate,
                    isOnDemand = liveOnDemand,
                    sport = sport,
                    type = type,
                    id = id,
                    isPremium = premium,
                    liveImage = liveImage,
                    region = region,
                    staticImage = staticImage)
        }

        /**
         * Gives the parcel framework an array of the requested size with every slot null, ready to
         * fill.
         */
        override fun newArray(size: Int): Array<LiveTvEntry?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveTvEntry> = LiveTvEntryCreator()
    }
}
