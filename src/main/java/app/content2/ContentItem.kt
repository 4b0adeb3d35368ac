/*
 * Describes a parcelable browse entry with an id, titles, an optional channel pairing, a
 * BrowseItem collection and kind flags such as isSeries or isEpisode; implementers must supply id,
 * channelWithParent, title, displayName and contentCollection.
 */
package app.content2

import android.os.Parcelable

interface ContentItem : Parcelable {
    val id: String?
    val channelWithParent: ChannelWithParent?
    /**
     * Every flag defaults to false, so implementers override only the flags that apply.
     */
    val isSeasonlessShow: Boolean
    get() = false

    val isSeries: Boolean
    get() = false

    val isShow: Boolean
    get() = false

    val isSection: Boolean
    get() = false

    val isHome: Boolean
    get() = false

    val isTab: Boolean
    get() = false

    val isEpisode: Boolean
    get() = false

    val isGenre: Boolean
    get() = false

    val isOptionI: Boolean
    get() = false

    val isOptionJ: Boolean
    get() = false

    val title:String

    val displayName: String?

    val contentCollection:BrowseItem
}
