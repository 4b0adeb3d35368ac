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

    /**
     * Scale-in uses ZoomAnimation.zoomOut and scale-out uses zoomIn, the same pairing as
     * ActionCardView.
     */
    override fun getScaleIn(): ZoomAnimation = ZoomAnimation.zoomOut(binding.root)

    override fun getScaleOut(): ZoomAnimation = ZoomAnimation.zoomIn(binding.root)

    override fun getViewToApplyGlow(): View {
        return binding.browseCardView
    }

    override fun bindItem(value: Any?) {
        // Values of any other type leave the binding unchanged.
        when (value) {
            is BrowseCellModel.BrowseGenreCellModel -> {
                // Genre cells set only the subtitle and a fixed NORMAL size.
                binding.subtitle = value.title
                binding.tierInfo = ImageSize.NORMAL
            }

            is BrowseCellModel.BrowseNetworkCellModel -> {
                // The title variable receives the logo URL, not display text.
                binding.title = value.logoUrl
                binding.subtitle = value.title
                binding.ctaViewModel = value.backgroundModel
                binding.tierInfo = value.imageSize
                // The text title shows only when requested and no logo is present.
                binding.cardTitle.isVisible = value.isShowTitle && !value.isLogoPresent
            }

            is BrowseCellModel.BrowseSubjectCellModel -> {
                binding.title = value.logoUrl
                binding.tierInfo = value.logoSize
                binding.subtitle = value.title
                binding.cardTitle.isVisible = value.isShowTitle && !value.isLogoPresent
            }
        }
    }
}
