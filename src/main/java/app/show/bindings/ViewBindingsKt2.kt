/*
 * Binding helpers that fill views from sponsor lists, title strings and episode and user tiers.
 * Sponsors follow two paths: setupSponsorFlow hands two or more sponsors to addSponsorViews, which
 * inflates one item per sponsor beside a Flow and registers the item ids on it, while showSponsors
 * builds views for only the first sponsor inside a LinearLayout. For text, the first '|' in a
 * string gets the separator appearance through setSeparatorSpan. For tiers, canAccessTier and
 * isFreeOrAccessible decide whether the trailer, sign-in and premium buttons and a layout are
 * shown.
 */
@file:JvmName("ViewBindingsKt2")

package app.show.bindings

import androidx.core.view.ViewCompat
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.access.TierAccessChecker
import app.accessibility4.AccessibilityHelper
import app.binding.setButtonIconResource
import app.browser.nextRequestCode
import app.browser.orTrue
import app.content.model.Sponsor
import app.content.model.Tier
import app.databinding2.ImageTextItemBinding
import app.resources3.StringIds
import app.sponsor.UrlCallback
import app.ui.converters.VisibilityUtils
import app.ui.extensions.setDefaultEndIcon
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import design.DrawableIds
import design.DrawableIds2
import design.SnackbarColors
import device.AppBrand
import device.DeviceInfo
import device.DeviceUtils
import device.DurationFormatter
import formatting.StringFormatter
import icons.DrawableResources
import image.ImageLoader

/**
 * Adds sponsor views to the Flow widget.
 */
private fun addSponsorViews(
    widgetFlow: Flow,
    sponsors: List<Sponsor>,
    onItemClicked: UrlCallback?,
) {
    // Views are built only while the Flow has no referenced ids, so calling this again after the
    // first fill adds no duplicate items.
    val prevId = widgetFlow.referencedIds
    if (prevId.isEmpty()) {
        val referencedIds = IntArray(sponsors.size)
        var sponsorFlowId: Int
        // The first item gets -1, which is View.NO_ID, so it has no predecessor in the traversal
        // chain.
        var prevItemId = -1

        for (index in sponsors.indices) {
            // Each id goes both on the item root and into referencedIds, so the Flow can find the
            // view it has to position.
            sponsorFlowId = nextRequestCode()
            referencedIds[index] = sponsorFlowId
            val layoutInflater = LayoutInflater.from(widgetFlow.context)
            val binding = ImageTextItemBinding.inflate(layoutInflater)
            binding.root.id = sponsorFlowId
            // Chain the accessibility traversal so sponsors are read in order
            binding.root.accessibilityTraversalAfter = prevItemId
            val sponsor = sponsors[index]

            // An item is clickable only when it has a destination URL, a callback exists and
            // DeviceInfo.isAndroid() is false.
            if (sponsor.destinationUrl != null &&
                onItemClicked != null && !DeviceInfo.isAndroid()
            ) {
                AccessibilityHelper.setLinkDelegate(
                    binding.root,
                    sponsor.title,
                )
                binding.root.setOnClickListener {
                    onSponsorClick(onItemClicked, sponsor, it)
                }
            }
            // When the image loads, the alt text is shown as a label, with an end icon for linked
            // sponsors on non-Android devices. When it fails, the label becomes INVISIBLE, which
            // keeps its space in the layout.
            ImageLoader.loadImage(binding.imageView, sponsor.url) { error: Boolean ->
                if (!error) {
                    if (!DeviceInfo.isAndroid() && sponsor.destinationUrl != null) {
                        binding.labelText.setDefaultEndIcon()
                    }
                    binding.labelText.visibility = VISIBLE
                    binding.labelText.text = sponsor.altText
                } else {
                    binding.labelText.visibility = INVISIBLE
                }
            }
            binding.imageView.contentDescription = sponsor.altText
            (widgetFlow.parent as ViewGroup).addView(binding.root)
            prevItemId = sponsorFlowId
        }
        widgetFlow.referencedIds = referencedIds
    }
}

private fun onSponsorClick(
    onClick: UrlCallback,
    sponsor: Sponsor,
    view: View,
) {
    // The click listener is attached only when destinationUrl is non-null, so orEmpty only
    // satisfies the type here.
    onClick.openUrl(sponsor.destinationUrl.orEmpty())
}

private fun onSponsorUrlClick(
    onClick: UrlCallback?,
    url: String,
    view: View,
) {
    onClick?.openUrl(url)
}

fun showSponsors(
    linearLayout: LinearLayout,
    sponsors: List<Sponsor>?,
    onItemClicked: UrlCallback?,
) {
    // Clearing first keeps a rebind from stacking views. A null or empty list hides the layout.
    linearLayout.removeAllViews()

    if (sponsors.isNullOrEmpty()) {
        linearLayout.visibility = GONE
    } else {
        // Only the first sponsor is shown, however many are passed.
        val sponsor = sponsors.firstOrNull()
        sponsor?.let { sp ->
            val imageView = ImageView(linearLayout.context)
            val textView = TextView(linearLayout.context)

            ImageLoader.loadImage(imageView, sp.url) { error: Boolean ->
                if (error) {
                    imageView.visibility = VISIBLE
                    textView.visibility = GONE
                } else {
                    imageView.visibility = GONE
                    textView.text = sp.altText
                    textView.visibility = VISIBLE
                }
            }

            imageView.contentDescription = sp.altText

            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            ).apply {
                // LayoutParams margins are in raw pixels, not dp.
                marginStart = 16
                marginEnd = 16
                imageView.layoutParams = this
            }

            if (!DeviceInfo.isAndroid()) {
                sp.destinationUrl?.let { url ->
                    AccessibilityHelper.setLinkDelegate(
                        imageView,
                        sp.title,
                    )
                    imageView.setOnClickListener { view: View ->
                        onSponsorUrlClick(onItemClicked, url, view)
                    }
                }
            }

            ViewCompat.setScreenReaderFocusable(imageView, true)
            linearLayout.addView(imageView)

            // A new TextView starts VISIBLE, so it is added unless the load callback has already
            // run and set it to GONE.
            if (textView.visibility == VISIBLE) {
                ViewCompat.setScreenReaderFocusable(textView, true)
                val textParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                textView.layoutParams = textParams
                // The margin is set after the assignment but on the same params object, so it
                // still takes effect.
                textParams.bottomMargin = 4
                textView.gravity = Gravity.CENTER_VERTICAL
                textView.setTextAppearance(SnackbarColors.sponsorTextAppearance)
                linearLayout.addView(textView)
            }
        }
        ViewCompat.setScreenReaderFocusable(linearLayout, true)
    }
}

fun setupSponsorFlow(
    widgetFlow: Flow,
    sponsors: List<Sponsor>?,
    onItemClicked: UrlCallback?,
) {
    // A null or empty list hides the Flow. A single sponsor leaves it unchanged. Two or more
    // sponsors are added as items.
    if (sponsors.isNullOrEmpty()) {
        widgetFlow.visibility = GONE
    } else {
        if (sponsors.size == 1) {
            return
        } else {
            addSponsorViews(widgetFlow, sponsors, onItemClicked)
        }
    }
}

fun setTitleWithDescription(
    textView: TextView,
    description: String?,
    originalTitle: String?,
) {
    val s = originalTitle?.length ?: 0
    val spannableStringBuilder = SpannableStringBuilder()
    // With "  |  " the length is 5, so the span below covers 0..4: two spaces, the bar and one
    // space.
    val separator = if (DeviceInfo.isGemApp()) "  :  " else "  |  "

    originalTitle?.run {
        val title = SpannableString(originalTitle)
        title.setSpan(StyleSpan(Typeface.ITALIC), 0, s, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        val separatorSeason = SpannableString(separator)
        separatorSeason.setSpan(
            TextAppearanceSpan(textView.context, SnackbarColors.seasonSeparatorAppearance),
            0,
            separator.length - 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE,
        )

        // The result reads: prefix, the italic original title, the styled separator, then the
        // description, or nothing if the description is null.
        spannableStringBuilder.append(textView.context.getString(StringIds.originalTitlePrefix))
            .append(title)
            .append(separatorSeason)
            .append(description.orEmpty())
    }

    // The builder stays empty only when originalTitle is null, and then the plain description is
    // shown.
    if (spannableStringBuilder.isNotEmpty()) {
        textView.text = spannableStringBuilder
    } else {
        textView.text = description
    }
}

fun setTitleText(
    textView: MaterialTextView,
    text: String?,
) {
    setTextWithSeparator(text, textView)
}

fun setTitleWithMessage(
    textView: MaterialTextView,
    text: String?,
    hasMessage: Boolean,
) {
    var spannableString: SpannableString
    // Six leading spaces are added before splitting. For "Live|Now", parts[0] is "      Live" with
    // length 10, so the span covers 10..11, the '|'.
    if (hasMessage && text != null && text.contains("|")) {
        spannableString = SpannableString("      $text")
        val parts = spannableString.split("|")
        if (parts.size > 1) {
            val firstTextLen = parts[0].length
            spannableString.setSeparatorSpan(
                textView,
                start = firstTextLen,
                firstTextLen + 1,
            )
        } else {
            spannableString = SpannableString(text)
        }
        textView.text = spannableString
    } else {
        textView.text = text
    }
}

fun setDescriptionText(
    textView: TextView,
    text: String?,
) {
    setTextWithSeparator(text, textView)
}

/**
 * Equal tiers pass, including both null. Otherwise both must be non-null and pass isTierAtLeast.
 * For example, a null user tier with a MEMBER episode tier gives false.
 */
fun canAccessTier(
    episodeTier: Tier?,
    userTier: Tier?,
): Boolean =
    userTier == episodeTier || (
        userTier != null &&
            episodeTier != null &&
            TierAccessChecker.isTierAtLeast(
                episodeTier,
                userTier,
            )
    )

private fun isFreeOrAccessible(
    episodeTier: Tier?,
    userTier: Tier?,
): Boolean {
    // A null or STANDARD episode tier counts as accessible whatever the user's tier.
    return episodeTier == null || episodeTier == Tier.STANDARD || canAccessTier(episodeTier, userTier)
}

private fun setButtonContent(
    button: Button?,
    resId: Int,
    stringId: Int? = null,
) {
    // A null button is ignored. The icon is always set, but the text only when stringId is given.
    // The cast throws for a button that is not a MaterialButton.
    button?.run {
        visibility = VISIBLE
        stringId?.let {
            button.text = button.context.getString(it)
        }
        setButtonIconResource(button as MaterialButton, resId)
    }
}

private fun setTextWithSeparator(
    text: String?,
    textView: TextView,
) {
    if (text != null) {
        val spannableString = SpannableString(text)
        // The span covers the first '|'. "News | Today" gives 5, and 5..6 covers the '|'.
        val firstTextLen = text.indexOf("|")
        // With no '|', indexOf gives -1 and the text is set without a span.
        if (firstTextLen >= 0) {
            spannableString.setSeparatorSpan(textView, start = firstTextLen, firstTextLen + 1)
        }
        textView.text = spannableString
    } else {
        textView.text = text
    }
}

fun Button.setFavoriteIcon(isFavorite: Boolean) {
    (this as MaterialButton).setIcon(
        ContextCompat.getDrawable(
            context,
            if (isFavorite) DrawableResources.favoriteIcon else DrawableIds.notFavoriteIcon,
        ),
    )
    // The icon changes on every device, but the label text only where DeviceInfo.isAndroid() is
    // true.
    if (DeviceInfo.isAndroid()) {
        text = context.getString(
            if (isFavorite) {
                StringIds.favoriteOnText
            } else {
                StringIds.favoriteOffText
            },
        )
    }
}

/**
 * Hides the Flow when none of its referenced views is visible.
 */
fun Flow.hideFlowIfAllHidden(check: Boolean?) {
    if (check.orTrue()) {
        val container = parent as ViewGroup
        val referencedIds = referencedIds
        for (id in referencedIds) {
            // The loop returns on the first visible item. If every item is GONE or INVISIBLE, or
            // there are no ids at all, the Flow becomes GONE. Every id must exist in the parent,
            // or the lookup returns null and this line throws.
            if (container.findViewById<View>(id).visibility == VISIBLE) return
        }
        visibility = GONE
    }
}

private fun SpannableString.setSeparatorSpan(
    textView: TextView,
    start: Int,
    end: Int,
) {
    setSpan(
        TextAppearanceSpan(textView.context, SnackbarColors.separatorAppearance),
        start,
        end,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE,
    )
}

fun setLayoutVisibility(
    layout: ConstraintLayout?,
    episodeTier: Tier?,
    userTier: Tier?,
) {
    // A STANDARD tier shows the layout even when canAccessTier is false.
    layout?.visibility =
        VisibilityUtils.visibilityIfVisible(episodeTier == Tier.STANDARD || canAccessTier(episodeTier, userTier))
}

fun setDurationText(
    textView: TextView,
    episodeDuration: Long?,
    seekPercentage: Int?,
) {
    textView.text = DurationFormatter.formatRemaining(
        episodeDuration,
        seekPercentage,
        textView.context.resources.getString(StringIds.durationFormat),
    )
}

fun setTrailerButton(
    button: Button?,
    trailerUrl: String?,
    userTier: Tier?,
    episodeTier: Tier?,
) {
    // The trailer button is hidden when the episode is free or accessible. Otherwise
    // setButtonContent makes it VISIBLE, and the next line overrides that based on whether
    // trailerUrl is empty.
    if (isFreeOrAccessible(episodeTier, userTier)) {
        button?.visibility = GONE
    } else {
        setButtonContent(button, DrawableIds.trailerIcon)
        button?.visibility = VisibilityUtils.visibleIfNotEmpty(trailerUrl)
    }
}

fun setSignInOrPremiumButton(
    button: Button?,
    userTier: Tier?,
    episodeTier: Tier?,
    signInListener: View.OnClickListener?,
    premiumListener: View.OnClickListener?,
) {
    // Accessible episodes hide the button. PREMIUM configures it only for non-GEM brands, and
    // MEMBER always configures it as sign-in. Any other combination leaves the button as it was.
    if (isFreeOrAccessible(episodeTier, userTier)) {
        button?.visibility = GONE
    } else if (episodeTier == Tier.PREMIUM) {
        if (DeviceUtils.defaultBrand() != AppBrand.GEM) {
            val text = StringIds.premiumButtonText
            setButtonContent(button, DrawableIds.premiumIcon, text)
            button?.setOnClickListener(premiumListener)
        }
    } else if (episodeTier == Tier.MEMBER) {
        val text = StringIds.signInButtonText
        setButtonContent(button, DrawableIds.memberIcon, text)
        button?.setOnClickListener(signInListener)
    }
}

fun setPremiumButton(
    button: Button?,
    userTier: Tier?,
    episodeTier: Tier?,
    premiumListener: View.OnClickListener?,
) {
    if (isFreeOrAccessible(episodeTier, userTier)) {
        button?.visibility = GONE
    } else if (episodeTier == Tier.PREMIUM) {
        // This is the counterpart of the premium branch above: here only the GEM brand gets the
        // premium button.
        if (DeviceUtils.defaultBrand() == AppBrand.GEM) {
            val text = StringIds.premiumButtonText
            setButtonContent(button, DrawableIds.premiumIcon, text)
            button?.setOnClickListener(premiumListener)
        }
    }
}

fun setSelectedInfoTitle(
    textView: TextView,
    selectedInfoTitle: String?,
    selectedDuration: Long?,
    hasProgressBar: Boolean,
) {
    // The text comes from a fixed resource, not from selectedInfoTitle. The title only gates
    // whether the view is shown.
    if (!selectedInfoTitle.isNullOrEmpty() && selectedDuration != null && !hasProgressBar) {
        textView.visibility = VISIBLE
        textView.text = textView.context.resources.getText(DrawableIds2.selectedInfoText)
    } else {
        textView.visibility = GONE
    }
}

fun setSelectedEpisodeDate(
    textView: TextView,
    selectedEpisodeDate: String?,
    hasProgressBar: Boolean,
) {
    if (!selectedEpisodeDate.isNullOrEmpty() && !hasProgressBar) {
        textView.visibility = VISIBLE
        textView.text = StringFormatter.formatDate(selectedEpisodeDate)
    } else {
        textView.visibility = GONE
    }
}
