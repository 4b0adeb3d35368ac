/*
 * A closed set of call-to-action kinds, so a when over it needs no else. Two carry a lineup item,
 * three carry a URL and one carries a favorite flag.
 */
package cta

import app.content.model.LineupItem

sealed class CtaType {
    data class LiveContent(val lineupItem: LineupItem) : CtaType()
    data class TryPremium(val lineupItem: LineupItem) : CtaType()
    data class Login(val url: String) : CtaType()
    data class DeepLink(val url: String) : CtaType()
    data class DeepLinkPremium(val url: String) : CtaType()
    data class Favorite(val isFavorite: Boolean) : CtaType()
}
