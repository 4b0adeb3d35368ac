/*
 * Groups everything a show's detail view needs: titles, images, sponsors, the grouped lineups in
 * content, filters, recommendations, messages and metadata. Unlike its parts, it is not
 * Parcelable. Its content type decides whether it counts as paid content.
 */
package app.content

import app.content.model.Badge
import app.content.model.ContentItem
import app.content.model.ContentType
import app.content.model.ExternalSite
import app.content.model.Image
import app.content.model.Message
import app.content.model.NavigationFilter
import app.content.model.PaidMessage
import app.content.model.SponsorGroup

data class Show(
    val title: String,
    val originalTitle: String?,
    val description: String,
    val badge: Badge?,
    val backgroundImage: Image?,
    val networkImage: Image?,
    val logoImage: Image?,
    val sponsors: SponsorGroup?,
    val selectedUrl: String,
    val requestedType: String?,
    val content: List<ShowContentGroup>,
    val navigationFilters: List<NavigationFilter>?,
    val recommendations: ContentItem.ContentItemContent?,
    val externalSite: ExternalSite?,
    val contentType: ContentType,
    val messages: List<Message>?,
    val metadata: Metadata?,
    val mandatoryAdsForAllUsers: Boolean,
    val paidMessage: PaidMessage?,
) {
    /**
     * Gives a short label from the title and selected URL, for example "News - /news".
     */
    override fun toString() = "$title - $selectedUrl"

    /**
     * True only when contentType is PAIDCONTENT. Every other type yields false.
     */
    fun getIsPaidContent() = contentType == ContentType.PAIDCONTENT
}
