package app.home.carousel

import app.content.base.Card
import tv.fragments.BaseFragmentTv
import tv.tou.android.home.views.MainPageFragment

/**
 * Base of the TV home rows hosted in the main page: the rows restore their selected card, a card
 * opens its page, and the page can hide the main navigation bar.
 */
abstract class CarouselFragment : BaseFragmentTv() {

    /** Row key to the key of its selected card, which the row presenters restore. */
    @Suppress("UNCHECKED_CAST")
    protected val headerParams: HashMap<String?, String?> get() = rowSelections as HashMap<String?, String?>

    /** Loads the page's content again. */
    open fun refresh() {}

    protected fun setNavBarVisible(visible: Boolean) {
        (parentFragment as? MainPageFragment)?.showTitle(visible)
    }

    protected fun onLineupCardSelected(card: Card) = viewModel.navigate(card.navigation)
}
