/*
 * Supplies leanback view holders for the circular swimlane row. The constructor forwards its
 * arguments to CardPresenter with the SWIMLANECIRCLE layout fixed, and each new holder wraps a
 * fresh SwimlaneCardView built from the presenter's context.
 */
package app.ui.lineup

import android.content.Context
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.content.base.Card
import app.content.model.LineupLayout
import app.content.model.Tier
import app.cards2.CardListener
import navigation.UriNavigationUseCase

class SwimlanePresenter(
    context: Context,
    uriNavigationUseCase: UriNavigationUseCase,
    onEpisodeFocusedListener: CardListener? = null,
    userTier: Tier,
    detailsBehavior: DetailsBehavior,
    onCardClicked: (Card.() -> Unit)? = null
) : CardPresenter<SwimlaneCardView>(
    context,
    uriNavigationUseCase,
    onEpisodeFocusedListener,
    userTier,
    detailsBehavior,
    LineupLayout.SWIMLANECIRCLE,
    onCardClicked
) {
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder =
        Presenter.ViewHolder(SwimlaneCardView(context))
}
