/*
 * Builds a focusable, clickable lineup card with a theme-based ripple foreground and binds one
 * Card to it per call to bind. bind resets the view, stores the card, runs the shared badge,
 * title, tag, progress, button and image bindings, then branches on the card's type for live,
 * promoted, see-more or titled extras. Timed cards get tier-driven play, sign-in or try-premium
 * controls and a broadcast or date label. A click runs the card's own listener and then the
 * navigator. Subclasses can hook in through setOnCardClickListener and onBindComplete.
 */
package ott.android.component.shared.views.lineup.lineupcard

import androidx.appcompat.content.res.AppCompatResources
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.content.items.LabelCardItem
import app.content.items.PromotedCardItem
import app.content.items.TimedItem
import app.content.items.TitledItem
import app.content.base.Card
import toggle.Toggleable
import app.content.model.EventType
import app.content.model.Tier
import app.access.TierAccessChecker
import timeformat.appendDateSuffix
import timeformat.formatBroadcastLabel
import ott.android.component.shared.views.lineup.LineupNavigator
import theme.SnackbarColors

/**
 * Card view for a single lineup item, built on [LineupCardView2].
 */
open class LineupCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LineupCardView2(context, attrs, defStyle) {

    /**
     * Holds the listener from the latest bind, which is also passed to bindImage.
     */
    var imageRequestListener: Toggleable? = null

    init {
        isFocusable = true
        isClickable = true

        // Use the theme's default selectable item background
        val outValue = TypedValue()
        // Resolves the attribute to a resource id, so the ripple foreground follows the current
        // theme.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        foreground = AppCompatResources.getDrawable(context, outValue.resourceId)

        setupViews()
    }

    private fun onCardClick(lineupCard: Card, navigator: LineupNavigator?, view: View) {
        // The card's own listener runs before navigation and still fires when the navigator is
        // null.
        lineupCard.navigation.cardClickListener?.onClick(view)
        // See-more label cards go to onItemClicked; every other card goes to onItemAction.
        if (lineupCard is LabelCardItem) {
            navigator?.onItemClicked(lineupCard)
        } else {
            navigator?.onItemAction(lineupCard)
        }
    }

    /**
     * Binds [liveCard]'s metadata to the badge / info / action views.
     */
    private fun bindLiveCard(liveCard: TimedItem, userTier: Tier) {
        bindLiveBadge(
            eventType = liveCard.tracking,
            instant = liveCard.timestamp,
            isLive = liveCard.sponsored,
            badge = liveCard.icon,
        )
        bindLiveInfo(liveCard)
        bindProgress(liveCard.seasonNumber)

        // Live-event cards show no action control at all, whatever the user's tier.
        if (liveCard.tracking == EventType.LIVE_EVENT) {
            // hide button and overlay for live event cards
            playButton?.visibility = GONE
            signInButton?.visibility = GONE
            tryPremiumButton?.visibility = GONE
            overlayGradient?.visibility = GONE
        } else {
            val canPlay = TierAccessChecker.isTierAtLeast(liveCard.itemTier, userTier)
            val showSignIn = TierAccessChecker.isMemberAccessible(liveCard.itemTier, userTier)
            val showTryPremium = TierAccessChecker.isPremiumRestricted(liveCard.itemTier, userTier)

            // Only the highest-priority control is created lazily, in the order play, sign-in,
            // try-premium. The visibility lines below use safe calls, so controls that were never
            // created stay null and are skipped. For example, canPlay false with showTryPremium
            // true creates the try-premium button and the overlay and shows both.
            if (canPlay) ensurePlayButton() else if (showSignIn) ensureSignInButton() else if (showTryPremium) {
                ensureTryPremiumButton();
                ensureOverlayGradient()
            }
            playButton?.visibility = if (canPlay) VISIBLE else GONE
            signInButton?.visibility = if (showSignIn) VISIBLE else GONE
            tryPremiumButton?.visibility = if (showTryPremium) VISIBLE else GONE
            overlayGradient?.visibility = if (showTryPremium) VISIBLE else GONE
        }

        // Live events format the timestamp as a broadcast label, while other cards add a date
        // suffix using the episode id; a null label leaves the hour view as it was.
        if (liveCard.tracking == EventType.LIVE_EVENT) {
            val label = formatBroadcastLabel(liveCard.timestamp, resources::getString)
            if (label != null) {
                ensureLiveHourView()
                liveHourView?.visibility = VISIBLE
                liveHourView?.text = label
            }
        } else {
            val label = appendDateSuffix(liveCard.timestamp, resources, liveCard.episodeId)
            if (label != null) {
                ensureLiveHourView()
                liveHourView?.visibility = VISIBLE
                liveHourView?.text = label
            }
        }
    }

    /** Re-applies the title text appearance after the base reset. */
    override fun resetTitle() {
        super.resetTitle()
        titleView?.setTextAppearance(SnackbarColors.textAppearance)
    }

    /**
     * Binds [lineupCard] to this card view. Resets per-card state via [LineupCardView2.resetViews]
     * and re-applies all properties derived from the new card.
     */
    fun bind(
        lineupCard: Card,
        navigator: LineupNavigator?,
        imageRequestListener: Toggleable?,
        userTier: Tier,
        index: Int = -1,
    ) {
        // Clears state left by the previous card when a recycled view is rebound.
        resetViews()
        // Set before the parameterless bind helpers below run.
        this.lineupCard = lineupCard
        this.imageRequestListener = imageRequestListener

        bindBadge()
        bindTitle(true)
        updateInfoTitle(true)
        bindPremiumTag(true, userTier)
        bindProgressBar()

        bindPlayButton(userTier)

        bindDeleteButton(index)
        bindFavoriteButton(index)


        // Only TimedItem cards supply a duration; other cards pass null as fetchTime.
        val duration = (lineupCard as? TimedItem)?.durationMillis
        bindImage(lineupCard.image, null, imageRequestListener = imageRequestListener, fetchTime = duration)

        // The first matching branch wins, so a card that is both a TimedItem and another listed
        // type is bound only as live. Cards of no listed type get no extra binding.
        when {
            lineupCard is TimedItem -> bindLiveCard(lineupCard, userTier)
            lineupCard is PromotedCardItem -> bindPaidContent()
            lineupCard is LabelCardItem -> bindSeeMoreCard(lineupCard)
            lineupCard is TitledItem -> showTryPremium()
        }

        // Replaces any earlier listener and captures this card and this navigator.
        setOnCardClickListener { view -> onCardClick(lineupCard, navigator, view) }
        requestLayout()
        // Runs last, after the layout request, so overrides see a fully bound card.
        onBindComplete()
    }

    /**
     * By default, clicks are routed to the whole card view.
     */
    open fun setOnCardClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    open fun onBindComplete() {
    }

    /** Binds the see-more card and hides the main card content. */
    override fun bindSeeMoreCard(seeMoreCard: LabelCardItem) {
        super.bindSeeMoreCard(seeMoreCard)
        // INVISIBLE rather than GONE keeps the hidden content's space in the layout.
        lineupCardView.visibility = INVISIBLE
    }
}
