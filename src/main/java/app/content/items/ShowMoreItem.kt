/*
 * Models a show-more media card on top of MediaCardItem. The constructor forwards the shared card
 * values to the parent and keeps message, metadata and date data of its own. getSubtitle3 and
 * hasMessages read the optional message list, and toUiState maps the item into a header UI state.
 * equals and hashCode extend the parent's versions with the fields added here.
 */
package app.content.items

import app.content.base.CardImage
import app.content.base.Navigation
import app.content.model.Badge
import app.content.model.Image
import app.content.model.MediaType2
import app.content.model.Message
import app.content.model.Tier
import ott.android.component.shared.show.views.state.OttShowMoreHeaderUiState

/**
 * Several parameters are stored under other names: rating becomes subtext, description becomes
 * caption, showInfoTitle becomes visible, closedCaptionAvailable becomes featured, and
 * videoDescriptionAvailable becomes locked.
 */
class ShowMoreItem(
    key: String?,
    override val title: String,
    override val image: CardImage,
    override val navigation: Navigation,
    mediaId: String? = null,
    duration: Long = 0L,
    progress: Int,
    isProgressBarEnabled: Boolean,
    override var itemTier: Tier,
    val date: String?,
    rating: String?,
    description: String?,
    private val messages: List<Message>?,
    private val metadata: String?,
    showInfoTitle: Boolean = false,
    closedCaptionAvailable: Boolean = false,
    videoDescriptionAvailable: Boolean = false,
    override val icon: Badge?,
    private val mediaType: MediaType2?,
    override val destination: Image?,
) : MediaCardItem(key, mediaId, progress, duration, title, icon, null, image, navigation, itemTier, isProgressBarEnabled) {

    /**
     * duration, progress and isProgressBarEnabled are handed to MediaCardItem and are also
     * redeclared here, so these overrides return the constructor values directly.
     */
    override val duration: Long = duration
    override val progress: Int = progress
    override val isProgressBarEnabled: Boolean = isProgressBarEnabled
    /**
     * id exposes mediaId, which defaults to null.
     */
    public override val id: String? = mediaId
    override val subtext: String? = rating
    override val caption: String? = description
    override val visible: Boolean = showInfoTitle
    /**
     * featured and locked carry the caption flags, and toUiState reads them back as
     * closedCaptionAvailable and videoDescriptionAvailable.
     */
    override val featured: Boolean = closedCaptionAvailable
    override val locked: Boolean = videoDescriptionAvailable

    fun getSubtitle3(): String {
        // Only the first message is used. Messages ["Live"] with caption "News" give "Live |
        // News", and a null caption gives "Live | ". No messages with a null caption give "".
        return if (!messages.isNullOrEmpty()) "${messages[0].message} | ${caption ?: ""}" else caption ?: ""
    }

    fun hasMessages(): Boolean {
        return !messages.isNullOrEmpty()
    }

    /**
     * The description goes into headerDescription, with "" when it is null, while the filters,
     * channel and image stay null.
     */
    fun toUiState(): OttShowMoreHeaderUiState = OttShowMoreHeaderUiState(
        navigationFilters = null,
        messages = messages,
        headerDescription = caption ?: "",
        channelAltText = null,
        channelLogo = null,
        channelImageSize = null,
        meta = metadata,
        image = null,
        closedCaptionAvailable = featured,
        videoDescriptionAvailable = locked
    )

    /**
     * super.equals must hold first. After that, other must be a ShowMoreItem with equal date,
     * subtext, caption, messages, metadata, featured, locked and destination; visible is not
     * compared in this method.
     */
    override fun equals(other: Any?): Boolean = super.equals(other)
            && other is ShowMoreItem
            && date == other.date
            && subtext == other.subtext
            && caption == other.caption
            && messages == other.messages
            && metadata == other.metadata
            && featured == other.featured
            && locked == other.locked
            && destination == other.destination

    /**
     * Mixes the same fields as equals into the parent hash, in the same order, with a multiplier
     * of 31 and 0 for nulls. Items that are equal under equals therefore hash alike, provided the
     * parent's equals and hashCode agree.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (subtext?.hashCode() ?: 0)
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + (messages?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + featured.hashCode()
        result = 31 * result + locked.hashCode()
        result = 31 * result + (destination?.hashCode() ?: 0)
        return result
    }

}
