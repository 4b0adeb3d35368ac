package app.content2

import android.os.Parcelable

interface ContentItem : Parcelable {
    val id: String
    val channelWithParent: ChannelWithParent
    /**
     * Every isOption flag defaults to false, so implementers override only the flags that apply.
     */
    val isOptionA: Boolean
    get() = false

    val isOptionB: Boolean
    get() = false

    val isOptionC: Boolean
    get() = false

    val isOptionD: Boolean
    get() = false

    val isOptionE: Boolean
    get() = false

    val isOptionF: Boolean
    get() = false

    val isOptionG: Boolean
    get() = false

    val isOptionH: Boolean
    get() = false

    val isOptionI: Boolean
    get() = false

    val isOptionJ: Boolean
    get() = false

    val title:String

    val displayName: String

    val contentCollection:BrowseItem
}
