/*
 * Defines the kinds of content item, each a data class implementing ContentItem and through it
 * Keyed, so equality, hashCode and toString come from the constructor fields. Three kinds carry a
 * key, a title, a ratio and a list of LineupItem. AdItem carries only a position.
 */
package app.content.model

interface ContentItem : Keyed {

    data class ContentItemContent(
        val title: String,
        val navigationUrl: String? = null,
        override val key: String?,
        val logo: Image? = null,
        val icon: Image? = null,
        val items: List<LineupItem>,
        val background: BackgroundModel? = null,
        val ratio: ImageRatio,
        val sponsors: SponsorGroup? = null,
        val callToActions: CallToAction? = null,
        val layoutType: LineupLayout
    ) : ContentItem

    /**
     * title is a var, so changing it after construction also changes what equals and hashCode
     * return for this item.
     */
    data class PersonalizedLineup(
        var title: String,
        override val key: String?,
        val items: List<LineupItem>,
        val ixmeTroState: Phase = Phase.ClosedPhase,
        val ratio: ImageRatio = ImageRatio.SIXTEEN_BY_NINE
    ) : ContentItem

    data class CarouselItem(
        val title: String,
        override val key: String?,
        val url: String?,
        val items: List<LineupItem>,
        val ratio: ImageRatio = ImageRatio.CAROUSEL,
        val layoutType: LineupLayout? = null,
    ) : ContentItem

    data class AdItem(
        val adPosition: Int,
    ) : ContentItem
}
