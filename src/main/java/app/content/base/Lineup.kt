/*
 * Models a row of cards with a layout type; LineupData adds title, background, sponsor, call to
 * action and tier settings, set through chainable with calls that return the same instance.
 */
package app.content.base

import app.content.model.IconType
import app.content.model.ImageSize
import app.content.model.LineupLayout
import app.content.model.Tier

sealed class Lineup(
	open var layoutType: LineupLayout,
	open var items: List<Card>
) {
	data class SeeMoreData(val label: String?, val url: String?, val type: IconType?)
	/**
	 * Overrides the parent's properties, so reads go to these fields; as a data class, its equals,
	 * hashCode and copy cover only layoutType and items, not the body properties below.
	 */
	data class LineupData(
		override var layoutType: LineupLayout = LineupLayout.SWIMLANE,
		override var items: List<Card>
	): Lineup(layoutType, items) {
		fun withBackground(background: Background?) = apply {
			this.background = background
		}
		
		fun withSponsor(sponsor: Sponsor?) = apply {
			this.sponsor = sponsor
		}
		
		fun withTitle(title: String) = apply {
			this.title = title
		}
		
		fun withTitleIconUrl(titleIconUrl: String) = apply {
			this.titleIconUrl = titleIconUrl
		}
		
		fun withCta(cta: LineupCta) = apply {
			this.cta = cta
		}
		
		var title: String = ""
		var titleIconUrl: String? = null
		var subtitle: String? = null
		var badge: ImageSize? = null
		var background: Background? = null
		var seeMore: SeeMoreData? = null
		var cta: LineupCta? = null
		var sponsor: Sponsor? = null
		var itemTiers: List<Tier>? = emptyList()
		var defaultTier: Tier = Tier.STANDARD
	}
}
