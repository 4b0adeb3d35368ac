/*
 * A Parcelable snapshot of what a show's expanded header displays: navigation filters, messages,
 * channel branding, metadata, an image and accessibility flags.
 */
package ott.android.component.shared.show.views.state

import android.os.Parcelable
import app.content.model.ImageSize
import app.content.model.Message
import app.content.model.NavigationFilter
import app.content.model.PaidMessage
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, and paidMessage and externalSiteUrl default to null, so
 * callers may leave them out.
 */
@Parcelize
data class OttShowMoreHeaderUiState(
    val navigationFilters: List<NavigationFilter>?,
    val messages: List<Message>?,
    val headerDescription: String,
    val channelAltText: String?,
    val channelLogo: String?,
    val channelImageSize: ImageSize?,
    val meta: String?,
    val image: String?,
    val closedCaptionAvailable: Boolean,
    val videoDescriptionAvailable: Boolean,
    val paidMessage: PaidMessage? = null,
    val externalSiteUrl: String? = null
) : Parcelable
