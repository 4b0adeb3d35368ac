/*
 * Presents lineup cards as LiveCardView instances, which CardPresenter.forLayout picks for rows
 * that contain live items. The layout is fixed to SWIMLANE for card sizing, and binding and click
 * handling come unchanged from CardPresenter.
 */
package app.ui.lineup

import android.content.Context
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.cards2.CardListener
import app.content.base.Card
import app.content.model.LineupLayout
import app.content.model.Tier
import navigation.UriNavigationUseCase

class LiveCardPresenter(
    context: Context,
    uriNavigationUseCase: UriNavigationUseCase,
    onEpisodeFocusedListener: CardListener? = null,
    userTier: Tier,
    detailsBehavior: DetailsBehavior,
    onCardClicked: ((Card) -> Unit)? = null
) : CardPresenter<LiveCardView>(context, uriNavigationUseCase, onEpisodeFocusedListener, userTier, detailsBehavior, LineupLayout.SWIMLANE, onCardClicked) {
    override fun onCreateViewHolder(parent: ViewGroup) = Presenter.ViewHolder(LiveCardView(context))
}
