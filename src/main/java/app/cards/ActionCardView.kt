/*
 * Card view backed by the CardBinding layout, which is inflated and attached to the card when it
 * is built; its scale-in and scale-out animations act on the layout root, and its glow goes on the
 * inner card view.
 */
package app.cards

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import animation.ZoomAnimation
import app.browse.menu.BrowseCellModel
import app.databinding2.CardBinding
import cardbase.BaseCardView

@SuppressLint("ViewConstructor")
class ActionCardView(context: Context) : BaseCardView(context) {

    var binding: CardBinding

    init {
        // Inflating with the card as parent and attach set to true makes the layout a child of the
        // card, and binding is ready before any override uses it.
        binding = CardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun getScaleIn(): ZoomAnimation = ZoomAnimation.zoomOut(binding.root)

    override fun getScaleOut(): ZoomAnimation = ZoomAnimation.zoomIn(binding.root)

    override fun getViewToApplyGlow(): View {
        return binding.cardView
    }

    override fun bindItem(value: Any?) {
        // Only category cells are bound: the title shows as text, the subtitle variable loads the
        // image; other values change nothing.
        if (value is BrowseCellModel.BrowseCategoryCellModel) {
            binding.setSubtitle(value.imageUrl)
            binding.setTitle(value.title)
        }
    }
}
