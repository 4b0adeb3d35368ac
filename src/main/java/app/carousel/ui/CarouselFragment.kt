/*
 * Renders one lineup item as a carousel page and switches it between a full state and a reduced
 * state. The arguments bundled by create are handed to OttCarouselViewModel in onCreateView, and
 * onViewCreated then lays the page out by section: HOME, CATEGORY or any other. shrink and restore
 * hide or show the overlay, separator, frame and action button; on HOME they also scale the image,
 * and isScaledDown stops the same animation from replaying. Every method that touches binding
 * needs onCreateView to have run first.
 */
package app.carousel.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.accessibility4.AccessibilityHelper
import app.browser.orFalse
import app.databinding2.CarouselItemBinding
import app.resources3.AdDrawables
import app.resources3.ResDimen
import app.resources3.ResInteger
import app.ui.converters.VisibilityUtils
import app.content.model.ImageRatio
import app.content.model.LineupItem
import navigation2.NavigationTab
import tv.tou.android.shared.carousel.viewmodels.OttCarouselViewModel
import app.color.GrayPalette

class CarouselFragment : BaseFragment() {
    private val viewModel: OttCarouselViewModel by viewModels()
    private lateinit var binding: CarouselItemBinding

    /**
     * true, if carousel has been scaled down
     * false, if restored
     */
    private var isScaledDown: Boolean = false

    companion object {
        /**
         * The keys written here must match the ones read in onCreateView. The item is stored as a
         * Parcelable and the other three values as Serializable.
         */
        fun create(
            carouselType: NavigationTab,
            carouselItem: LineupItem,
            carouselImageRatio: ImageRatio,
            carouselGrayColor: GrayPalette
        ): CarouselFragment {
            return CarouselFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("carousel_item", carouselItem)
                    putSerializable("carousel_type", carouselType)
                    putSerializable("carousel_image_ratio", carouselImageRatio)
                    putSerializable("carousel_gradient_left_grey_color", carouselGrayColor)
                }
            }
        }
    }

    /**
     * Does anything only when the incentive is enabled. It labels the accessibility click action
     * on parent with the text of the item model; if there is no item, no label is set.
     */
    private fun showStatusMessage() {
        if (viewModel.isIncentiveEnabled()) {
            val action = viewModel.getItem()?.let { viewModel.createItemModel(it).textResId }
            action?.let {
                AccessibilityHelper.instance.setActionLabel(binding.parent, requireContext().getString(it))
            }
        }
    }

    /**
     * HOME gets its own container bias, line limits and guideline percents, and only HOME shows
     * the vertical gradient. CATEGORY hides the overlay, separator and title. The status label is
     * applied last.
     */
    private fun updateLayout() {
        val homeCarousel = viewModel.getSection() == NavigationTab.HOME

        val categoriesCarousel = viewModel.getSection() == NavigationTab.CATEGORY

        if (homeCarousel) {
            binding.contentContainer.layoutParams.apply {
                (this as ConstraintLayout.LayoutParams).verticalBias = resources.getFloat(ResDimen.carousel_home_content_bias)
                // Assigning the params back requests a new layout, so the changed bias takes
                // effect.
                binding.contentContainer.layoutParams = this
            }
        } else if (categoriesCarousel) {
            binding.overlay.visibility = View.GONE
            binding.separator.visibility = View.GONE
            binding.titleView.visibility = View.GONE
        }

        // Every non-HOME page starts in the reduced state. shrink only animates on HOME, so here
        // it only sets visibilities and the flag.
        if (!homeCarousel) {
            shrink(true)
        }

        binding.verticalGradientGroup.isVisible = homeCarousel

        binding.captionView.maxLines =
            if (homeCarousel) resources.getInteger(ResInteger.carousel_home_caption_max_lines) else resources.getInteger(ResInteger.carousel_max_lines)
        binding.subtitleView.maxLines =
            if (homeCarousel) resources.getInteger(ResInteger.carousel_home_subtitle_max_lines) else resources.getInteger(ResInteger.carousel_max_lines)

        binding.topGuideline.layoutParams.apply {
            (this as ConstraintLayout.LayoutParams).guidePercent = if (homeCarousel) resources.getFloat(ResDimen.carousel_home_top_guideline) else resources.getFloat(
                ResDimen.carousel_top_guideline
            )
            binding.topGuideline.layoutParams = this

        }

        binding.startGuideline.layoutParams.apply {
            (this as ConstraintLayout.LayoutParams).guidePercent = if (homeCarousel) resources.getFloat(ResDimen.carousel_home_start_guideline) else resources.getFloat(
                ResDimen.carousel_start_guideline
            )
            binding.startGuideline.layoutParams = this
        }

        binding.endGuideline.layoutParams.apply {
            (this as ConstraintLayout.LayoutParams).guidePercent = if (homeCarousel) resources.getFloat(ResDimen.carousel_home_end_guideline) else resources.getFloat(
                ResDimen.carousel_end_guideline
            )
            binding.endGuideline.layoutParams = this
        }

        showStatusMessage()
    }

    /**
     * The clicked view is not used; the click goes straight to the view model.
     */
    private fun onActionClick(v: View) {
        viewModel.onClick()
    }

    /**
     * Only GRAY1 and GRAY2 map to a drawable; any other palette value yields null, which clears
     * the background where it is used.
     */
    private fun resolveGrayDrawable(grayColor: GrayPalette): Drawable? = when (grayColor) {
        GrayPalette.GRAY1 -> ContextCompat.getDrawable(
            requireContext(),
            AdDrawables.gradient_gray1
        )
        GrayPalette.GRAY2 -> ContextCompat.getDrawable(
            requireContext(),
            AdDrawables.gradient_gray2
        )
        else -> {
            null
        }
    }

    /**
     * Applies the same state changes as shrink without playing the animation. isScaledDown still
     * becomes true, so a later restore on HOME will animate.
     */
    fun shrinkInstantly() {
        shrink(false)
    }

    fun setGrayBackground(grayColor: GrayPalette) {
        // If the fragment is not attached, requireContext would throw, so the call is ignored.
        if (!this.isAdded) {
            return
        }

        val drawable: Drawable? = resolveGrayDrawable(grayColor)
        // The same Drawable instance backs both views.
        binding.focusOverlay.background = drawable
        binding.background.background = drawable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CarouselItemBinding.inflate(
            inflater,
            container,
            false
        )
        // requireArguments throws when no bundle was set, and each cast throws when its key is
        // missing.
        viewModel.setSection(requireArguments().getSerializable("carousel_type") as NavigationTab)
        viewModel.setItem(requireArguments().getParcelable("carousel_item"))
        viewModel.setImageRatio(
            requireArguments().getSerializable("carousel_image_ratio") as ImageRatio
        )
        // The placeholder uses the same gray mapping as setGrayBackground, so an unmapped palette
        // value gives a null placeholder.
        viewModel.setPlaceholderDrawable(resolveGrayDrawable(
            requireArguments()
                .getSerializable("carousel_gradient_left_grey_color") as GrayPalette
        ))
        binding.setViewModel(viewModel)
        // Ties LiveData-backed binding expressions to the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.parent.setOnClickListener(View.OnClickListener { v -> onActionClick(v) })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateLayout()

        if (viewModel.getSection() === NavigationTab.CATEGORY) {
            binding.parent.setPadding(0, 0, 0, 0)
        } else {
            // setPadding takes raw pixels, so this top inset does not scale with screen density.
            binding.parent.setPadding(0, 22, 0, 0)
        }
    }

    /**
     * Resets the view model and hides the frame and action button for every section. On HOME it
     * also shows the separator and overlay again and, only if the page was shrunk, plays a new 300
     * ms animation from 1.0 to 1.05, pivoted at the parent's right edge and top. fillAfter keeps
     * the final scale.
     */
    fun restore() {
        viewModel.resetState()
        binding.frame.visibility = View.INVISIBLE
        binding.primaryActionBtn.visibility = View.GONE

        if (viewModel.getSection() === NavigationTab.HOME) {
            binding.separator.visibility = View.VISIBLE
            binding.overlay.visibility = View.VISIBLE

            val animation: Animation = ScaleAnimation(
                1.0f,
                1.05f,
                1.0f,
                1.05f,
                Animation.RELATIVE_TO_PARENT,
                1.0f,
                Animation.RELATIVE_TO_PARENT,
                0.0f
            )
            animation.setFillAfter(true)
            animation.setDuration(300)
            if (isScaledDown) {
                binding.imageView.startAnimation(animation)
            }
        }
        isScaledDown = false
    }

    /**
     * Passing false skips only the animation; null or true animates. All state changes and the
     * flag update happen either way.
     */
    fun shrink(animate: Boolean? = true) {
        viewModel.updateFlags()
        // The frame is shown only for a premium-tier item; a null item or a null tier counts as
        // false.
        binding.frame.visibility =
            VisibilityUtils.visibilityIfVisible(
                viewModel.getItem()?.premiumTier.orFalse()
            )
        binding.primaryActionBtn.isVisible = viewModel.isIncentiveEnabled()
        binding.separator.visibility = View.GONE
        binding.overlay.visibility = View.GONE

        if (viewModel.getSection() === NavigationTab.HOME) {
            val animation: Animation = ScaleAnimation(
                1.0f,
                0.95f,
                1.0f,
                0.95f,
                Animation.RELATIVE_TO_PARENT,
                1.0f,
                Animation.RELATIVE_TO_PARENT,
                0.0f
            )
            animation.setFillAfter(true)
            animation.setDuration(300)
            // On HOME the image shrinks to 0.95 around the top-right pivot over 300 ms. The
            // animation runs only from the full state, so repeated calls do not restart it.
            if (!isScaledDown && animate != false) {
                binding.imageView.startAnimation(animation)
            }
        }
        isScaledDown = true
    }
}
