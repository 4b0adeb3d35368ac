package app.recommendation

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.veldatec.RecommendationItem
import app.tv.glow.GlowDrawable
import app.video.binding.PremiumTagBindingBase
import animation.FocusAnimations
import tv.tou.android.video.PlayerDrawableResources

/**
 * A ViewHolder for RecommendationItem.
 * This will use a data binding to set a custom tag.
 *
 * @param binding The data binding object.
 */
class RecommendationViewHolder(val binding: PremiumTagBindingBase) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Both animations are created once per holder and reused across binds and focus changes.
     */
    private val showAnimation = FocusAnimations.createShowAnimation(binding.root)
    private val hideAnimation = FocusAnimations.createHideAnimation(binding.root)

    /**
     * Binds the [recommendationItem] data.
     *
     * @param recommendationItem The item data to bind.
     */
    fun bind(recommendationItem: RecommendationItem) {
        // The binding's premiumTagState takes the app.recommendation type, so the item is
        // converted first.
        binding.premiumTagState = recommendationItem.toRecommendationItem()
        // The listener is set on every bind, which replaces the one from the view's previous item.
        binding.root.setOnFocusChangeListener { view, hasFocus ->
            onFocusChanged(view, hasFocus)
        }
    }

    /**
     * Updates item [view]'s ui based on whether it has been focused or not (indicated by [hasFocus]).
     *
     * @param view The view that changed focus.
     * @param hasFocus If the view is focused or not.
     */
    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // On focus gain, a foreground and a new GlowDrawable background are added, and the
            // show animation runs on the root.
            binding.rootLayout.foreground = ContextCompat.getDrawable(view.context, PlayerDrawableResources.focusForeground)
            binding.rootLayout.background = GlowDrawable(
                view.resources,
            )
            view.startAnimation(showAnimation)
        } else {
            // Clearing both layers restores the unfocused look before the hide animation runs.
            binding.rootLayout.foreground = null
            binding.rootLayout.background = null
            view.startAnimation(hideAnimation)
        }
    }
}
