/*
 * Keeps a set of ShelfType values that grows from comma-separated keyword strings and empties when
 * given null. The constructor's set is held directly, so addKeywords also changes the caller's
 * set. Parceling writes the whole EnumSet as a Serializable, and the creator casts it back.
 */
package app.playback.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.EnumSet
import java.util.Locale

class ShelfTypeFilter(
    keywords: EnumSet<ShelfType> = EnumSet.noneOf(ShelfType::class.java)
) : Parcelable {
    enum class ShelfType {
        SERIES, SEASON, CAROUSEL, FEATURED, LANDING, ALPHABETIC, POPOVER,
        RECENTLYWATCHED, SHELF, TABBED, SEASONLESS_SHOW, FEATURED_HERO,
        SPONSORED, SHOULDER, RELATED, BANNER, POSTER, SQUARE, PORTRAIT,
        MORE,
        DAY_PARTED,
        PREMIUM_UPSELL,
        SHELF_PAGE,
        LIVE_TV,
        MEMBER_UPSELL
    }

    private val shelfTypes: EnumSet<ShelfType> = keywords

    @SuppressLint("DefaultLocale")
    fun addKeywords(inKeywords: String?) {
        //clear all keywords by inKeywords = null
        if (inKeywords == null) {
            shelfTypes.clear()
            return
        }

        // For example, " series, Tabbed,foo" adds SERIES and TABBED, while foo matches nothing and
        // is skipped. An empty input gives one empty key that matches nothing, and a key already
        // in the set changes nothing.
        val keywords = inKeywords.split(",")

        for (key in keywords) {
            for (type in ShelfType.entries) {
                // Locale.ROOT keeps upper-casing independent of the device language, and the trim
                // drops spaces and control characters.
                if (type.toString() == key.uppercase(Locale.ROOT).trim { it <= ' ' }) {
                    shelfTypes.add(type)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(shelfTypes)
    }

    class ShelfTypeFilterCreator : Parcelable.Creator<ShelfTypeFilter> {
        override fun createFromParcel(parcel: Parcel): ShelfTypeFilter {
            return ShelfTypeFilter(parcel.readSerializable() as EnumSet<ShelfType>)
        }

        override fun newArray(size: Int): Array<ShelfTypeFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShelfTypeFilter> = ShelfTypeFilterCreator()
    }
}
