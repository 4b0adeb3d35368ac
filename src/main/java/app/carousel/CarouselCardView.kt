/*
 * Shows a carousel of pages in a LeanbackViewPager inside a card, with a page indicator.
 * bindCarousel installs a new adapter and a page-selected listener, then either selects the
 * requested page or reports the current page's key. The card callbacks and startMoving pass an
 * expand state to applyState, which acts on the current CarouselFragment. If that fragment is not
 * yet added, the action waits until the fragment is started.
 */
package app.carousel

import androidx.leanback.widget.BaseCardView
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.leanback.tab.LeanbackViewPager
import androidx.lifecycle.lifecycleScope
import app.attrs.AttrIds
import app.carousel.ui.CarouselFragment
import app.carousel.ui.CarouselPagerAdapter
import app.content.model.ContentItem
import app.content.model.ImageRatio
import app.content.model.LineupItem
import app.databinding2.PagerIndicatorBinding
import app.ui.card.CardCallback
import navigation2.NavigationTab
import pagetransform.ChildPageTransformer
import ui.lineup.RowExpandState
import uihelpers.ViewPagerScroller
import uihelpers.addOnPageSelectedListener
import uihelpers.currentFragment
import uihelpers.setScroller

@SuppressLint("ViewConstructor")
class CarouselCardView(
	context: Context,
	private val fragmentManager: FragmentManager
) : BaseCardView(context),
	CardCallback {

	/**
	 * The layout is inflated straight into this card, so the binding's root is a child of this
	 * view.
	 */
	private val binding: PagerIndicatorBinding = PagerIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

	private var items: List<LineupItem> = emptyList()
	/**
	 * This mirrors items.size and decides whether the page indicator may be shown.
	 */
	private var count = 0

	private var _cardHeight: Int? = null
	override val cardHeight: Int?
		get() = _cardHeight

	private var expanded = false

	/**
	 * The page transformer, key handling and custom scroller are set once here and stay in place
	 * when the card is rebound.
	 */
	init {
		binding.root.setBackgroundColor(ContextCompat.getColor(context, AttrIds.backgroundColor))
		val viewPager = binding.viewPager
		viewPager.setPageTransformer(false, ChildPageTransformer())
		viewPager.setKeyEventsEnabled(true)
		viewPager.setScroller(ViewPagerScroller(context))
	}

	/**
	 * Returning null for left and right stops focus search from moving focus sideways out of this
	 * card.
	 */
	override fun focusSearch(focused: View?, direction: Int): View? {
		return when (direction) {
			FOCUS_LEFT, FOCUS_RIGHT -> null
			else -> super.focusSearch(focused, direction)
		}
	}

	override fun onCardPrimary() {
		expanded = false
		binding.pageIndicator.visibility = View.GONE
		applyState(state = RowExpandState.Collapse)
	}

	override fun onCardSecondary() {
		expanded = true
		// For example, a carousel with one page keeps the indicator hidden even when the card is
		// expanded.
		binding.pageIndicator.visibility = if (count <2) View.GONE else View.VISIBLE
		applyState(state = RowExpandState.Expand)
	}

	/**
	 * Used to start moving the current [binding.viewPager]
	 */
	fun startMoving() {
		expanded = true
		binding.pageIndicator.visibility = if (count <2) View.GONE else View.VISIBLE
		// Counts as expanded, but the page shrinks without the animation.
		applyState(state = RowExpandState.Moving)
	}

	/**
	 * Binds with the given [item] and selects the page with the [selectedCarouselItemKey] (if any).
	 * Otherwise the [onCarouselPageSelected] is called with the current page's key.
	 * It is also called with the key of every newly selected page.
	 */
	fun bindCarousel(
		item: ContentItem.CarouselItem,
		selectedCarouselItemKey: String?,
		onCarouselPageSelected: ((String) -> Unit)?
	) {
		// Lists are compared by content, so binding an equal list again keeps the current adapter
		// and page and does not call the callback. An empty first bind also returns here, because
		// items starts empty.
		if (this.items == item.items) return

		this.items = item.items
		this.count = this.items.size
		binding.pageIndicator.setCount(count = count)

		binding.viewPager.apply {
			adapter = CarouselPagerAdapter(
				fm = fragmentManager,
				carouselType = NavigationTab.HOME,
				carouselItems = item.items,
				carouselImageRatio = ImageRatio.CARD
			)

			// Listeners from an earlier binding are cleared so that old callbacks do not fire
			// together with the new one.
			clearOnPageChangeListeners()

			addOnPageSelectedListener { position ->
				binding.pageIndicator.setSelection(position)
				// A page without a key is reported as an empty string.
				onCarouselPageSelected?.invoke(items[position].key.orEmpty())

				collapseCurrent()
			}
		}
		// This runs after the listener is attached, so a page change made here goes through that
		// listener.
		selectItem(binding.viewPager, selectedCarouselItemKey, onCarouselPageSelected)
	}

	/**
	 * Expand shrinks the page with animation and Moving shrinks it without. Collapse, or any other
	 * state, restores it.
	 */
	private fun applyState(state: RowExpandState) {
		doOnCurrentFragment {
			when(state) {
				RowExpandState.Expand -> it.shrink()
				RowExpandState.Moving -> it.shrink(animate = false)
				else -> it.restore()
			}
		}
	}

	/**
	 * Selects the page whose key is [selectedCarouselItemKey], if found.
	 * Without a key, the [onCarouselPageSelected] is given the current page's key.
	 */
	private fun selectItem(viewPager: LeanbackViewPager, selectedCarouselItemKey: String?, onCarouselPageSelected: ((key: String) -> Unit)?) {
		// Example: with no key and three items on page 0, the callback receives items[0]'s key and
		// the page stays the same.
		if (selectedCarouselItemKey == null && items.isNotEmpty()) {
			onCarouselPageSelected?.invoke(items[viewPager.currentItem].key.orEmpty())
			return
		}

		val index = items.indexOfFirst { it.key == selectedCarouselItemKey }
		// A key that is not found leaves the page and the indicator unchanged.
		if (index != -1) {
			viewPager.currentItem = index
			binding.pageIndicator.setSelected(index)
		}
	}

	private fun collapseCurrent() {
		doOnCurrentFragment {
			it.shrinkInstantly()
		}
	}

	private fun doOnCurrentFragment(block: (CarouselFragment) -> Unit) {
		// Every page must be a CarouselFragment, or this cast throws.
		val carouselFragment = binding.viewPager.currentFragment() as CarouselFragment
		if (carouselFragment.isAdded) {
			block(carouselFragment)
		} else {
			carouselFragment.lifecycleScope.launchWhenStarted {
				block(carouselFragment)
			}
		}
	}
}
