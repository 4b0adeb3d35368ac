/*
 * Binds Card items into lineup card views for a Leanback row and picks a more specific presenter
 * for each row layout. Binding sizes each card from its image ratio and this presenter's layout
 * type. It then hands the view a click-listener factory that reports the click and, for ordinary
 * cards, navigates to the card's URL. forLayout builds a new sibling presenter from this
 * presenter's constructor values, so each row can pick its own presenter without changing this
 * one.
 */
package app.ui.lineup

import android.content.Context
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.cards2.CardListener
import app.content.base.Card
import app.content.items.ShowMoreItem
import app.content.items.TimedItem
import app.content.model.LineupLayout
import app.content.model.Tier
import navigation.UriNavigationUseCase
import clicks.ThrottledClickListener
import ui.layout.sizes.sizeForLayout

open class CardPresenter<F : LineupDetailsCardView> constructor(
    open val context: Context,
    protected val uriNavigationUseCase: UriNavigationUseCase,
    private val onEpisodeFocusedListener: CardListener? = null,
    private val userTier: Tier,
    private val detailsBehavior: DetailsBehavior,
    private val lineupItemLayoutType: LineupLayout = LineupLayout.SWIMLANE,
    private val onCardClicked: ((Card) -> Unit)? = null
) : Presenter() {
    /**
     * The item must be a Card and the view a LineupDetailsCardView; any other type makes these
     * casts throw.
     */
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        val view = viewHolder.view as LineupDetailsCardView
        val card = item as Card
        view.bindLineupCard(
            lineupCard = card,
            cardDimension = sizeForLayout(context.resources, card.image.dimensionRatio, lineupItemLayoutType),
            cardViewClickListener = clickListenerFactory,
            userTier = userTier,
            detailsBehavior = detailsBehavior,
            onEpisodeFocusedListener = onEpisodeFocusedListener
        )
    }



    /**
     * Nothing is released when a view is unbound.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {}
    override fun onCreateViewHolder(parent: ViewGroup) = Presenter.ViewHolder(LineupDetailsCardView(context))

    /**
     * Example: SWIMLANE with live items gives a new LiveCardPresenter, and SWIMLANE without them
     * returns this same instance; the 2x presenter does not receive detailsBehavior.
     */
    fun forLayout(layoutType: LineupLayout, containsLiveItems: Boolean): CardPresenter<out LineupDetailsCardView> {
        return when (layoutType) {
            LineupLayout.SWIMLANE2X -> createSwimlane2xPresenter()
            LineupLayout.SWIMLANECIRCLE -> createSwimlaneCirclePresenter()
            else -> {
                if (containsLiveItems) {
                    createLivePresenter()
                } else {
                    this
                }
            }
        }
    }

    private fun createLivePresenter(): LiveCardPresenter {
        return LiveCardPresenter(context, uriNavigationUseCase, onEpisodeFocusedListener, userTier, detailsBehavior, onCardClicked)
    }

    private fun createSwimlaneCirclePresenter(): SwimlanePresenter {
        return SwimlanePresenter(context, uriNavigationUseCase, onEpisodeFocusedListener, userTier, detailsBehavior, onCardClicked)
    }

    private fun createSwimlane2xPresenter(): Swimlane2xCardPresenter {
        return Swimlane2xCardPresenter(context, uriNavigationUseCase, onEpisodeFocusedListener, userTier, onCardClicked)
    }

    // Show-more and timed items handle their own navigation
    open val clickListenerFactory = { card: Card ->
        ThrottledClickListener {
            // The callback runs for every card, show-more and timed ones included, before any
            // navigation. A null URL skips navigation.
            onCardClicked?.invoke(card)
            card.navigation.url?.takeIf {
                card !is ShowMoreItem && card !is TimedItem
            }?.let {
                uriNavigationUseCase.navigate(it)
            }
        }
    }
}
