/*
 * Presents lineup cards as InfoCardView instances and reuses all binding and click handling from
 * CardPresenter. The layout is fixed to SWIMLANE, so card sizing at bind always uses that layout;
 * the other constructor values pass through unchanged.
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

class InfoCardPresenter(
    context: Context,
    uriNavigationUseCase: UriNavigationUseCase,
    onEpisodeFocusedListener: CardListener? = null,
    userTier: Tier,
    detailsBehavior: DetailsBehavior,
    onCardClicked: ((Card) -> Unit)? = null
) : CardPresenter<LiveCardView>(context, uriNavigationUseCase, onEpisodeFocusedListener, userTier, detailsBehavior, LineupLayout.SWIMLANE, onCardClicked) {
    override fun onCreateViewHolder(parent: ViewGroup) = Presenter.ViewHolder(InfoCardView(context))
}
