/*
 * Card view backed by SubscriptionCardBinding that fills its bindings from three kinds of browse
 * cell. Genre, network and subject cells each set the subtitle and the tier info. Network and
 * subject cells also put their logo URL into the title variable, and only network cells set the
 * call-to-action model.
 */
package app.cards

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import animation.ZoomAnimation
import app.browse.menu.BrowseCellModel
import app.content.model.ImageSize
import app.databinding2.SubscriptionCardBinding
import cardbase.BaseCardView

/**
 * A View used to display a BrowseCardView.
 */
@SuppressLint("ViewConstructor")
class BrowseCardView(context: Context) : BaseCardView(context) {

    var binding: SubscriptionCardBinding

    init {
        binding = SubscriptionCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun getScaleIn(): ZoomAnimation = ZoomAnimation.zoomOut(binding.root)

    override fun getScaleOut(): ZoomAnimation = ZoomAnimation.zoomIn(binding.root)

    override fun getViewToApplyGlow(): View {
        return binding.cardView
    }

    override fun bindItem(value: Any?) {
        // Any other value, null included, matches no branch and leaves the earlier bindings in
        // place.
        when (value) {
            is BrowseCellModel.BrowseGenreCellModel -> {
                binding.setSubtitle(value.title)
                binding.setTierInfo(ImageSize.NORMAL)
            }

            is BrowseCellModel.BrowseNetworkCellModel -> {
                binding.setTitle(value.logoUrl)
                binding.setSubtitle(value.title)
                binding.setCtaViewModel(value.backgroundModel)
                binding.setTierInfo(value.imageSize)
                // The text title shows only when showTitle is true and no logo is present;
                // showTitle true with logoPresent true hides it.
                binding.titleView.isVisible = value.showTitle && !value.logoPresent
            }

            is BrowseCellModel.BrowseSubjectCellModel -> {
                binding.setTitle(value.logoUrl)
                binding.setTierInfo(value.logoSize)
                binding.setSubtitle(value.title)
                binding.titleView.isVisible = value.showTitle && !value.logoPresent
            }
        }
    }
}
