/*
 * Builds ActionCardView cells and binds each item to one; clicking a browse cell navigates to its
 * navigationUrl.
 */
package app.cards

import android.content.Context
import app.browse.menu.BrowseCellModel
import cardbase.BaseCardPresenter
import navigation.UriNavigationUseCase

class ActionCardPresenter(private val context: Context, private val uriNavigationUseCase: UriNavigationUseCase)
    : BaseCardPresenter<ActionCardView>() {

    override fun createCardView(): ActionCardView {
        return ActionCardView(context)
    }

    /**
     * The view binds itself first; a listener is set only for BrowseCellModel items, so a reused
     * view keeps its earlier one otherwise.
     */
    override fun bindView(item: Any?, browseCardView: ActionCardView?) {
        browseCardView?.bindItem(item)

        (item as? BrowseCellModel)?.let { browseCellModel ->
            browseCardView?.setOnClickListener {
                uriNavigationUseCase.navigate(browseCellModel.navigationUrl)
            }
        }
    }
}
