/*
 * Models one entry of a content lineup and carries it through an Android Parcel. writeToParcel and
 * the CREATOR's createFromParcel are a pair: each field is written and read in one fixed order,
 * with nullable objects behind a 0/1 int flag and enums stored as their name. equals and hashCode
 * compare the fields by value, so two items built from the same data match in sets and maps.
 * premiumTier is derived from tier when each instance is built.
 */
package app.content.model

import android.os.Parcel
import android.os.Parcelable
import app.live.NextItem
import java.time.Instant
import kotlinx.parcelize.parcelableCreator
import tv.tou.android.domain.toutvapi.models.MediaPlaybackStatus

/**
 * Hand-written Parcelable with its own copy, equals and hashCode. A new constructor field must be
 * added to writeToParcel, createFromParcel, copy, equals and hashCode, in the same order, or it is
 * lost or compared wrongly.
 */
open class LineupItem(
    val itemId: String? = null,
    val title: String,
    override val key: String?,
    val description: String?,
    val thumbnail: String?,
    val logo: String? = null,
    val tier: Tier,
    val primaryImage: Image? = null,
    val secondaryImage: Image? = null,
    private val landscapeImage: Image? = null,
    val posterImage: Image? = null,
    private val thumbImage: Image? = null,
    val url: String,
    var progress: Badge?,
    val type: LineupItemType,
    val duration: Long = 0L,
    val playbackStatus: MediaPlaybackStatus? = null,
    var watched: Boolean = false,
    val availability: EventType? = null,
    val subtitle: String? = null,
    val isNew: Boolean = false,
    val isFeatured: Boolean = false,
    val airDate: Instant? = null,
    var note: String? = null,
    val label: String? = null,
    val promo: NextItem? = null,
    val isPinned: Boolean = false
) : Parcelable, Keyed {

    /**
     * Read from tier once, when the item is built; since tier is a val, the two stay in step.
     */
    val premiumTier = tier.isPremium
    private val memberTier = tier.isMember
    private val standardTier = tier.isStandard

    /**
     * True unless both hold: the item is premium and the given tier is a member tier. A premium
     * item checked against a member tier gives false; a premium item against any other tier, or
     * any non-premium item, gives true.
     */
    fun isAccessibleTo(userTier: Tier) = !premiumTier || !userTier.isMember

    /**
     * The write order here is the read order in createFromParcel; moving, adding or dropping one
     * write shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(title)
        parcel.writeString(key)
        parcel.writeString(description)
        parcel.writeString(thumbnail)
        parcel.writeString(logo)
        // Stored as the constant's name and read back with Tier.valueOf, which throws if the name
        // no longer matches a constant.
        parcel.writeString(tier.name)
        // Each nullable object gets a 0 or 1 int ahead of it, so the reader knows whether a body
        // follows. For example, a null primaryImage writes just 0, and the reader returns null
        // without reading an Image.
        if (primaryImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            primaryImage.writeToParcel(parcel, flags)
        }
        if (secondaryImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            secondaryImage.writeToParcel(parcel, flags)
        }
        if (landscapeImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            landscapeImage.writeToParcel(parcel, flags)
        }
        if (posterImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            posterImage.writeToParcel(parcel, flags)
        }
        if (thumbImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            thumbImage.writeToParcel(parcel, flags)
        }
        parcel.writeString(url)
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // progress is a var, so Kotlin cannot smart-cast it after the null check and needs the
            // non-null assertion.
            progress!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(type.name)
        parcel.writeLong(duration)
        if (playbackStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            playbackStatus.writeToParcel(parcel, flags)
        }
        // Booleans are written as 1 or 0 and read back with any non-zero int meaning true.
        parcel.writeInt(if (watched) 1 else 0)
        if (availability == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written as the enum name after the flag, so the reader calls EventType.valueOf only
            // when the flag is set.
            parcel.writeString(availability.name)
        }
        parcel.writeString(subtitle)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (isFeatured) 1 else 0)
        // writeSerializable also accepts null, so a missing airDate needs no separate flag and
        // reads back as null.
        parcel.writeSerializable(airDate)
        parcel.writeString(note)
        parcel.writeString(label)
        if (promo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            promo.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isPinned) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new item with the same fields, so changing its vars leaves this one as it was.
     */
    fun copy() = LineupItem(
        itemId, title, key, description, thumbnail, logo, tier, primaryImage, secondaryImage,
        landscapeImage, posterImage, thumbImage, url, progress, type, duration, playbackStatus,
        watched, availability, subtitle, isNew, isFeatured, airDate, note, label, promo, isPinned
    )

    /**
     * Uses an is-check, so an instance of a subclass can equal a plain LineupItem when the
     * compared fields match. The nested image, badge, status and promo objects are compared with
     * their own equals.
     */
    override fun equals(other: Any?): Boolean {
        return other is LineupItem &&
            itemId == other.itemId &&
            title == other.title &&
            key == other.key &&
            description == other.description &&
            thumbnail == other.thumbnail &&
            logo == other.logo &&
            tier == other.tier &&
            primaryImage == other.primaryImage &&
            secondaryImage == other.secondaryImage &&
            landscapeImage == other.landscapeImage &&
            posterImage == other.posterImage &&
            thumbImage == other.thumbImage &&
            url == other.url &&
            progress == other.progress &&
            type == other.type &&
            duration == other.duration &&
            playbackStatus == other.playbackStatus &&
            watched == other.watched &&
            subtitle == other.subtitle &&
            isNew == other.isNew &&
            isFeatured == other.isFeatured &&
            airDate == other.airDate &&
            note == other.note &&
            label == other.label &&
            promo == other.promo &&
            isPinned == other.isPinned
    }

    /**
     * Folds the same fields as equals, in the same order, with the usual multiply-by-31 step, so
     * equal items give equal hashes; a null field adds 0. For example, with itemId null the seed
     * is 0, and the next step gives just title.hashCode().
     */
    override fun hashCode(): Int {
        var result = itemId?.hashCode() ?: 0
        result = 31 * result + title.hashCode()
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + tier.hashCode()
        result = 31 * result + (primaryImage?.hashCode() ?: 0)
        result = 31 * result + (secondaryImage?.hashCode() ?: 0)
        result = 31 * result + (landscapeImage?.hashCode() ?: 0)
        result = 31 * result + (posterImage?.hashCode() ?: 0)
        result = 31 * result + (thumbImage?.hashCode() ?: 0)
        result = 31 * result + url.hashCode()
        result = 31 * result + (progress?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + (playbackStatus?.hashCode() ?: 0)
        result = 31 * result + watched.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + isNew.hashCode()
        result = 31 * result + isFeatured.hashCode()
        result = 31 * result + (airDate?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (promo?.hashCode() ?: 0)
        result = 31 * result + isPinned.hashCode()
        return result
    }

    /**
     * Named CREATOR so the companion is exposed as the static CREATOR field that Android looks up
     * to rebuild a LineupItem from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<LineupItem> {
        /**
         * Arguments are positional, so they follow the constructor order and the write order in
         * writeToParcel. title, url and the tier and type names are read with non-null assertions
         * and throw if the parcel holds null there.
         */
        override fun createFromParcel(parcel: Parcel): LineupItem {
            // MediaPlaybackStatus is rebuilt through parcelableCreator from kotlinx.parcelize,
            // which finds its generated creator; the other nested types use their CREATOR
            // companions directly.
            return LineupItem(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                Tier.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Badge.CREATOR.createFromParcel(parcel),
                LineupItemType.valueOf(parcel.readString()!!),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcelableCreator<MediaPlaybackStatus>().createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else EventType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readSerializable() as Instant?,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) NextItem.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() != 0
            )
        }

        /**
         * Used by Parcel when reading typed arrays; each slot starts as null.
         */
        override fun newArray(size: Int): Array<LineupItem?> {
            return arrayOfNulls(size)
        }
    }

}
