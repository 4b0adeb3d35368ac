/*
 * Picks one of three badge icons for an episode by comparing its tier with the user's tier, then
 * styles the view to match that icon. The chosen drawable id drives everything after it: the
 * private helper maps it to an accessibility description, and the premium icon gets its own tint,
 * padding, background and size while the other two share a plain style. The image resource is set
 * last, after the styling.
 */
@file:JvmName("TierBadgeKt")

package app.show.bindings

import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.access.TierAccessChecker
import app.content.model.Tier
import app.resources3.AdDrawables
import design.AttrIds
import design.DimenIds
import design.DrawableIds
import design.DrawableIds2
import player.ui.setTintColor

/**
 * Sets the tier badge icon, tint, padding and size for the given user and episode tier.
 */
fun setTierBadge(
    imageView: ImageView,
    userTier: Tier,
    episodeTier: Tier,
) {
    // The checks run in order. If TierAccessChecker.isTierAtLeast is true for the pair, the
    // trailer icon wins. Otherwise a premium restriction gives the premium icon. Every remaining
    // case falls back to the member icon.
    val tierBadge =
        if (TierAccessChecker.isTierAtLeast(episodeTier, userTier)) {
            DrawableIds.trailerIcon
        } else if (TierAccessChecker.isPremiumRestricted(episodeTier, userTier)) {
            DrawableIds.premiumIcon
        } else {
            DrawableIds.memberIcon
        }

    // The description is keyed off the chosen drawable id, so the badge's icon and its spoken text
    // always come from the same decision.
    setTierContentDescription(imageView, tierBadge)
    if (tierBadge == DrawableIds.premiumIcon) {
        imageView.setTintColor(
            ContextCompat.getColor(imageView.context, AttrIds.premiumBadgeTint),
        )
        val padding =
            imageView.context.resources.getDimension(
                DimenIds.premiumBadgePadding,
            ).toInt()
        imageView.setPadding(padding, padding, padding, padding)
        imageView.background =
            ContextCompat.getDrawable(
                imageView.context,
                AdDrawables.premiumBadgeBackground,
            )
        // Dimensions are read in pixels, and toInt truncates any fraction.
        val premiumTierBadgeSize =
            imageView.context.resources.getDimension(DimenIds.premiumBadgeSize).toInt()
        // This changes the existing layout params in place, so the view must already have params.
        // A null value would throw here.
        imageView.layoutParams.height = premiumTierBadgeSize
        imageView.layoutParams.width = premiumTierBadgeSize
    } else {
        imageView.setTintColor(ContextCompat.getColor(imageView.context, AttrIds.standardBadgeTint))
        // These resets undo any premium padding, background and size left on the same view by an
        // earlier call.
        imageView.setPadding(0, 0, 0, 0)
        imageView.background = null
        val standardTierBadgeSize =
            imageView.context.resources.getDimension(
                DimenIds.standardBadgeSize,
            ).toInt()
        imageView.layoutParams.height = standardTierBadgeSize
        imageView.layoutParams.width = standardTierBadgeSize
    }
    imageView.setImageResource(tierBadge)
}

/**
 * Sets the badge content description based on the presence of premium or member restriction
 */
private fun setTierContentDescription(
    imageView: ImageView,
    resourceId: Int,
) {
    // The trailer icon, like any id other than the premium or member icon, falls through to the
    // accessible description.
    val descriptionId =
        when (resourceId) {
            DrawableIds.premiumIcon ->
                DrawableIds2.premiumTierDescription

            DrawableIds.memberIcon ->
                DrawableIds2.memberTierDescription

            else ->
                DrawableIds2.accessibleTierDescription
        }
    imageView.contentDescription = imageView.resources.getString(descriptionId)
}
