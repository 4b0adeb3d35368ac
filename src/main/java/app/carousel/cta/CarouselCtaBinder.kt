/*
 * Binds a carousel CTA button: text, icon, selected state, accessibility title and premium
 * visibility, plus a click handler that passes the CTA type to the view model. Favorite CTAs take
 * their icon and text from the watched flag and refresh them through LineupNotifier after a tap.
 */
@file:JvmName("CarouselCtaBinder")

package app.carousel.cta

import androidx.core.view.ViewCompat
import android.view.View
import android.widget.Button
import android.widget.ImageView
import app.accessibility4.AccessibilityHelper
import app.browser.orFalse
import app.content.model.LineupItem
import cta.CtaModel
import cta.CtaType
import app.favorites.LineupNotifier
import app.ids.DrawableIds
import app.resources.DrawableResources
import app.resources3.StringIds
import com.google.android.material.button.MaterialButton
import tv.tou.android.home.viewmodels.CarouselPageViewModel

fun Button.bindCtaButton(
    ctaModel: CtaModel?,
    viewModel: CarouselPageViewModel,
    lineupItem: LineupItem?,
    favoriteCtaClickListener: LineupNotifier?,
    favoriteImageView: ImageView?,
    isPremium: Boolean?,
) {
    // The block ends with setOnClickListener, so this is Unit when ctaModel is non-null and null
    // only when ctaModel is null, which hides the button below.
    val drawableId = ctaModel?.let {
        text = ctaModel.textResId?.let { context.getString(it) }
        val button = this as MaterialButton
        // A missing item or a null watched flag counts as not favorited.
        val isFavorite = lineupItem?.watched ?: false
        button.isSelected = isFavorite

        // Favorite CTAs ignore iconResId and use the check/plus icon; the button says what a tap does.
        val ctaIconId = if (ctaModel.ctaType is CtaType.Favorite) {
            text = context.getString(isFavorite.resolveFavoriteText())
            isFavorite.resolveFavoriteIcon()
        } else ctaModel.iconResId

        // run yields non-null whenever an image view is given, so the icon goes there and the
        // button icon is set only when there is none.
        ctaIconId?.let { rId ->
            val didAssignToImageView = favoriteImageView?.run {
                setImageResource(rId)
            } != null

            if (!didAssignToImageView) {
                button.setIconResource(rId)
            }
        }

        val ctaIsFavorite = ctaModel.ctaType is CtaType.Favorite
        // An accessibility delegate that is already installed is left in place.
        if (ctaIsFavorite && ViewCompat.getAccessibilityDelegate(this) == null) {
            if (lineupItem?.title != null) {
                AccessibilityHelper
                    .instance
                    .setButtonTitle(button = button, title = lineupItem.title)
            }
        }

        // Premium CTAs show only when isPremium.orFalse() is true.
        if (ctaModel.ctaType is CtaType.TryPremium || ctaModel.ctaType is CtaType.DeepLinkPremium) {
            visibility = if (isPremium.orFalse()) View.VISIBLE else View.GONE
        }

        setOnClickListener {
            onCtaClicked(
                viewModel = viewModel,
                ctaModel = ctaModel,
                lineupItem = lineupItem,
                favoriteCtaClickListener = favoriteCtaClickListener,
                favoriteImageView = favoriteImageView,
                ctaButton = button,
                it
            )
        }
    }

    if (drawableId == null) {
        visibility = View.GONE
    }
}

private fun onCtaClicked(
    viewModel: CarouselPageViewModel,
    ctaModel: CtaModel,
    lineupItem: LineupItem?,
    favoriteCtaClickListener: LineupNotifier?,
    favoriteImageView: ImageView?,
    ctaButton: MaterialButton,
    view: View,
) {
    // A true flag updates the lineup item and syncs image, selection and label to the returned
    // watched value, while false clears the lineup.
    viewModel.handleCta(ctaModel.ctaType) { isFavorite ->
        if (isFavorite) {
            // Without a lineup item the update is skipped.
            lineupItem ?: return@handleCta
            favoriteCtaClickListener?.updateLineupItem(lineupItem) { isWatched ->
                favoriteImageView?.setImageResource(isWatched.resolveFavoriteIcon())
                ctaButton.isSelected = isWatched
                ctaButton.setText(isWatched.resolveFavoriteText())
            }
        } else {
            favoriteCtaClickListener?.clearLineup()
        }
    }
}

/**
 * true gives the check icon, false gives the plus icon.
 */
private fun Boolean.resolveFavoriteIcon(): Int {
    return if (this) DrawableIds.ic_lineup_check else DrawableResources.ic_lineup_plus
}

private fun Boolean.resolveFavoriteText(): Int =
    if (this) StringIds.favoriteOnText else StringIds.favoriteOffText
