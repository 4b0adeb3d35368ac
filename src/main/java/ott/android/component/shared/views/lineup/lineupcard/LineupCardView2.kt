/*
 * A lineup card view that inflates its layout into itself through data binding and keeps the card
 * container and image views from it. Optional pieces such as the badge, title, buttons, progress
 * bar and tags come from ViewStubs, inflated only when a bind step decides to show them. Binding
 * runs reset-then-bind: resetViews sets the optional views to GONE, clears the badge icon and
 * removes click, focus and accessibility state, and the bind methods then set visibility and
 * listeners again. Most helpers read the lateinit lineupCard, so it must be assigned before they
 * run, and updateContentDescription reads visibility, so it belongs after the other binds.
 */
package ott.android.component.shared.views.lineup.lineupcard

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.accessibility4.AccessibilityHelper
import app.backdrop.BackdropMode
import app.content.base.Card
import app.content.base.CardDimension
import app.content.base.CardImage
import app.content.items.LabelCardItem
import app.content.items.MediaCardItem
import app.content.items.ShowMoreItem
import app.content.items.TimedItem
import app.content.model.Badge
import app.content.model.EventType
import app.content.model.ImageRatio
import app.content.model.Tier
import app.content.model.heightForWidth
import app.feed.ChannelCard
import app.feed.LineupItemUIState
import app.ui.binding.MaterialTextRowBinding
import app.ui4.applyBadgeIcon
import app.ui4.bindBadge
import app.ui4.setColoredText
import app.access.TierAccessChecker
import app.browser.orFalse
import backpress.BackPressState
import java.time.Instant
import javax.inject.Inject
import clicks.ThrottledClickListener
import timeformat.progressPercent
import timeformat.resolveStatusBadge
import ui.extensions.appendText
import ui.extensions.doWhenLaidOut
import ui.extensions.loadImageWithAspectRatio
import ui.extensions.ensureSeparator
import ui.extensions.runIfVisible
import components.R
import theme.R as ThemeR
import toggle.Toggleable
import ott.android.component.shared.views.widgets.BadgeView
import ott.android.core.ui.widgets.PremiumTagView

/**
 * Base class for Lineup Card View. Handles of default all behaviors
 * and applying data of a Lineup Item to a card.
 *
 */
open class LineupCardView2
/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so both layout inflation
 * and code can create the view.
 */
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    HiltLineupCardView(context, attrs, defStyle) {

    // Field-injected; because it is lateinit, reading it before injection has run throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var backPressEventHelper: BackPressState

    // Read by almost every bind helper and by updateContentDescription; none of them guard it, so
    // reading it before assignment throws. bindState and bindLiveState never touch it.
    protected lateinit var lineupCard: Card
    // Looked up once at construction; resetViews forces it back to VISIBLE on every bind.
    protected val lineupCardView: View
    // This and the other nullable views below stay null until their ensure* method inflates the
    // stub. After that the reference is kept, so resetViews can hide the view and later binds
    // reuse it without inflating again.
    protected var overlayGradient: View? = null
    // Looked up once at construction; bindImage sizes and loads into this view on every image
    // bind.
    protected val lineupCardImage: ImageView
    protected var paidContentTextView: TextView? = null
    protected var progressBar: ProgressBar? = null
    protected var seeMoreCardView: LineupSeeMoreCardView? = null
    protected var playButton: View? = null
    protected var signInButton: View? = null
    protected var tryPremiumButton: View? = null
    protected var premiumTagOverlayTextView: PremiumTagView? = null
    protected var badgeView: BadgeView? = null
    protected var liveHourView: TextView? = null
    protected var titleView: TextView? = null
    protected var premiumTagTextView: PremiumTagView? = null
    protected var infoTitleView: TextView? = null
    protected var liveInfoTitleView: View? = null
    protected var deleteButton: View? = null
    protected var favoriteButton: View? = null
    // Holds the binding for the layout inflated in init; both required views are looked up through
    // its root.
    private val binding: ViewDataBinding
    var imageRatio = ImageRatio.SIXTEEN_BY_NINE

    init {

        // layoutRes is an open property read during construction, so an override runs before the
        // subclass's own fields are set and must not depend on them. The view has no parent yet,
        // so rootView is this view and the layout is attached as its child.
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                layoutRes,
                rootView as ViewGroup,
                true,
            )

        // Every layoutRes override must contain both of these ids.
        lineupCardView = binding.root.findViewById(R.id.lineup_card_view)
        lineupCardImage = binding.root.findViewById(R.id.lineup_card_image)
    }

    // Read only once, in init, to choose the layout that is inflated.
    open val layoutRes: Int
        get() = R.layout.ott_lineup_card

    // Given to the image loader on every bindImage call as the backdrop mode for the placeholder.
    open val cardImagePlaceholderType: BackdropMode = BackdropMode.LOADING

    // Runs at the end of construction, once the card layout is inflated; subclasses look up
    // their own views here.
    protected open fun setupViews() {}

    private fun onUiStateClick(uiState: LineupItemUIState.LiveLinearUIState, v: View) {
        // Does nothing when liveLinear is null or has no card action.
        uiState.liveLinear?.let { it.cta.cardCta?.invoke(it) }
    }

    // Passes the channel itself to its card action. A null cardCta makes the click do nothing.
    private fun onChannelClick(currentChannel: ChannelCard, v: View) {
        currentChannel.cta.cardCta?.invoke(currentChannel)
    }

    // Reorders the arguments for resolveStatusBadge and gives it a lambda that turns string
    // resource ids into text from this view's resources.
    private fun buildLiveTimeText(
        instant: Instant?,
        isLive: Boolean,
        badge: Badge?,
        eventType: EventType?,
    ): Badge? = resolveStatusBadge(eventType, instant, isLive, badge) { resources.getString(it) }

    // The base version writes the subtitle (empty when null) in the info_title_text color whatever
    // the flag is; updateInfoTitle has already set visibility. It does nothing until the info
    // title stub is inflated.
    protected open fun bindInfoTitle(shouldShowInfoTitlePrecondition: Boolean) {
        infoTitleView?.let {
            it.setColoredText(
                lineupCard.subtitle.orEmpty(),
                ContextCompat.getColor(context, ThemeR.color.info_title_text),
            )
        }
    }

    protected fun resetViews() {
        hideBadge()
        resetTitle()
        resetInfoTitle()
        overlayGradient?.visibility = View.GONE
        paidContentTextView?.visibility = View.GONE
        progressBar?.visibility = View.GONE
        seeMoreCardView?.visibility = View.GONE
        playButton?.visibility = View.GONE
        signInButton?.visibility = View.GONE
        tryPremiumButton?.visibility = View.GONE
        (tryPremiumButton as? Button)?.text = context.getString(R.string.lineup_card_try_premium_default)
        premiumTagOverlayTextView?.visibility = View.GONE
        titleView?.visibility = View.GONE
        premiumTagTextView?.visibility = View.GONE
        infoTitleView?.visibility = View.GONE
        liveInfoTitleView?.visibility = View.GONE
        liveHourView?.visibility = View.GONE
        deleteButton?.visibility = View.GONE
        favoriteButton?.visibility = View.GONE
        lineupCardView.visibility = View.VISIBLE

        // Clears the click handler, focus listener and accessibility delegate so none of them
        // carries over from the previous bind.
        setOnClickListener(null)
        onFocusChangeListener = null
        clearState()
    }

    // Clears the icon instead of changing visibility; it does nothing if the badge stub was never
    // inflated.
    protected open fun hideBadge() {
        badgeView?.applyBadgeIcon(null)
    }

    protected open fun resetInfoTitle() {
        infoTitleView?.run {
            setVisibility(View.GONE)
            text = ""
            // Restores the base style so that styling applied during an earlier bind does not
            // carry over to the next item.
            setTextAppearance(ThemeR.style.InfoTitleTextAppearance)
        }
    }

    protected open fun resetTitle() {
        titleView?.run {
            setVisibility(View.GONE)
            text = ""
        }
    }

    protected fun clearState() {
        AccessibilityHelper.clearAccessibilityDelegate(this)
    }

    // Shows a LIVE_LINEAR status badge built from the channel's air date and badge, with isLive
    // passed as false, then the image, the click action and the progress bar.
    open fun bindLiveState(uiState: LineupItemUIState.CurrentChannelCardUIState) {
        resetViews()
        val currentChannel = uiState.currentChannel
        bindLiveBadge(EventType.LIVE_LINEAR, currentChannel.airDate, false, currentChannel.badge)

        // Let the title container wrap its content.
        findViewById<View>(R.id.lineup_card_title_container).run {
            // This undoes any fixed height measureTitleContainer set. Assigning layoutParams back
            // requests a new layout, which changing the field alone would not. The cast throws if
            // the container's parent is not a ConstraintLayout.
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = lp
        }

        // The width is 0 until layout, so sizing waits for it. For example, a width of 320 gives a
        // CardDimension of 320 by heightForWidth(320) at 16:9.
        doWhenLaidOut {
            bindImage(
                CardImage(
                    currentChannel.imageUrl,
                    ImageRatio.SIXTEEN_BY_NINE,
                    CardDimension(width, ImageRatio.SIXTEEN_BY_NINE.heightForWidth(width)),
                ),
                currentChannel.title,
                fetchTime = uiState.fetchTime,
            )
        }

        // Each bind replaces the listener, so the click always targets the channel from the latest
        // uiState.
        setOnClickListener { onChannelClick(currentChannel, it) }
        // A null or non-positive progress leaves the bar hidden.
        bindProgress(currentChannel.progress)
    }

    // Unlike bindLiveState, this binds no badge, progress or alt text; a null liveLinear passes a
    // null URL to the loader.
    open fun bindState(uiState: LineupItemUIState.LiveLinearUIState) {
        resetViews()
        findViewById<View>(R.id.lineup_card_title_container).run {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = lp
        }

        doWhenLaidOut {
            val liveLinear = uiState.liveLinear
            bindImage(
                CardImage(
                    liveLinear?.imageUrl,
                    ImageRatio.SIXTEEN_BY_NINE,
                    CardDimension(width, ImageRatio.SIXTEEN_BY_NINE.heightForWidth(width)),
                ),
                null,
            )
        }

        setOnClickListener { onUiStateClick(uiState, it) }
    }

    // Builds the spoken label in a fixed order: badge, try-premium, sign-in, paid text, live hour,
    // title, premium tag, info title, age-rating info, subtext, featured, locked, then progress.
    // Each view-based part is added only if that view is visible, so this must run after the binds
    // that set visibility.
    protected open fun updateContentDescription(shouldShowDetails: Boolean = true) {
        val description = StringBuilder()
        badgeView.runIfVisible {
            description.appendText(badgeView?.text)
        }
        tryPremiumButton.runIfVisible {
            description.appendText((tryPremiumButton as? Button)?.text)
        }
        signInButton.runIfVisible {
            description.appendText((signInButton as? Button)?.text)
        }
        paidContentTextView.runIfVisible {
            description.appendText(paidContentTextView?.text)
        }
        liveHourView.runIfVisible {
            description.appendText(liveHourView?.text)
        }
        // When shouldShowDetails is false, the title is still spoken even though the title view is
        // hidden.
        if (titleView?.visibility == View.VISIBLE || !shouldShowDetails) {
            description.appendText(lineupCard.title)
        }
        premiumTagTextView.runIfVisible {
            description.appendText(premiumTagTextView?.contentDescription)
        }
        infoTitleView.runIfVisible {
            description.appendText(infoTitleView?.text)
        }
        liveInfoTitleView.runIfVisible {
            // Speaks the age rating's infoTitle only for TimedItem cards; for other cards the
            // value passed is null.
            description.appendText((lineupCard as? TimedItem)?.ageRating?.infoTitle)
        }
        lineupCard.subtext?.let { description.appendText(resources.getString(ThemeR.string.subtext_description, it)) }
        if (lineupCard.featured) {
            description.appendText(resources.getString(R.string.lineup_card_featured))
        }
        if (lineupCard.locked) {
            description.appendText(resources.getString(R.string.lineup_card_locked))
        }
        progressBar.runIfVisible {
            // For example, progress 40 appends a separator, then "40", then the progress suffix
            // string.
            description.ensureSeparator().appendText(progressBar?.progress.toString())
                .append(resources.getString(R.string.lineup_card_progress_suffix))
        }

        contentDescription = description.toString()
    }

    // A card that is not a MediaCardItem, or has no progress, reports 0. Here this is called only
    // from bindPlayButton, and only when the play button is shown.
    protected fun bindTierProgress(userTier: Tier) {
        val mediaCard = lineupCard as? MediaCardItem

        val progress = mediaCard?.progress ?: 0
        AccessibilityHelper.setTierProgress(
            this,
            lineupCard.title,
            lineupCard.itemTier,
            userTier,
            progress,
        )
    }

    // The stub is inflated only for a non-blank message: "New" inflates and binds it, while " " or
    // a null icon does not. A badge view that is already inflated is still bound with whatever
    // icon is present.
    protected open fun bindBadge() {
        if (lineupCard.icon?.message?.isBlank() == false) {
            ensureBadgeView()
        }
        badgeView?.bindBadge(lineupCard.icon)
    }

    protected fun bindDeleteButton(position: Int) {
        // The button shows only when onClick is set. The listener reads lineupCard when clicked,
        // but position is captured at bind time.
        val shouldShowDelete = lineupCard.onClick != null
        if (shouldShowDelete) ensureDeleteButton()
        deleteButton?.run {
            setVisibility(if (shouldShowDelete) View.VISIBLE else View.GONE)
            setOnClickListener(
                ThrottledClickListener {
                    lineupCard.onClick?.invoke(
                        lineupCard.navigation.url.orEmpty(),
                        lineupCard.title,
                        position,
                    )
                },
            )
        }
    }

    // Mirrors bindDeleteButton, using onView in place of onClick.
    protected fun bindFavoriteButton(position: Int) {
        val shouldShowFavorite = lineupCard.onView != null
        if (shouldShowFavorite) ensureFavoriteButton()
        favoriteButton?.run {
            setVisibility(if (shouldShowFavorite) View.VISIBLE else View.GONE)
            setOnClickListener(
                ThrottledClickListener {
                    lineupCard.onView?.invoke(
                        lineupCard.navigation.url.orEmpty(),
                        lineupCard.title,
                        position,
                    )
                },
            )
        }
    }

    // For example, a premium, non-ShowMore item with the precondition true shows the tag. If the
    // item is also a TimedItem, it additionally needs isTierAtLeast(itemTier, userTier). An
    // inflated tag gets its lock state updated even when it ends up hidden.
    protected open fun bindPremiumTag(shouldShowExtraTagPrecondition: Boolean, userTier: Tier) {
        var shouldShowPremiumTag =
            (
                shouldShowExtraTagPrecondition &&
                    lineupCard !is ShowMoreItem &&
                    lineupCard.itemTier.isPremium
                )
        if (shouldShowPremiumTag && lineupCard is TimedItem) {
            shouldShowPremiumTag =
                TierAccessChecker.isTierAtLeast(lineupCard.itemTier, userTier)
        }
        if (shouldShowPremiumTag) ensurePremiumTagTextView()
        premiumTagTextView?.run {
            updateLockState(
                TierAccessChecker.isPremiumRestricted(
                    lineupCard.itemTier,
                    userTier,
                ),
            )
            setVisibility(if (!shouldShowPremiumTag) View.GONE else View.VISIBLE)
        }
    }

    protected open fun bindImage(
        cardImage: CardImage,
        altText: String?,
        imageRequestListener: Toggleable? = null,
        fetchTime: Long? = null,
    ) {
        lineupCardImage.apply {
            contentDescription = altText
            // Sets an explicit width and height plus a dimension ratio, so the view's size does
            // not wait for the image to load.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = cardImage.dimensionRatio.ratio
                width = cardImage.enforcedDimension.width
                height = cardImage.enforcedDimension.height
            }
        }.loadImageWithAspectRatio(
            cardImage.imageUrl,
            cardImage.enforcedDimension.width,
            0.5f,
            cardImagePlaceholderType,
            null,
            null,
        ) {
            // The listener is toggled only when the loader reports true.
            if (it) imageRequestListener?.toggle()
        }
    }

    protected open fun showTryPremium() {
        ensureTryPremiumButton()
        (tryPremiumButton as? Button)?.text =
            context.getString(R.string.lineup_card_try_premium)
        // The gradient shows only if an earlier ensureOverlayGradient inflated it; this method
        // does not inflate it.
        tryPremiumButton?.visibility = View.VISIBLE
        overlayGradient?.visibility = View.VISIBLE
    }

    protected fun updateInfoTitle(shouldShowInfoTitlePrecondition: Boolean) {
        // For example, a subtitle of "  " hides the view even when the precondition is true and
        // the card is visible.
        val shouldShowInfoTitle =
            shouldShowInfoTitlePrecondition && lineupCard.visible &&
                !lineupCard.subtitle.isNullOrBlank()

        if (shouldShowInfoTitle) ensureInfoTitleView()
        infoTitleView?.visibility = if (shouldShowInfoTitle) View.VISIBLE else View.GONE
        bindInfoTitle(shouldShowInfoTitle)
    }

    protected open fun bindLiveInfo(liveCard: TimedItem) {
        ensureLiveInfoTitleView()
        // Returns null if the inflated row has no data binding attached, in which case nothing is
        // bound.
        val binding = liveInfoTitleView?.let { DataBindingUtil.getBinding<MaterialTextRowBinding>(it) }
        if (binding != null) {
            val imageRow = liveCard.ageRating
            binding.setItem(imageRow)
            // A null ageRating hides the whole row. Otherwise each child shows only when its own
            // field is present or true.
            binding.root.setVisibility(if (imageRow != null) View.VISIBLE else View.GONE)
            binding.titleText.setVisibility(if ((imageRow?.infoTitle).isNullOrEmpty()) View.GONE else View.VISIBLE)
            binding.ratingText.setVisibility(if ((imageRow?.rating).isNullOrEmpty()) View.GONE else View.VISIBLE)
            binding.icon.setVisibility(if ((imageRow?.closedCaptionAvailable).orFalse()) View.VISIBLE else View.GONE)
            binding.videoDescriptionIcon.setVisibility(if ((imageRow?.videoDescriptionAvailable).orFalse()) View.VISIBLE else View.GONE)
        }
    }

    protected open fun bindPaidContent() {
        val typeface = ResourcesCompat.getFont(context, ThemeR.font.paid_content_font)
        // The title keeps its current font but turns italic, while the info title switches to
        // paid_content_font. Neither view is inflated here, so only views that already exist
        // change.
        titleView?.setTypeface(titleView?.typeface, Typeface.ITALIC)
        infoTitleView?.setTypeface(typeface, Typeface.ITALIC)
        ensurePaidContentTextView()
        paidContentTextView?.text = lineupCard.description
        paidContentTextView?.visibility = View.VISIBLE
    }

    protected fun bindPlayButton(userTier: Tier) {
        // Play shows only when the user's tier is high enough and the navigation autoplays. Only
        // then is the tier progress given to accessibility.
        val hasValidTier = TierAccessChecker.isTierAtLeast(lineupCard.itemTier, userTier)
        val isPlayable = lineupCard.navigation.isAutoPlay
        val shouldShowPlay: Boolean = hasValidTier && isPlayable
        if (shouldShowPlay) {
            ensurePlayButton()
            bindTierProgress(userTier)
        }
        playButton?.visibility = if (shouldShowPlay) View.VISIBLE else View.GONE
    }

    protected fun bindProgressBar() {
        val mediaCard = lineupCard as? MediaCardItem

        // For example, a MediaCardItem with progress 30 shows the bar at 30, while a card without
        // progress gives 0 and hides it.
        val progress = mediaCard?.progress ?: 0
        val shouldShowProgress = progress > 0
        if (shouldShowProgress) ensureProgressBar()
        progressBar?.progress = progress
        // An inflated bar gets its drawable updated even when it is about to be hidden.
        progressBar?.progressDrawable =
            if (mediaCard?.isProgressBarEnabled == true) {
                ContextCompat.getDrawable(context, ThemeR.drawable.progress_bar_active)
            } else {
                ContextCompat.getDrawable(context, ThemeR.drawable.progress_bar_inactive)
            }
        progressBar?.visibility = if (shouldShowProgress) View.VISIBLE else View.GONE
    }

    // Like bindProgressBar, but takes the value directly and always uses the active drawable.
    protected fun bindProgress(progress: Int?) {
        val progress = progress ?: 0
        val shouldShowProgress = progress > 0
        if (shouldShowProgress) ensureProgressBar()
        progressBar?.progress = progress
        progressBar?.progressDrawable = ContextCompat.getDrawable(context, ThemeR.drawable.progress_bar_active)
        progressBar?.visibility = if (shouldShowProgress) View.VISIBLE else View.GONE
    }

    protected open fun bindSeeMoreCard(seeMoreCard: LabelCardItem) {
        ensureSeeMoreCardView()
        val cardView = seeMoreCardView
        if (cardView != null) {
            cardView.setSeeMoreText(seeMoreCard.label)
            cardView.setSeeMoreIcon(seeMoreCard.type)
            // The spoken label is formatted from both the label and the subtitle.
            cardView.contentDescription =
                cardView.resources.getString(
                    R.string.lineup_card_see_more_description,
                    seeMoreCard.label,
                    seeMoreCard.subtitle,
                )
            cardView.setVisibility(View.VISIBLE)
        }
    }

    protected open fun bindTitle(shouldShowTitlePrecondition: Boolean) {
        val shouldShowTitle = shouldShowTitlePrecondition && !lineupCard.title.isBlank()
        if (shouldShowTitle) ensureTitleView()
        titleView?.run {
            // The text is set even when the title is hidden, so it is ready for a later
            // measureTitleContainer.
            text = lineupCard.title
            setVisibility(if (shouldShowTitle) View.VISIBLE else View.GONE)
        }
    }

    //
    // Lazily inflate the optional views from their stubs
    //

    protected fun ensureBadgeView() {
        // ViewStub.inflate replaces the stub in the hierarchy, so a second lookup would return
        // null. The field check means each stub is inflated at most once. If the stub is missing,
        // the non-null cast throws.
        if (badgeView == null) {
            val stub = findViewById<ViewStub>(R.id.badge_view_stub)
            badgeView = stub?.inflate() as BadgeView
        }
    }

    protected fun ensureDeleteButton() {
        if (deleteButton == null) {
            val stub = findViewById<ViewStub>(R.id.delete_button_stub)
            // The label is set once, at inflation; resetViews only hides the button.
            deleteButton = (stub?.inflate() as Button).apply { setText(R.string.remove_from_my_views) }
        }
    }

    protected fun ensureFavoriteButton() {
        if (favoriteButton == null) {
            val stub = findViewById<ViewStub>(R.id.favorite_button_stub)
            favoriteButton = (stub?.inflate() as Button).apply { setText(R.string.favorite_on_text) }
        }
    }

    protected fun ensureInfoTitleView() {
        if (infoTitleView == null) {
            val stub = findViewById<ViewStub>(R.id.info_title_stub)
            infoTitleView = stub?.inflate() as TextView
        }
    }

    protected fun ensureLiveHourView() {
        if (liveHourView == null) {
            val stub = findViewById<ViewStub>(R.id.live_hour_stub)
            liveHourView = stub?.inflate() as TextView
        }
    }

    protected fun ensureLiveInfoTitleView() {
        if (liveInfoTitleView == null) {
            val stub = findViewById<ViewStub>(R.id.live_info_title_stub)
            liveInfoTitleView = stub?.inflate() as View
        }
    }

    protected fun ensureOverlayGradient() {
        if (overlayGradient == null) {
            val stub = findViewById<ViewStub>(R.id.overlay_gradient_stub)
            overlayGradient = stub?.inflate()
        }
    }

    protected fun ensurePaidContentTextView() {
        if (paidContentTextView == null) {
            val stub = findViewById<ViewStub>(R.id.paid_content_stub)
            paidContentTextView = stub?.inflate() as TextView
        }
    }

    protected fun ensurePlayButton() {
        if (playButton == null) {
            val stub = findViewById<ViewStub>(R.id.play_button_stub)
            playButton = (stub?.inflate() as Button).apply { setText(R.string.play_cta_label) }
        }
    }

    protected fun ensurePremiumTagOverlayTextView() {
        if (premiumTagOverlayTextView == null) {
            val stub = findViewById<ViewStub>(R.id.premium_tag_overlay_stub)
            // The nullable cast means a missing stub leaves the field null instead of throwing.
            premiumTagOverlayTextView = stub?.inflate() as PremiumTagView?
        }
    }

    protected fun ensurePremiumTagTextView() {
        if (premiumTagTextView == null) {
            val stub = findViewById<ViewStub>(R.id.premium_tag_stub)
            premiumTagTextView = stub?.inflate() as PremiumTagView
        }
    }

    protected fun ensureProgressBar() {
        if (progressBar == null) {
            val stub = findViewById<ViewStub>(R.id.progress_bar_stub)
            progressBar = stub?.inflate() as ProgressBar
        }
    }

    protected fun ensureSeeMoreCardView() {
        if (seeMoreCardView == null) {
            val stub = findViewById<ViewStub>(R.id.see_more_card_stub)
            seeMoreCardView = stub?.inflate() as LineupSeeMoreCardView
        }
    }

    protected fun ensureSignInButton() {
        if (signInButton == null) {
            val stub = findViewById<ViewStub>(R.id.sign_in_button_stub)
            signInButton = stub?.inflate() as View
        }
    }

    protected fun ensureTitleView() {
        if (titleView == null) {
            val stub = findViewById<ViewStub>(R.id.title_stub)
            titleView = stub?.inflate() as TextView
        }
    }

    protected fun ensureTryPremiumButton() {
        if (tryPremiumButton == null) {
            val stub = findViewById<ViewStub>(R.id.try_premium_button_stub)
            tryPremiumButton = stub?.inflate() as View
        }
    }

    protected fun bindLiveBadge(
        eventType: EventType?,
        instant: Instant?,
        isLive: Boolean,
        badge: Badge?,
    ) {
        // Always inflates the badge and hides the info title, so the status badge is shown instead
        // of the subtitle.
        ensureBadgeView()
        badgeView?.bindBadge(buildLiveTimeText(instant, isLive, badge, eventType))
        infoTitleView?.visibility = View.GONE
    }

    /**
     * Measures the view group that contains the title, info title, and
     * the premium icon. After which, it sets the height of the view group
     * as the measured height plus an additional offset.
     */
    open fun measureTitleContainer(offset: Int = 0) {
        // All three views are inflated first so that each one counts in the measurement, even if
        // it was never bound.
        ensureTitleView()
        ensureInfoTitleView()
        ensurePremiumTagTextView()

        // INVISIBLE views still take part in measurement, while GONE views would be skipped.
        titleView?.setVisibility(View.INVISIBLE)
        infoTitleView?.setVisibility(View.INVISIBLE)
        premiumTagTextView?.setVisibility(View.INVISIBLE)

        findViewById<ConstraintLayout>(R.id.lineup_card_title_container).run {
            // UNSPECIFIED lets the container report its natural height for the text currently set
            // in its children.
            measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )

            layoutParams =
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The container is looking up its own id, which returns itself. For example, a
                    // measured height of 48 with an offset of 8 fixes the height at 56 pixels
                    // until bindState or bindLiveState resets it.
                    height =
                        findViewById<ConstraintLayout>(
                            R.id.lineup_card_title_container,
                        ).measuredHeight + offset
                }
        }

        // The views are hidden again once the fixed height is set; later binds decide which ones
        // show.
        titleView?.setVisibility(View.GONE)
        infoTitleView?.setVisibility(View.GONE)
        premiumTagTextView?.setVisibility(View.GONE)
    }
}
