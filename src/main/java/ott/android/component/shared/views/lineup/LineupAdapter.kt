/*
 * Feeds a RecyclerView with lineup cards. updateData or replaceItems swaps in a copied card list,
 * recomputes whether any card is playable, adds or strips a trailing see-more LabelCardItem and
 * then refreshes everything. getItemViewType picks a numeric type from the layout, the card kind
 * and that playable flag. onCreateViewHolder turns the number into a card view, and
 * onBindViewHolder binds the card with the shared navigator, tier and image listener. insertItem
 * and removeItem edit the list in place and send notifications for a single slot.
 */
package ott.android.component.shared.views.lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.items.LabelCardItem
import app.content.items.TimedItem
import app.content.base.Card
import app.content.base.Lineup
import app.content.base.Navigation
import toggle.Toggleable
import app.content.model.LineupLayout
import app.content.model.Tier
import app.content.model.isLive
import ott.android.component.shared.views.lineup.lineupcard.GradientLineupCardView
import ott.android.component.shared.views.lineup.lineupcard.LineupCardView
import ott.android.component.shared.views.lineup.lineupcard.LineupTextCardView
import ott.android.component.shared.views.lineup.lineupcard.NoneLineupCardView
import ott.android.component.shared.views.lineup.lineupcard.SeeMoreLineupCardView
import ott.android.component.shared.views.lineup.lineupcard.ExpandedLineupCardView

open class LineupAdapter(
    items: MutableList<Card> = mutableListOf(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Reassigned by updateData and removeSeeMoreCards, so a caller holding an earlier reference
   * keeps the old list.
   */
  var items: MutableList<Card> = items
    private set
  protected open var lineupNavigator: LineupNavigator? = null
  private var imageRequestListener: Toggleable? = null
  /**
   * True when any card counts as playable; for layouts other than SWIMLANECIRCLE, SWIMLANE2X and
   * GRID it switches view type 1 to 4.
   */
  private var hasPlayableItems = false
  open var layoutType: LineupLayout = LineupLayout.SWIMLANE
  private var userTier: Tier = Tier.STANDARD

  fun updateData(
      layoutType: LineupLayout = LineupLayout.SWIMLANE,
      lineupTitle: String,
      items: List<Card>,
      seeMore: Lineup.SeeMoreData?,
      userTier: Tier,
      imageRequestListener: Toggleable? = null,
  ) {
    this.layoutType = layoutType
    this.userTier = userTier
    // Copied so later inserts, removals and the see-more append never touch the caller's list.
    this.items = items.toMutableList()
    this.imageRequestListener = imageRequestListener
    // A card is playable when its tracking is live and it has a timestamp, or when it is an
    // unsponsored TimedItem. For example, a single sponsored TimedItem without live tracking
    // leaves this false.
    hasPlayableItems =
        items.any { item ->
          val live = item.tracking?.isLive() == true && item.timestamp != null
          val freeTimedItem = item is TimedItem && !item.sponsored
          live || freeTimedItem
        }
    // A see-more card needs a URL; without one, any LabelCardItem already in the list is stripped.
    if (seeMore != null && seeMore.url != null) {
      runIfNoSeeMoreCard { addSeeMoreCard(seeMore, lineupTitle) }
    } else {
      removeSeeMoreCards()
    }
    notifyDataSetChanged()
  }

  fun replaceItems(items: List<Card>, userTier: Tier) {
    // The default arguments also reset the layout to SWIMLANE and clear the image listener, and
    // the null seeMore removes any see-more card.
    updateData(
        lineupTitle = "",
        items = items,
        seeMore = null,
        userTier = userTier,
    )
  }

  /**
   * Appends at the end and borrows the last card's image; runIfNoSeeMoreCard only calls this on a
   * non-empty list, so last() cannot throw.
   */
  private fun addSeeMoreCard(data: Lineup.SeeMoreData, lineupTitle: String) {
    items.addAll(
        listOf(
            LabelCardItem(
                key = "see_more_card",
                label = data.label ?: "",
                type = data.type,
                infoTitle = lineupTitle,
                image = items.last().image,
                navigation = Navigation(secondaryCtaUrl = data.url),
            )
        )
    )
  }

  private fun runIfNoSeeMoreCard(action: () -> Unit) {
    if (items.isEmpty()) return
    // Any LabelCardItem counts, including one already in the incoming items, so at most one is
    // added per update.
    val hasSeeMoreCard = items.any { it is LabelCardItem }
    if (!hasSeeMoreCard) {
      action.invoke()
    }
  }

  private fun removeSeeMoreCards() {
    // remove any see more cards lurking around
    items = items.toMutableList()
    items.removeIf { it is LabelCardItem }
  }

  override fun getItemCount(): Int = items.size

  /**
   * Ids equal positions, so a card's id changes when items are inserted or removed before it.
   */
  override fun getItemId(position: Int): Long = position.toLong()

  /**
   * These numbers must match the when in onCreateViewHolder. For example, GRID with a
   * LabelCardItem gives 5 and other GRID cards give 6; SWIMLANE gives 4 with hasPlayableItems and
   * 1 without it.
   */
  override fun getItemViewType(position: Int): Int {
    return if (layoutType == LineupLayout.GRID && items[position] is LabelCardItem) {
      5 // see more card type for label cards in grid layout
    } else {
      when (layoutType) {
        LineupLayout.SWIMLANECIRCLE -> 2 // none card type
        LineupLayout.SWIMLANE2X -> 3 // gradient card type
        LineupLayout.GRID -> 6 // expanded card type for grid layout
        else -> if (hasPlayableItems) 4 else 1 // text or default card type
      }
    }
  }

  /**
   * index must lie in 0..size or add throws; only the new slot is notified.
   */
  fun insertItem(item: Card, index: Int) {
    items.add(index, item)
    notifyItemInserted(index)
  }

  fun setNavigator(lineupNavigator: LineupNavigator) {
    this.lineupNavigator = lineupNavigator
  }

  fun indexOfTitle(title: String): Int {
    // Returns the index of the first card whose title equals title, or -1 when none matches.
    return items.find { it.title == title }?.let { items.indexOf(it) } ?: -1
  }

  /**
   * An index outside the list throws IndexOutOfBoundsException before any notification is sent.
   */
  fun removeItem(index: Int): Card {
    val removedItem = items[index]
    items.removeAt(index)
    notifyItemRemoved(index)
    return removedItem
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Positions outside the list are ignored; the cast that follows requires every view from
    // onCreateViewHolder to be a LineupCardView.
    if (position < 0 || position >= items.size) return
    (holder.itemView as LineupCardView).bind(
        lineupCard = items[position],
        navigator = lineupNavigator,
        imageRequestListener = imageRequestListener,
        userTier = userTier,
        index = position,
    )
  }

  /**
   * Unknown types, including 1, fall back to the plain LineupCardView.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val context = parent.context
    val itemView =
        when (viewType) {
          2 -> NoneLineupCardView(context)
          3 -> GradientLineupCardView(context)
          4 -> LineupTextCardView(context)
          5 -> SeeMoreLineupCardView(context)
          6 -> ExpandedLineupCardView(context)
          else -> LineupCardView(context)
        }
    return LineupViewHolder(itemView)
  }

  companion object
}
