/*
 * Chooses the call-to-action buttons for a lineup item from its type, its tier and the user's
 * tier, and then carries out whichever action is tapped. buildCtas always sets one primary CTA. It
 * adds a secondary CTA or a favorite CTA only in some branches. Each private builder wraps one
 * CtaModel with fixed resource ids and a CtaType. handleCta dispatches on that CtaType to
 * navigation, login, a favorite callback or live playback.
 */
package tv.tou.android.home.viewmodels

import app.access.TierAccessChecker
import app.auth2.UserTierService
import app.content.model.EventType
import app.content.model.LineupItem
import app.content.model.LineupItemType
import app.feed.BroadcastState
import app.resources3.StringIds
import cta.CtaGroup
import cta.CtaModel
import cta.CtaType
import livevideo.VideoLiveContentService
import ott.android.component.shared.viewmodels.OttBaseViewModel
import timeformat.classifyTime
import uiresources.DrawableIds
import uiresources.DrawableIds2
import resources.AppStrings

class CarouselPageViewModel(
    private val userTierService: UserTierService,
    private val videoLiveContentService: VideoLiveContentService,
) : OttBaseViewModel() {

    private fun buildUrlCta(url: String) = CtaModel(
        textResId = StringIds.urlCtaText,
        ctaType = CtaType.DeepLink(url)
    )

    private fun buildFavoriteCta(isFavorite: Boolean) = CtaModel(
        iconResId = DrawableIds.favoriteIcon,
        ctaType = CtaType.Favorite(isFavorite)
    )

    private fun buildLoginCta() = CtaModel(
        DrawableIds.loginIcon,
        DrawableIds2.loginCtaText,
        CtaType.Login("login-url")
    )

    private fun buildExtraCta() = CtaModel(
        textResId = StringIds.extraCtaText,
        ctaType = CtaType.DeepLink("abonnement/extra")
    )

    private fun buildSubscriptionCta() = CtaModel(
        DrawableIds.premiumIcon,
        AppStrings.subscribeCtaText,
        CtaType.DeepLinkPremium("abonnement/extra")
    )

    private fun getUserTier() = userTierService.getTier()

    /**
     * getTier is queried separately for each of the two checks rather than once.
     */
    private fun isPremiumOrMember() = getUserTier().isPremium || getUserTier().isMember

    private fun buildPlayItemCta(item: LineupItem) = CtaModel(
        textResId = AppStrings.playCtaText,
        ctaType = CtaType.LiveContent(item)
    )

    private fun buildLoginItemCta(item: LineupItem) = CtaModel(
        DrawableIds.loginIcon,
        DrawableIds2.loginCtaText,
        CtaType.LiveContent(item)
    )

    private fun buildWatchUrlCta(url: String) = CtaModel(
        textResId = StringIds.watchCtaText,
        ctaType = CtaType.DeepLink(url)
    )

    private fun buildDetailUrlCta(url: String) = CtaModel(
        textResId = AppStrings.detailCtaText,
        ctaType = CtaType.DeepLink(url)
    )

    private fun buildLiveItemCta(item: LineupItem) = CtaModel(
        DrawableIds.premiumIcon,
        AppStrings.subscribeCtaText,
        CtaType.TryPremium(item)
    )

    private fun buildLiveLinearCta(item: LineupItem) = CtaModel(
        DrawableIds.liveIcon,
        AppStrings.playCtaText,
        CtaType.LiveContent(item)
    )

    private fun buildInfoUrlCta(url: String) = CtaModel(
        textResId = StringIds.infoCtaText,
        ctaType = CtaType.DeepLink(url)
    )

    /**
     * Every branch of the when, including else, assigns primaryCta. Secondary and favorite stay
     * null unless a branch sets them.
     */
    fun buildCtas(item: LineupItem): CtaGroup {
        var primaryCta: CtaModel
        var secondaryCta: CtaModel? = null
        var favoriteCta: CtaModel? = null
        when(item.type) {
            LineupItemType.SEASON, LineupItemType.SHOW -> {
                // Premium restriction is tested before member access. A premium-restricted item
                // therefore gets the subscribe CTA even if the member check would also pass.
                if(TierAccessChecker.isPremiumRestricted(item.tier, getUserTier())) {
                    primaryCta = buildSubscriptionCta()
                    secondaryCta = buildWatchUrlCta(item.url)
                } else {
                    if (TierAccessChecker.isMemberAccessible(
                            item.tier,
                            getUserTier()
                        )
                    ) {
                        primaryCta = buildLoginCta()
                        secondaryCta = buildWatchUrlCta(item.url)
                    } else {
                        // With full access the primary CTA is an info link and there is no
                        // secondary CTA.
                        primaryCta = buildInfoUrlCta(item.url)
                        // Only SEASON and SHOW items with full access get a favorite CTA. Its
                        // state is taken from item.watched.
                        favoriteCta = buildFavoriteCta(item.watched)
                    }
                }
            }
            // MEDIA follows the same tier cascade as SEASON and SHOW but never gets a favorite
            // CTA.
            LineupItemType.MEDIA -> {
                if(TierAccessChecker.isPremiumRestricted(item.tier, getUserTier())) {
                    primaryCta = buildSubscriptionCta()
                    secondaryCta = buildWatchUrlCta(item.url)
                } else {
                    if (TierAccessChecker.isMemberAccessible(
                            item.tier,
                            getUserTier()
                        )
                    ) {
                        primaryCta = buildLoginCta()
                        secondaryCta = buildWatchUrlCta(item.url)
                    } else {
                        primaryCta = buildInfoUrlCta(item.url)
                    }
                }
            }
            LineupItemType.LIVE -> {
                if(TierAccessChecker.isPremiumRestricted(item.tier, getUserTier())) {
                    // TryPremium carries the item itself, and handleCta plays it just as it plays
                    // LiveContent. A watch link is added only when the availability is not
                    // LIVE_LINEAR.
                    primaryCta = buildLiveItemCta(item)
                    if(item.availability != EventType.LIVE_LINEAR) {
                        secondaryCta = buildWatchUrlCta(item.url)
                    }
                } else {
                    if (TierAccessChecker.isMemberAccessible(
                            item.tier,
                            getUserTier()
                        )
                    ) {
                        // This CTA shows the login icon and text, but its type is LiveContent, so
                        // tapping it plays the item rather than opening login.
                        primaryCta = buildLoginItemCta(item)
                        if(item.availability != EventType.LIVE_LINEAR)   {
                            secondaryCta = buildWatchUrlCta(item.url)
                        }
                    } else {
                        // With full access, a LIVE_LINEAR item gets a play CTA with the live icon.
                        // Otherwise, an airDate classified as LiveNow gives a play CTA. An item
                        // that is not live now gets the info link if pinned and the watch link if
                        // not.
                        primaryCta = if(item.availability == EventType.LIVE_LINEAR) {
                            buildLiveLinearCta(item)
                        } else {
                            when(classifyTime(item.airDate)) {
                                is BroadcastState.LiveNow -> buildPlayItemCta(item)
                                else -> if(item.isPinned) buildInfoUrlCta(item.url) else buildWatchUrlCta(item.url)
                            }
                        }
                    }
                }
            }
            // Promotions and sections link to their detail URL.
            LineupItemType.PROMOTION, LineupItemType.SECTION -> primaryCta = buildDetailUrlCta(item.url)
            // Categories, collections and any type not listed here all get a plain URL CTA.
            LineupItemType.CATEGORY,
            LineupItemType.COLLECTION -> primaryCta = buildUrlCta(item.url)
            // The incentive CTA deep-links to a fixed path and ignores item.url.
            LineupItemType.INCENTIVE -> primaryCta = buildExtraCta()
            else -> primaryCta = buildUrlCta(item.url)
        }

        return CtaGroup(primaryCta, secondaryCta,  favoriteCta)
    }

    /**
     * DeepLink and DeepLinkPremium both navigate to their URL, and LiveContent and TryPremium both
     * start playback. Login ignores the URL it carries and calls navigateToLogin. Favorite passes
     * whether the user is premium or a member to the callback, and does nothing when the callback
     * is null.
     */
    fun handleCta(ctaType: CtaType, favoriteCtaCallback: ((Boolean) -> Unit)?) {
        when (ctaType) {
            is CtaType.DeepLink  -> uriNavigationUseCase.navigate(ctaType.url)
            is CtaType.Favorite  -> { favoriteCtaCallback?.invoke(isPremiumOrMember()) }
            is CtaType.Login     -> { navigateToLogin() }
            is CtaType.DeepLinkPremium -> { uriNavigationUseCase.navigate(ctaType.url) }
            is CtaType.LiveContent -> { videoLiveContentService.playContentItem(ctaType.lineupItem) }
            is CtaType.TryPremium -> { videoLiveContentService.playContentItem(ctaType.lineupItem) }
        }
    }
}
