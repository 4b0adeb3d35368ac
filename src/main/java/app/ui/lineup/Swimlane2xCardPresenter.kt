/*
 * Presents cards for SWIMLANE2X rows as LiveLineupCardView instances. Details behaviour is fixed
 * to ALWAYS_SHOW and the layout to SWIMLANE2X. Sizing at bind therefore uses the 2x swimlane
 * layout, whatever settings the presenter that created this one had.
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

class Swimlane2xCardPresenter(
    context: Context,
    uriNavigationUseCase: UriNavigationUseCase,
    onEpisodeFocusedListener: CardListener? = null,
    userTier: Tier,
    onCardClicked: ((Card) -> Unit)? = null
) : CardPresenter<LiveLineupCardView>(
    context,
    uriNavigationUseCase,
    onEpisodeFocusedListener,
    userTier,
    DetailsBehavior.ALWAYS_SHOW,
    LineupLayout.SWIMLANE2X,
    onCardClicked
) {
    override fun onCreateViewHolder(parent: ViewGroup) = Presenter.ViewHolder(LiveLineupCardView(context))
}
