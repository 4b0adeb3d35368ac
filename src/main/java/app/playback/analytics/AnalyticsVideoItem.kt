/*
 * Wraps a CMS-derived content record in the LiveChannelItem shape so analytics code can read it,
 * and lets it cross process or bundle boundaries as a Parcelable. Most getters rename constructor
 * fields into unrelated interface slots: tier as rating, series title as category name, stream
 * type as genre, sport as channel number. The constructor, writeToParcel and
 * AnalyticsVideoItemCreator.createFromParcel all rely on the same field order.
 */
package app.playback.analytics

import android.os.Parcel
import android.os.Parcelable
import app.content2.BrowseItem
import app.content2.ChannelWithParent
import app.content2.LiveChannelItem
import tv.tou.android.component.analytics.bus.events.models.items.live.LiveTvEntry

class AnalyticsVideoItem(
    private val clBaseItem: BrowseItem,
    private val seriesTitleStr: String?,
    override val duration: Long,
    private val genreStr: String,
    private val seasonNumberStr: String,
    private val episodeInSeasonNumberStr: String,
    private val isLiveBool: Boolean,
    private val isChannelBool: Boolean,
    private val liveKeywordsList: List<String>? = null,
    override val liveTvEntry: LiveTvEntry? = null,
    private val contentTierStr: String,
    private val streamType: String,
    private val sport: String? = null,
    override val region: String? = null,
    override val keywords: String? = null
) : LiveChannelItem, Parcelable {

    override val id: String? get() = clBaseItem.guid

    override val contentCollection: BrowseItem get() = clBaseItem

    override val title: String get() = clBaseItem.title.orEmpty()

    /**
     * Rating carries the content tier string as it came from the CMS, not a numeric score.
     */
    override val rating get() = contentTierStr

    /**
     * The series title is reported as the category name, while category itself stays empty.
     */
    override val categoryName: String? get() =
        seriesTitleStr

    override val isLive: Boolean get() = isLiveBool

    /**
     * The channel flag is surfaced through isFavorite; GemAnalyticsService sets it true for live
     * items whose source id is empty and false for every VOD item.
     */
    override val isFavorite: Boolean get() = isChannelBool

    /**
     * Always the empty string, never null, for every item.
     */
    override val category: String get() = ""

    // Season number is exposed as the subtitle
    override val subtitle: String get() = seasonNumberStr

    /**
     * The level-one genre is exposed as the badge, because genre is used for the stream type.
     */
    override val badge: String get() = genreStr

    override val displayName: String? get() = null

    // Episode number within the season is exposed as the description
    override val description: String? get() = episodeInSeasonNumberStr

    override val tags: List<String>? get() = liveKeywordsList

    override val channelWithParent: ChannelWithParent? get() = null

    override val displayTitle: String? get() = clBaseItem.title

    /**
     * Explicitly defers to the LiveChannelItem default, so this class adds no image URL of its
     * own.
     */
    override val imageUrl: String? get() = super.imageUrl

    override val genre: String get() = streamType

    /**
     * The sport name travels in the channel number slot; VOD items leave it null.
     */
    override val channelNumber: String? get() = sport

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel must read them back in exactly
     * this sequence; adding, removing or reordering a write without mirroring it there shifts
     * every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(clBaseItem, flags)
        parcel.writeString(seriesTitleStr)
        parcel.writeLong(duration)
        parcel.writeString(genreStr)
        parcel.writeString(seasonNumberStr)
        parcel.writeString(episodeInSeasonNumberStr)
        // Booleans are stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (isLiveBool) 1 else 0)
        parcel.writeInt(if (isChannelBool) 1 else 0)
        parcel.writeStringList(liveKeywordsList)
        parcel.writeParcelable(liveTvEntry, flags)
        parcel.writeString(contentTierStr)
        parcel.writeString(streamType)
        parcel.writeString(sport)
        parcel.writeString(region)
        parcel.writeString(keywords)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how the Android Parcelable
         * mechanism finds the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsVideoItem> = AnalyticsVideoItemCreator()
    }

    class AnalyticsVideoItemCreator : Parcelable.Creator<AnalyticsVideoItem> {
        override fun createFromParcel(parcel: Parcel): AnalyticsVideoItem {
            // Values that are non-null in the constructor are read with !!, so a parcel holding
            // null at those positions throws NullPointerException here instead of producing a
            // partial item.
            return AnalyticsVideoItem(
                clBaseItem = parcel.readParcelable<BrowseItem>(AnalyticsVideoItem::class.java.classLoader)!!,
                seriesTitleStr = parcel.readString(),
                duration = parcel.readLong(),
                genreStr = parcel.readString()!!,
                seasonNumberStr = parcel.readString()!!,
                episodeInSeasonNumberStr = parcel.readString()!!,
                isLiveBool = parcel.readInt() != 0,
                isChannelBool = parcel.readInt() != 0,
                liveKeywordsList = parcel.createStringArrayList(),
                liveTvEntry = parcel.readParcelable<LiveTvEntry>(AnalyticsVideoItem::class.java.classLoader),
                contentTierStr = parcel.readString()!!,
                streamType = parcel.readString()!!,
                sport = parcel.readString(),
                region = parcel.readString(),
                keywords = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AnalyticsVideoItem?> {
            return arrayOfNulls(size)
        }
    }

}
