/*
 * Shows a tier icon at the end of a MaterialButton by comparing the season's tier with the user's.
 * It sets a restricted or an accessible premium drawable, or clears all compound drawables.
 */
package app.ui5

import android.graphics.drawable.Drawable
import android.widget.Button
import androidx.core.content.ContextCompat
import app.access.TierAccessChecker
import app.content.model.Tier
import app.ui.resources.DrawableIds
import app.ui.resources.IntegerIds
import com.google.android.material.button.MaterialButton

fun applyTierIcon(button: MaterialButton, seasonTier: Tier, userTier: Tier) {
    when {
        // The restricted check runs first, so it takes priority when both checks hold.
        TierAccessChecker.isPremiumRestricted(seasonTier, userTier) -> applyIcon(DrawableIds.premiumRestricted, button)
        TierAccessChecker.isPremiumAccessible(seasonTier, userTier) -> applyIcon(DrawableIds.premiumAccessible, button)
        else -> button.setCompoundDrawables(null, null, null, null)
    }
}

private fun applyIconBounds(button: Button, drawable: Drawable) {
    val iconBounds = button.resources.getInteger(IntegerIds.iconBounds)
    // setCompoundDrawables needs explicit bounds, so the icon is sized as a square from the
    // iconBounds integer resource.
    drawable.setBounds(0, 0, iconBounds, iconBounds)
    button.setCompoundDrawables(null, null, drawable, null)
}

private fun applyIcon(icon: Int, button: Button) {
    // If the drawable can't be loaded, the button's drawables are left unchanged.
    ContextCompat.getDrawable(button.context, icon)?.let {
        applyIconBounds(button, it)
    }
}
