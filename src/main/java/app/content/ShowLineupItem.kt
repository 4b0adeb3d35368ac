/*
 * ShowLineupItem holds one lineup entry, with access checks derived from its tier and media type,
 * and it implements Parcelable by hand. writeToParcel writes every field in a fixed order, and
 * createFromParcel reads them back in exactly that order. Each nullable field is preceded by an
 * int flag: 0 means null, and 1 means the value follows. A field added or moved must be changed
 * identically on both sides, or every later read shifts.
 */
package app.content

import android.os.Parcel
import android.os.Parcelable
import app.content.model.Badge
import app.content.model.ExternalSite
import app.content.model.Image
import app.content.model.MediaType2
import app.content.model.Message
import app.content.model.Tier

data class ShowLineupItem(
    val key: String?,
    val title: String,
    val infoTitle: String?,
    val badge: Badge?,
    val callToActionTitle: String,
    val description: String?,
    val imageCard: Image?,
    val url: String,
    val episodeNumber: Int?,
    val mediaId: String?,
    val tier: Tier,
    val links: Chaining?,
    val completionTime: Int?,
    val metadata: Metadata?,
    val messages: List<Message>?,
    val mediaType: MediaType2,
    val externalSite: ExternalSite?,
    var progress: Int? = null,
    val closedCaptionAvailable: Boolean = false,
    val videoDescriptionAvailable: Boolean = false,
    val isPlaybackStatusSupported: Boolean = false
): Parcelable {
    /**
     * These are computed once at construction and sit outside the primary constructor, so copy,
     * equals and the parcel ignore them; they are rebuilt from tier and mediaType after a read.
     */
    private val isPremium = tier.isPremium
    private val isStandard = tier.isStandard
    private val isTrailer = mediaType == MediaType2.TRAILER

    // Trailers never qualify; otherwise standard items always do and others only for premium users.
    fun isAvailableFor(isPremiumUser: Boolean) = !isTrailer && (isStandard || isPremiumUser)

    /**
     * True for any non-premium item; a premium item is refused only when userTier.isMember is
     * true.
     */
    fun isAccessibleTo(userTier: Tier) = !isPremium || !userTier.isMember

    /**
     * False for both a null mediaId and an empty one.
     */
    val hasMediaId = !mediaId.isNullOrEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(infoTitle)
        // The reader tests the flag with == 0, so it treats any nonzero flag as present.
        if (badge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            badge.writeToParcel(parcel, flags)
        }
        parcel.writeString(callToActionTitle)
        parcel.writeString(description)
        if (imageCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imageCard.writeToParcel(parcel, flags)
        }
        parcel.writeString(url)
        if (episodeNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(episodeNumber)
        }
        parcel.writeString(mediaId)
        // Enums travel by constant name, and valueOf throws on an unknown name, so renaming a Tier
        // or MediaType2 constant breaks reading.
        parcel.writeString(tier.name)
        if (links == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            links.writeToParcel(parcel, flags)
        }
        if (completionTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(completionTime)
        }
        if (metadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metadata.writeToParcel(parcel, flags)
        }
        if (messages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so the reader knows how many to read; two
            // messages write 1, 2, then each message. An empty list writes 1, 0 and comes back as
            // an empty list, not null.
            parcel.writeInt(messages.size)
            messages.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(mediaType.name)
        if (externalSite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            externalSite.writeToParcel(parcel, flags)
        }
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // progress is a var, so Kotlin cannot smart-cast it after the null check; the value
            // written is whatever it holds at this moment.
            parcel.writeInt(progress!!)
        }
        // Booleans travel as ints, and the reader maps any nonzero to true.
        parcel.writeInt(if (closedCaptionAvailable) 1 else 0)
        parcel.writeInt(if (videoDescriptionAvailable) 1 else 0)
        parcel.writeInt(if (isPlaybackStatusSupported) 1 else 0)
    }

    /**
     * Returning 0 flags no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable readers
     * look up.
     */
    companion object CREATOR : Parcelable.Creator<ShowLineupItem> {
        /**
         * Reads must mirror writeToParcel. The !! on title, callToActionTitle, url, tier and
         * mediaType throws NullPointerException if the parcel holds null for them.
         */
        override fun createFromParcel(parcel: Parcel) = ShowLineupItem(
            key = parcel.readString(),
            title = parcel.readString()!!,
            infoTitle = parcel.readString(),
            badge = if (parcel.readInt() == 0) null else Badge.CREATOR.createFromParcel(parcel),
            callToActionTitle = parcel.readString()!!,
            description = parcel.readString(),
            imageCard = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
            url = parcel.readString()!!,
            episodeNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
            mediaId = parcel.readString(),
            tier = Tier.valueOf(parcel.readString()!!),
            links = if (parcel.readInt() == 0) null else Chaining.createFromParcel(parcel),
            completionTime = if (parcel.readInt() == 0) null else parcel.readInt(),
            metadata = if (parcel.readInt() == 0) null else Metadata.createFromParcel(parcel),
            messages = if (parcel.readInt() == 0) {
                null
            } else {
                // The count is read only after the presence flag, matching the write order, and it
                // presizes the list.
                val messagesCount = parcel.readInt()
                val messages = ArrayList<Message>(messagesCount)
                repeat(messagesCount) {
                    messages.add(Message.createFromParcel(parcel))
                }
                messages
            },
            mediaType = MediaType2.valueOf(parcel.readString()!!),
            externalSite = if (parcel.readInt() == 0) null else ExternalSite.CREATOR.createFromParcel(parcel),
            progress = if (parcel.readInt() == 0) null else parcel.readInt(),
            closedCaptionAvailable = parcel.readInt() != 0,
            videoDescriptionAvailable = parcel.readInt() != 0,
            isPlaybackStatusSupported = parcel.readInt() != 0
        )

        /**
         * Android uses this to allocate typed arrays when unparcelling arrays of this class.
         */
        override fun newArray(size: Int): Array<ShowLineupItem?> {
            return arrayOfNulls(size)
        }
    }
}
