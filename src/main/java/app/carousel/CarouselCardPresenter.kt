package app.carousel

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentManager
import app.content.model.ContentItem
import app.ui.card.BasePresenter

/**
 * A custom presenter for rows containing one carousel
 *
 * @param context the view context
 * @param fragmentManager the fragment manager used by the carousel pages
 * @param selectedCarouselItemKey the key of the carousel page to select, if any
 * @param onCarouselPageSelected is given the current page's key
 */
class CarouselCardPresenter(
	private val context: Context,
	private val fragmentManager: FragmentManager,
	private val selectedCarouselItemKey: String?,
	private val onCarouselPageSelected: ((String) -> Unit)?
) : BasePresenter<CarouselCardView>() {

	override fun bindCard(card: Any?, cardView: CarouselCardView?) {
		// Any other card type is only logged; cardView is left as it was.
		val carousel = card as? ContentItem.CarouselItem
			?: run {
				Log.d(TAG, "The item type was `${card?.javaClass}` instead of 'Lineup.Carousel'")
				return
			}

		// Every card bound by this presenter gets the same selection key and callback.
		cardView?.bindCarousel(
			item = carousel,
			selectedCarouselItemKey = selectedCarouselItemKey,
			onCarouselPageSelected = onCarouselPageSelected
		)
	}

	/**
	 * Views share the presenter's fragmentManager for their pager pages.
	 */
	override fun createCardView(): CarouselCardView = CarouselCardView(context, fragmentManager)

	companion object {
		private const val TAG = "CarouselCardPresenter"
	}
}
