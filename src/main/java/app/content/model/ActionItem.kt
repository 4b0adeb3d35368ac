/*
 * Carries one link or action with its label, icon, external flag and the tiers it applies to, and
 * writes itself to a Parcel by hand. writeToParcel and CREATOR.createFromParcel must handle the
 * same fields in the same order: url, label, tier count then tier names, icon marker then icon
 * name, action, external flag.
 */
package app.content.model

import android.os.Parcel
import android.os.Parcelable

data class ActionItem(
    val url: String? = null,
    val label: String? = null,
    val applicableTiers: List<Tier> = emptyList(),
    val iconType: IconType?,
    val action: String? = null,
    val isExternal: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(url)
        out.writeString(label)
        // The count goes first so the reader knows how many names follow and can size its list; an
        // empty list writes 0 and no names.
        out.writeInt(applicableTiers.size)
        applicableTiers.forEach { out.writeString(it.name) }
        // A 0 or 1 marker comes before the icon name so that a null icon can be told apart on
        // read.
        if (iconType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(iconType.name)
        }
        out.writeString(action)
        out.writeInt(if (isExternal) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionItem> =
            object : Parcelable.Creator<ActionItem> {
                override fun createFromParcel(parcel: Parcel): ActionItem {
                    val url = parcel.readString()
                    val label = parcel.readString()
                    val listSize = parcel.readInt()
                    val tiers = ArrayList<Tier>(listSize)
                    for (i in 0 until listSize) {
                        // valueOf throws if a stored name matches no Tier constant.
                        tiers += Tier.valueOf(parcel.readString()!!)
                    }
                    val iconType = if (parcel.readInt() == 0) null else IconType.valueOf(parcel.readString()!!)
                    val action = parcel.readString()
                    val isExternal = parcel.readInt() != 0
                    return ActionItem(url, label, tiers, iconType, action, isExternal)
                }

                override fun newArray(size: Int): Array<ActionItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
