/*
 * Holds the state of one carousel item and turns a lineup item into a call-to-action model. The
 * host sets the item, section, image ratio and placeholder through setters and reads them back
 * through getters. The CTA text, icon and action depend on the item type and, for live items, on
 * the user's current tier. loading and actionEnabled are observables for binding: updateFlags
 * turns them on and resetState clears them. onClick acts on the stored item, sending it to live
 * playback or to URI navigation.
 */
package tv.tou.android.shared.carousel.viewmodels

import app.access.TierAccessChecker
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import appresources.AppStrings
import app.auth2.UserTierService
import app.content.model.EventType
import app.content.model.ImageRatio
import app.content.model.LineupItem
import app.content.model.LineupItemType
import app.content.model.Tier
import cta.CtaModel
import cta.CtaType
import app.browser.orFalse
import app.feed.BroadcastState
import livevideo.VideoLiveContentService
import navigation2.NavigationTab
import resources.DrawableIds
import resources.DrawableIds2
import app.resources3.StringIds
import timeformat.classifyTime
import navigation.UriNavigationUseCase

class OttCarouselViewModel(
    private val uriNavigationUseCase: UriNavigationUseCase,
    private val userTierService: UserTierService,
    private val videoLiveContentService: VideoLiveContentService,
) : ViewModel() {

    /**
     * Read from the service on every access, so a tier change is seen the next time it is read.
     */
    private val userTier: Tier
        get() = userTierService.getTier()

    private val isItemAvailable: Boolean
        get() = item?.premiumTier.orFalse()

    private var section: NavigationTab? = null
    private var item: LineupItem? = null
    private var imageRatio: ImageRatio? = null
    private var placeholderDrawable: Drawable? = null

    var loading = ObservableBoolean(false)
    /**
     * Set at construction, before any item is stored, so it only follows the item after
     * updateFlags is called.
     */
    val actionEnabled = ObservableBoolean(isItemAvailable)

    /**
     * Text and icon follow a fixed order: locked, then member-accessible, then live now, then
     * default. A locked item that is live now gets the default text and no icon, but it still gets
     * a LiveContent action.
     */
    private fun createLiveItemModel(item: LineupItem): CtaModel {
        // Live now means the item is linear live, or its air date is classified as currently
        // airing.
        val isLiveNow = item.availability == EventType.LIVE_LINEAR || classifyTime(item.airDate) is BroadcastState.LiveNow
        val showAsLockedContent = TierAccessChecker.isPremiumRestricted(item.tier, userTier)
        val showAsMemberAccessibleContent = TierAccessChecker.isMemberAccessible(item.tier, userTier)

        val itemTextRes = if (showAsLockedContent) {
            StringIds.cta_live_default
        } else if (showAsMemberAccessibleContent) {
            DrawableIds2.cta_member_access
        } else if (isLiveNow) {
            AppStrings.cta_live_now
        } else {
            StringIds.cta_live_default
        }

        val itemIconRes = if (showAsLockedContent) {
            null
        } else if (showAsMemberAccessibleContent) {
            DrawableIds.ic_member_access
        } else if (isLiveNow) {
            DrawableIds.ic_live
        } else {
            null
        }
        // The action depends only on isLiveNow and ignores tier locking.
        val itemAction = if (isLiveNow) {
            CtaType.LiveContent(item)
        } else {
            CtaType.DeepLink(item.url)
        }

        return CtaModel(
            iconResId = itemIconRes,
            textResId = itemTextRes,
            ctaType = itemAction,
        )
    }

    /**
     * Call this after setItem, because actionEnabled re-reads the stored item's premiumTier at
     * this point.
     */
    fun updateFlags() {
        loading.set(true)
        actionEnabled.set(isItemAvailable)
    }

    fun getImageRatio(): ImageRatio? {
        return imageRatio
    }

    fun getItem(): LineupItem? {
        return item
    }

    fun getPlaceholderDrawable(): Drawable? {
        return placeholderDrawable
    }

    fun getSection(): NavigationTab? {
        return section
    }

    fun isIncentiveEnabled(): Boolean {
        val currentItem = item

        // Returns true on the HOME section for any item, including none, and returns true
        // elsewhere only for INCENTIVE items.
        return section == NavigationTab.HOME || (currentItem?.type == LineupItemType.INCENTIVE)
    }

    fun isAvailable(): Boolean {
        // Returns false when there is no item or the item has no tier. Otherwise it returns
        // whether the item's tier is premium-restricted for the user's tier.
        val currentTier = item?.tier ?: return false

        return TierAccessChecker.isPremiumRestricted(currentTier, userTier)
    }

    fun onClick() {
        // Does nothing when no item is stored. INCENTIVE items go to a fixed path and ignore the
        // item's url.
        val currentItem = item ?: return

        when (currentItem.type) {
            LineupItemType.INCENTIVE -> {
                uriNavigationUseCase.navigate("abonnement/extra")
            }
            LineupItemType.LIVE -> {
                videoLiveContentService.playContentItem(currentItem)
            }
            else -> {
                uriNavigationUseCase.navigate(currentItem.url)
            }
        }
    }

    fun setImageRatio(imageRatio: ImageRatio?) {
        this.imageRatio = imageRatio
    }

    fun setItem(item: LineupItem?) {
        this.item = item
    }

    fun setPlaceholderDrawable(drawable: Drawable?) {
        placeholderDrawable = drawable
    }

    fun setSection(section: NavigationTab?) {
        this.section = section
    }

    fun resetState() {
        loading.set(false)
        actionEnabled.set(false)
    }

    /**
     * Works on the item passed in, not on the stored one. Every type except LIVE builds a deep
     * link to item.url.
     */
    fun createItemModel(item: LineupItem): CtaModel {
        return when (item.type) {
            LineupItemType.INCENTIVE -> {
                CtaModel(
                    textResId = StringIds.cta_incentive,
                    ctaType = CtaType.DeepLink(item.url),
                )
            }

            LineupItemType.LIVE -> {
                createLiveItemModel(item)
            }

            // These three content types share the same text resource.
            LineupItemType.SHOW,
            LineupItemType.SEASON,
            LineupItemType.MEDIA -> {
                CtaModel(
                    textResId = StringIds.cta_content,
                    ctaType = CtaType.DeepLink(item.url),
                )
            }

            else -> {
                CtaModel(
                    textResId = AppStrings.cta_default,
                    ctaType = CtaType.DeepLink(item.url),
                )
            }
        }
    }
}
