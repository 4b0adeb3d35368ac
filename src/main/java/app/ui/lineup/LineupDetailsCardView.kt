/*
 * Renders one card in a lineup row and changes its look and buttons as focus moves. bindLineupCard
 * stores the card, tier, dimension and details behavior in fields, binds the shared parts (badge,
 * titles, premium tag, progress, image), then picks a binder by the card's subtype; most binders
 * install an OnFocusChangeListener that uses TierAccessChecker to choose between play, sign-in and
 * try-premium buttons. Separately, onFocusChanged calls applyFocusState, which swaps the
 * foreground, glow background and elevation and plays a zoom animation. onCardPrimary and
 * onCardSecondary hide or restore the text according to DetailsBehavior. bindLineupCard must run
 * first, because the card-dependent members read lateinit fields.
 */
package app.ui.lineup

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import animation.ZoomAnimation
import app.access.TierAccessChecker
import app.browser.orFalse
import app.cards2.CardListener
import app.content.base.Card
import app.content.base.CardDimension
import app.content.items.LabelCardItem
import app.content.items.MediaCardItem
import app.content.items.PromotedCardItem
import app.content.items.ShowMoreItem
import app.content.items.TimedItem
import app.content.items.TitledItem
import app.content.model.EventType
import app.content.model.ImageRatio
import app.content.model.Tier
import app.feed.BroadcastState
import app.glow.GlowDrawable
import app.ui.card.CardCallback
import app.ui4.setColoredPipeText
import clicks.ThrottledClickListener
import ott.android.component.shared.views.lineup.lineupcard.LineupCardView2
import timeformat.appendDateSuffix
import timeformat.classifyTime
import timeformat.formatBroadcastLabel
import vf.AttrIds
import vf.DimenIds
import vf.SnackbarColors
import xe.DimenResources
import xe.DrawableResources

open class LineupDetailsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LineupCardView2(context, attrs, defStyle), CardCallback {

    companion object {}

    /**
     * Foreground used while unfocused. It is null here, so an unfocused card has no foreground
     * unless a subclass overrides this.
     */
    open val unSelectedBackground: Drawable? = null

    /**
     * Foreground used while focused. It is resolved once from the drawable resource when the view
     * is constructed.
     */
    open val selectedBackground: Drawable? =
        ContextCompat.getDrawable(context, DrawableResources.cardSelectedForeground)

    /**
     * Set on each bind. It decides when titles and focus buttons may show.
     */
    private lateinit var detailsBehavior: DetailsBehavior

    private lateinit var cardDimension: CardDimension

    /**
     * The viewer's tier, compared against each item's tier by TierAccessChecker in every focus
     * handler.
     */
    lateinit var userTier: Tier

    /**
     * These are lazy, so zoomFactor, and the cardDimension it reads, is evaluated on first use
     * only. A later bind with a different width keeps the first factor. The poster variants always
     * use 0.052.
     */
    private val scaleIn by lazy { ZoomAnimation.zoomOut(this, zoomFactor = zoomFactor) }
    private val scaleInPoster by lazy { ZoomAnimation.zoomOut(this, zoomFactor = 0.052f) }
    private val scaleOut by lazy { ZoomAnimation.zoomIn(this, zoomFactor = zoomFactor) }
    private val scaleOutPoster by lazy { ZoomAnimation.zoomIn(this, zoomFactor = 0.052f) }

    init {
        // Lets children draw past this view's bounds and padding.
        clipChildren = false
        clipToPadding = false
        // The view must be focusable, or onFocusChanged, and with it applyFocusState, would never
        // run.
        isFocusable = true
        applyDefaults()
    }

    // The unfocused look, before any card is bound: no animation, since no card size is known yet.
    private fun applyDefaults() {
        lineupCardView.foreground = unSelectedBackground
        setBackgroundColor(ContextCompat.getColor(context, AttrIds.cardUnselectedBackground))
        lineupCardView.elevation = 4f
    }

    /**
     * The image ratio of the bound card picks which animation runs: poster images get the fixed
     * factor, all others the width-based one.
     */
    private val animationScaleIn
        get() = if (lineupCard.image.dimensionRatio == ImageRatio.POSTER) scaleInPoster else scaleIn
    private val animationScaleOut
        get() = if (lineupCard.image.dimensionRatio == ImageRatio.POSTER) scaleOutPoster else scaleOut

    private val zoomFactor: Float
        get() {
            val showMoreCardGridWidth =
                resources.getDimension(DimenResources.showMoreCardGridWidth)
            // Cards wider than the show-more grid width get the smaller zoom. With a grid width of
            // 300, a width of 400 yields 0.052 and a width of 200 yields 0.134.
            return if (cardDimension.width > showMoreCardGridWidth) {
                0.052f
            } else {
                0.134f
            }
        }

    /**
     * Passes the subtitle, or an empty string when it is null, together with the pipe color from
     * AttrIds.
     */
    override fun bindInfoTitle(shouldShowInfoTitlePrecondition: Boolean) {
        val title = infoTitleView
        title?.setColoredPipeText(
            lineupCard.subtitle.orEmpty(),
            ContextCompat.getColor(context, AttrIds.infoTitlePipeColor),
        )
    }

    override fun resetTitle() {
        // Runs after the parent's reset so this title appearance is not overwritten.
        super.resetTitle()
        titleView?.setTextAppearance(SnackbarColors.lineupCardTitleAppearance)
    }

    fun bindLineupCard(
        lineupCard: Card,
        cardDimension: CardDimension,
        cardViewClickListener: (Card) -> ThrottledClickListener,
        onEpisodeFocusedListener: CardListener?,
        userTier: Tier,
        detailsBehavior: DetailsBehavior,
    ) {
        // Clears the previous card's state before the new one is bound, since views are reused
        // across cards.
        resetViews()
        // These fields must be set before the bind helpers below, which read lineupCard, userTier,
        // detailsBehavior and cardDimension. Calling the card callbacks before the first bind
        // throws on the lateinit fields.
        this.lineupCard = lineupCard
        this.detailsBehavior = detailsBehavior
        this.userTier = userTier
        this.cardDimension = cardDimension

        // Only ALWAYS_SHOW reveals the details at bind time. SHOW_ON_ROW_SELECT waits for
        // onCardSecondary to show them.
        val shouldShowDetails = detailsBehavior == DetailsBehavior.ALWAYS_SHOW

        bindBadge()

        // Top margins come from dimension resources and are reapplied on every bind. The badge
        // gets its own margin only if it exists.
        lineupCardView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(0, lineupCardView.context.resources.getDimension(DimenIds.lineupCardTopMargin).toInt(), 0, 0)
        }
        badgeView?.let { badge ->
            badge.updateLayoutParams<ConstraintLayout.LayoutParams> {
                setMargins(0, badge.context.resources.getDimension(DimenIds.badgeTopMargin).toInt(), 0, 0)
            }
        }

        bindTitle(shouldShowDetails)
        updateInfoTitle(shouldShowDetails)
        bindPremiumTag(shouldShowDetails, userTier)
        bindProgressBar()

        // The enforced dimension replaces the card's own; zoomFactor and cardHeight read it from
        // the cardDimension field set above.
        bindImage(lineupCard.image.copy(enforcedDimension = cardDimension), null)

        // The first matching branch wins, so a card that implements more than one of these types
        // takes the earliest binder listed. A card matching none of them gets no type-specific
        // binding.
        when (lineupCard) {
            is ShowMoreItem -> bindEpisodeCard(lineupCard, onEpisodeFocusedListener)
            is MediaCardItem -> bindFocusListener()
            is TimedItem -> bindLiveCard(lineupCard, shouldShowDetails)
            is LabelCardItem -> bindSeeMoreCard(lineupCard)
            is PromotedCardItem -> bindPaidContent()
            is TitledItem -> showTryPremium()
        }

        updateContentDescription(shouldShowDetails)

        // The factory builds a throttled listener for this card, which is installed on the whole
        // view.
        setOnClickListener(cardViewClickListener(lineupCard))
        onBindFinished()
    }

    /**
     * Empty hook for subclasses. It runs after every other bind step.
     */
    open fun onBindFinished() {}

    // Content Binding
    // ---------------

    private fun bindEpisodeCard(
        episodeCard: ShowMoreItem,
        onEpisodeFocusedListener: CardListener?,
    ) {
        // The premium lock overlay and gradient are created only when the item is
        // premium-restricted for this tier. If they exist from earlier, they are only hidden.
        val isWorthSubscribing =
            TierAccessChecker.isPremiumRestricted(episodeCard.itemTier, userTier)
        if (isWorthSubscribing) {
            ensurePremiumTagOverlayTextView()
            ensureOverlayGradient()
        }

        premiumTagOverlayTextView?.updateLockState(isWorthSubscribing)

        premiumTagOverlayTextView?.visibility = if (isWorthSubscribing) View.VISIBLE else View.GONE
        overlayGradient?.visibility = if (isWorthSubscribing) View.VISIBLE else View.GONE

        // Replaces any previous focus listener. Buttons appear on focus and are all hidden when
        // focus leaves.
        onFocusChangeListener =
            OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    val canPlay = canPlayEpisode(episodeCard)
                    val isSignedInWorthSubscribing = TierAccessChecker.isMemberAccessible(
                        episodeCard.itemTier,
                        userTier,
                    )

                    // Play takes priority. The sign-in button is created only when playing is not
                    // allowed but the item is member-accessible.
                    if (canPlay) {
                        ensurePlayButton()
                    } else if (isSignedInWorthSubscribing) {
                        ensureSignInButton()
                    }

                    playButton?.visibility = if (canPlay) View.VISIBLE else View.GONE
                    signInButton?.visibility =
                        if (isSignedInWorthSubscribing) View.VISIBLE else View.GONE
                    // The episode listener hears only focus gains, never focus loss.
                    onEpisodeFocusedListener?.handleCard(episodeCard)
                } else {
                    playButton?.visibility = View.GONE
                    signInButton?.visibility = View.GONE
                }
            }
    }

    private fun bindLiveCard(liveCard: TimedItem, shouldShowDetails: Boolean) {
        bindLiveBadge(
            liveCard.tracking,
            liveCard.timestamp,
            liveCard.sponsored,
            liveCard.icon,
        )
        bindLiveInfo(liveCard)
        // The live info line is shown at bind time only for ALWAYS_SHOW.
        liveInfoTitleView?.visibility = if (shouldShowDetails) View.VISIBLE else View.GONE
        bindProgress(liveCard.seasonNumber)
        // Applies the unfocused state at once, so no button is visible before the first focus.
        applyLiveCardState(liveCard, false)

        onFocusChangeListener =
            OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                applyLiveCardState(liveCard, hasFocus)
            }

        // Live events get a broadcast label. Other timed items get a date label with the episode
        // id as suffix. The hour view is created only when a label comes back non-null.
        if (liveCard.tracking == EventType.LIVE_EVENT) {
            formatBroadcastLabel(
                instant = liveCard.timestamp,
                resourcesFetcher = { resId -> resources.getString(resId) },
            )?.let { label ->
                ensureLiveHourView()
                liveHourView?.visibility = View.VISIBLE
                liveHourView?.text = label
            }
        } else {
            appendDateSuffix(
                instant = liveCard.timestamp,
                resources = resources,
                suffix = liveCard.episodeId,
            )?.let { label ->
                ensureLiveHourView()
                liveHourView?.visibility = View.VISIBLE
                liveHourView?.text = label
            }
        }
    }

    private fun bindFocusListener() {
        onFocusChangeListener =
            OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    // bindPlayButton decides on its own, from userTier, whether play shows.
                    bindPlayButton(userTier)
                } else {
                    playButton?.visibility = View.GONE
                }
            }
    }

    // Feature
    // -------

    open fun createGlowBackground(viewToApplyGlow: View?): Drawable {
        return GlowDrawable(resources, viewToApplyGlow)
    }

    /**
     * Called from onFocusChanged on every focus change, in addition to any OnFocusChangeListener
     * set by the binders.
     */
    open fun applyFocusState(gainFocus: Boolean) {
        if (gainFocus) {
            lineupCardView.foreground = selectedBackground
            background = createGlowBackground(lineupCardView)
            lineupCardView.elevation = 0f
            // Focus gain goes through the back-press delay. Focus loss animates at once.
            playAnimationSafely(animationScaleOut)
        } else {
            lineupCardView.foreground = unSelectedBackground
            background
            setBackgroundColor(
                ContextCompat.getColor(context, AttrIds.cardUnselectedBackground),
            )
            lineupCardView.elevation = 4f
            startAnimation(animationScaleIn)
        }
    }

    open fun applyLiveCardState(liveCard: TimedItem, hasFocus: Boolean) {
        when (liveCard.tracking) {
            // Live events use stricter rules. All other tracking types follow the tier checks
            // below.
            EventType.LIVE_EVENT -> applyLiveFocusState(liveCard, hasFocus)
            else -> {
                if (hasFocus) {
                    val isFeatured = liveCard.navigation.isAutoPlay
                    val isSignedInWorthSubscribing = TierAccessChecker.isMemberAccessible(
                        liveCard.itemTier,
                        userTier,
                    )
                    val isWorthSubscribing = TierAccessChecker.isPremiumRestricted(
                        liveCard.itemTier,
                        userTier,
                    )
                    val canPlay = TierAccessChecker.isTierAtLeast(
                        liveCard.itemTier,
                        userTier,
                    )

                    // Only the first applicable button is created. Example: a featured item the
                    // viewer cannot play and that is not member-accessible but premium-restricted
                    // gets try-premium plus the gradient, and these show only under
                    // SHOW_ON_ROW_SELECT.
                    if (canPlay) {
                        ensurePlayButton()
                    } else if (isSignedInWorthSubscribing) {
                        ensureSignInButton()
                    } else if (isWorthSubscribing) {
                        ensureTryPremiumButton()
                        ensureOverlayGradient()
                    }

                    // Nothing shows unless navigation marks the item autoplay. Buttons created on
                    // earlier focus gains are still hidden by these checks.
                    playButton?.visibility = if (isFeatured && canPlay) View.VISIBLE else View.GONE
                    signInButton?.visibility =
                        if (isFeatured && isSignedInWorthSubscribing) View.VISIBLE else View.GONE
                    tryPremiumButton?.visibility =
                        if (isFeatured && isWorthSubscribing && detailsBehavior == DetailsBehavior.SHOW_ON_ROW_SELECT) View.VISIBLE else View.GONE
                    overlayGradient?.visibility =
                        if (isFeatured && isWorthSubscribing && detailsBehavior == DetailsBehavior.SHOW_ON_ROW_SELECT) View.VISIBLE else View.GONE
                } else {
                    playButton?.visibility = View.GONE
                    signInButton?.visibility = View.GONE
                    tryPremiumButton?.visibility = View.GONE
                    overlayGradient?.visibility = View.GONE
                }
            }
        }
    }

    open fun applyLiveFocusState(liveCard: TimedItem, hasFocus: Boolean) {
        if (hasFocus) {
            val isLive = liveCard.navigation.isAutoPlay
            val canPlay = TierAccessChecker.isTierAtLeast(liveCard.itemTier, userTier)
            // Additional live (date) check for visibility
            val isLiveTime = classifyTime(liveCard.timestamp) is BroadcastState.LiveNow
            val isEnabled = isLive && isLiveTime && canPlay
            if (isEnabled) {
                ensurePlayButton()
            }
            playButton?.visibility = if (isEnabled) View.VISIBLE else View.GONE
            signInButton?.visibility = View.GONE
            tryPremiumButton?.visibility = View.GONE
            overlayGradient?.visibility = View.GONE
        } else {
            playButton?.visibility = View.GONE
            signInButton?.visibility = View.GONE
            tryPremiumButton?.visibility = View.GONE
            overlayGradient?.visibility = View.GONE
        }
    }

    /**
     * Playing needs a sufficient tier and a non-null id. Without an id, the episode has nothing to
     * play.
     */
    private fun canPlayEpisode(episodeCard: ShowMoreItem): Boolean {
        return TierAccessChecker.isTierAtLeast(
            episodeCard.itemTier,
            userTier,
        ) && episodeCard.id != null
    }

    private fun playAnimationSafely(animation: ZoomAnimation) {
        // The flag is consumed here, so only the first focus gain after a back press waits 200 ms.
        // Later ones animate immediately.
        if (backPressEventHelper.isBackPressed) {
            postDelayed({ startAnimation(animation) }, 200L)
            backPressEventHelper.isBackPressed = false
        } else {
            startAnimation(animation)
        }
    }

    override fun onCardPrimary() {
        // Hide the texts unless details are always shown
        if (detailsBehavior != DetailsBehavior.ALWAYS_SHOW) {
            titleView?.visibility = View.GONE
            infoTitleView?.visibility = View.GONE
            liveInfoTitleView?.visibility = View.GONE
            premiumTagTextView?.visibility = View.GONE
            premiumTagOverlayTextView?.visibility = View.GONE
            liveHourView?.visibility = View.GONE
        }
    }

    override fun onCardSecondary() {
        // Both ALWAYS_SHOW and SHOW_ON_ROW_SELECT show details here. Only ALWAYS_HIDE keeps them
        // hidden.
        val shouldShowDetails = detailsBehavior != DetailsBehavior.ALWAYS_HIDE

        // Show the texts unless details are always hidden
        val card = lineupCard
        bindTitle(shouldShowDetails)
        updateInfoTitle(shouldShowDetails)
        bindPremiumTag(shouldShowDetails, userTier)
        if (card is TimedItem) {
            liveInfoTitleView?.visibility = if (shouldShowDetails) View.VISIBLE else View.GONE
            // The hour view stays hidden unless bindLiveCard gave it a non-empty label.
            liveHourView?.visibility = if (shouldShowDetails && liveHourView?.text?.isNotEmpty().orFalse()) View.VISIBLE else View.GONE
        }
        updateContentDescription(shouldShowDetails)
    }

    /**
     * Reads the lateinit dimension, so this throws if read before the first bind.
     */
    override val cardHeight: Int?
        get() = cardDimension.height

    // Utility
    // -------

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // The parent handles focus first, then the focus look is applied.
        applyFocusState(gainFocus)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Cleared after every layout, so no outline remains from the parent's layout. With no
        // outline, the view itself casts no elevation shadow.
        outlineProvider = null
    }
}
