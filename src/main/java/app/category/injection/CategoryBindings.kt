/*
 * Binds the category page header (a title bar, a background panel and a card carousel), the lineup
 * cards and the carousel's gray shade. bindCategory binds the three header sections, and each one
 * decides its own visibility from the same ContentCollection fields. The background panel and the
 * carousel are never both visible, so at most one of them takes focus when focus is requested.
 * Carousel selections reach onCarouselPageSelected as the item key, or as an empty string when the
 * key is null.
 */
package app.category.injection

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import app.backdrop.BackdropMode
import app.content.base.Card
import app.carousel.ui.CarouselPagerAdapter
import app.color.GrayPalette
import app.content.model.ContentItem
import app.content.model.ImageRatio
import app.databinding2.CategoryHeaderBaseBinding
import app.databinding2.PageIndicatorBinding2
import app.databinding2.PlayerControlsBinding
import app.databinding2.PremiumItemBinding
import app.databinding2.SignInTvBinding2
import ui.extensions.BadgeBinder
import image.loadImage
import navigation2.NavigationTab
import pagetransform.ChildPageTransformer
import theme.DimenResources
import ui.ContentCollection
import uihelpers.addOnPageSelectedListener
import uihelpers.ViewPagerScroller
import uihelpers.setScroller

fun CategoryHeaderBaseBinding.bindCategory(
    fragmentManager: FragmentManager,
    categoryData: ContentCollection,
    shouldRequestFocus: Boolean,
    selectedCarouselItemKey: String?,
    onCarouselPageSelected: (String) -> Unit
) {
    bindTitleBar(titleBar, categoryData)
    bindCollection(collection, categoryData, shouldRequestFocus)
    bindCarousel(carousel, fragmentManager, categoryData, shouldRequestFocus, selectedCarouselItemKey, onCarouselPageSelected)
}

/**
 * Shows the header carousel items, or else a single page built from the first result of the first
 * content section, using the background ratio. For example, no carousel items and a first result X
 * give items [X] and ImageRatio.BACKGROUND.
 */
private fun bindCarousel(binding: PageIndicatorBinding2,
                fragmentManager: FragmentManager,
                categoryData: ContentCollection,
                shouldRequestFocus : Boolean,
                selectedCarouselItemKey: String?,
                onCarouselPageSelected: (String) -> Unit
            ) {
    val carouselItems = (categoryData.header as? ContentItem.CarouselItem)?.items ?: listOf()
    val backgroundImage = categoryData.backgroundImage
    val firstContentItem = categoryData.content?.getOrNull(0)?.items?.results?.getOrNull(0)

    val isVisible = carouselItems.isNotEmpty() || (backgroundImage == null && firstContentItem != null)
    binding.root.isVisible = isVisible

    val items = carouselItems.ifEmpty { listOfNotNull(firstContentItem) }
    val imageRatio = if (carouselItems.isEmpty()) ImageRatio.BACKGROUND else ImageRatio.CARD
    val viewPager = binding.viewPager
    viewPager.setPageTransformer(false, ChildPageTransformer())
    viewPager.setKeyEventsEnabled(true)
    viewPager.setScroller(ViewPagerScroller(viewPager.context))

    viewPager.adapter = CarouselPagerAdapter(fragmentManager,
        NavigationTab.CATEGORY,
        items,
        imageRatio,
        GrayPalette.GRAY2)

    // Clearing the old listeners stops a rebind from reporting each page change more than once.
    viewPager.clearOnPageChangeListeners()

    viewPager.addOnPageSelectedListener { position ->
        binding.pageIndicator.setSelection(position)
        onCarouselPageSelected(items[position].key ?: "")
    }
    // A requested key selects its page, so keys [a, b, c] and "b" give index 1, while an unknown
    // key leaves the page as it is. An empty list also lands in this branch, so the else branch
    // never indexes an empty list.
    if (selectedCarouselItemKey != null || items.isEmpty()) {
        val index = items.indexOfFirst { it.key == selectedCarouselItemKey }
        if (index != -1) {
            viewPager.currentItem = index
        }
    } else {
        // With no requested key, the page already on screen is reported at once instead of waiting
        // for a page change.
        onCarouselPageSelected(items[viewPager.currentItem].key?: "")
    }

    if (isVisible && shouldRequestFocus) binding.viewPager.requestFocus()
    binding.pageIndicator.setCount(items.size)
    // With one page or none, the indicator is hidden but keeps its space, because isInvisible sets
    // INVISIBLE rather than GONE.
    binding.pageIndicator.isInvisible = items.size <= 1
}

private fun bindCollection(binding: PlayerControlsBinding, categoryData: ContentCollection, shouldRequestFocus : Boolean) {
    val carouselItems = (categoryData.header as? ContentItem.CarouselItem)?.items
    val backgroundImage = categoryData.backgroundImage

    // Shown only when there are no carousel items and a background image exists, and in that case
    // the carousel stays hidden.
    val showBackground = (carouselItems.isNullOrEmpty() && backgroundImage != null)
    binding.root.isVisible = showBackground

    binding.viewModel = categoryData

    binding.guidelineBinding.image.apply {
        loadImage(
            backgroundImage?.url,
            backdropMode = BackdropMode.GRADIENT,
        )
    }
    if (showBackground && shouldRequestFocus) binding.actionButton.requestFocus()
}

private fun bindTitleBar(titleBar: SignInTvBinding2, categoryData: ContentCollection) {
    val title = categoryData.title
    val logoImage = categoryData.logoImage
    val sponsors = categoryData.sponsors
    val sponsorLabel = sponsors?.label
    val firstSponsor = sponsors?.primProgramSponsor?.getOrNull(0)
    // Visible when there is a title, logo or sponsor and the background panel is not shown. For
    // example, no carousel items plus a background image give false, even with a title.
    val isVisible = kotlin.run {
        val carouselItems = (categoryData.header as? ContentItem.CarouselItem)?.items
        val backgroundImage = categoryData.backgroundImage
        (((carouselItems?.size ?: 0) > 0) || backgroundImage == null)
            && (title != null || logoImage != null|| firstSponsor != null)
    }
    val activity = titleBar.root
    activity.isVisible = isVisible
    // The text title stands in for the logo, and the logo load callback below switches to it if
    // the image fails.
    titleBar.errorText.isVisible = title != null && logoImage == null
    titleBar.actionImage.isVisible = logoImage != null
    titleBar.inputLabel.isVisible = sponsorLabel != null && firstSponsor != null
    titleBar.infoIcon.isVisible = firstSponsor != null
    // The sponsor alt text starts hidden and appears only when the sponsor image fails to load.
    titleBar.helperText.isVisible = false

    titleBar.errorText.text = title ?: ""
    sponsorLabel?.let {
        titleBar.inputLabel.text = it
    }
    titleBar.helperText.text = firstSponsor?.altText ?: ""
    titleBar.actionImage.loadImage(
        logoImage?.url,
        cardWidth = 0
    ) { success ->
        if (!success) {
            titleBar.actionImage.isVisible = false
            titleBar.errorText.isVisible = true
        }
    }

    titleBar.infoIcon.loadImage(
        firstSponsor?.url,
        cardWidth = 0
    ) { success ->
        if (!success) {
            titleBar.infoIcon.isVisible = false
            titleBar.helperText.isVisible = true
        }
    }

    // The height comes from the logo's declared size through BadgeBinder, or else from
    // DimenResources.defaultHeight.
    val logoHeightDimenRes = categoryData.logoImage?.imageSize?.let { BadgeBinder.getDimenRes(it) } ?: DimenResources.defaultHeight
    titleBar.actionImage.updateLayoutParams { height = activity.context.resources.getDimensionPixelSize(logoHeightDimenRes) }
    titleBar.actionImage.contentDescription = logoImage?.altText
    titleBar.infoIcon.contentDescription = firstSponsor?.altText
}
fun PremiumItemBinding.bindLineupItem(
    lineupItem: Card,
    isPremiumContent: Boolean,
    isContentLocked: Boolean
) {
    footerText.text = lineupItem.title
    titleText.text = lineupItem.caption
    descriptionText.text = lineupItem.subtitle
    premiumTagView.visibility = if (isPremiumContent) View.VISIBLE else View.GONE
    premiumTagView.updateLockState(isContentLocked)
    playerBackButton.image.apply {
        // Prefers the overlay URL. The first load uses the overlay's enforced width if it is set,
        // or else the main image's width. After a successful load, the same URL is loaded again at
        // width 0 with the PREVIOUS_IMAGE backdrop.
        val url = lineupItem.overlayImage?.imageUrl ?: lineupItem.image.imageUrl
        loadImage(url, cardWidth = lineupItem.overlayImage?.enforcedDimension?.width ?: lineupItem.image.enforcedDimension.width) { success ->
            if (success)  loadImage(url, cardWidth = 0, backdropMode = BackdropMode.PREVIOUS_IMAGE)}
    }
}

/**
 * A pager without a CarouselPagerAdapter skips the shade and refresh steps, but the card
 * background color is set in every case.
 */
fun CategoryHeaderBaseBinding.updateGrayColor(context: Context, grayColor: GrayPalette){
    val adapter = (carousel.viewPager.adapter as? CarouselPagerAdapter)
    adapter?.setGrayColor(grayColor)
    adapter?.notifyDataSetChanged()
    carousel.cardView.setCardBackgroundColor(ContextCompat.getColor(context, grayColor.getColorResId()))
}
