/*
 * Creates BrowseCardView cells; binding lets the view fill itself, then for BrowseCellModel items
 * sets a click that hands the item's navigationUrl to the navigation use case.
 */
package app.cards

import android.content.Context
import app.browse.menu.BrowseCellModel
import cardbase.BaseCardPresenter
import navigation.UriNavigationUseCase

/**
 * Boilerplate presenter. It will create a CardView, and set the click listener on it.
 */
class BrowseCardPresenter(private val context: Context, private val uriNavigationUseCase: UriNavigationUseCase)
    : BaseCardPresenter<BrowseCardView>() {

    override fun createCardView(): BrowseCardView {
        return BrowseCardView(context)
    }

    /**
     * Items that are not BrowseCellModel get no listener here, so a reused view keeps whatever
     * listener it had.
     */
    override fun bindView(item: Any?, browseCardView: BrowseCardView?) {
        browseCardView?.bindItem(item)

        (item as? BrowseCellModel)?.let { browseCellModel ->
            browseCardView?.setOnClickListener {
                uriNavigationUseCase.navigate(browseCellModel.navigationUrl)
            }
        }
    }
}
