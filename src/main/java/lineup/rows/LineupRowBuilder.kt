/*
 * Turns lineup models into Leanback rows on an ArrayObjectAdapter. buildLineupRows handles page
 * lineups and buildCarouselRows handles ContentItem variants. Each can start with a PageHeaderRow
 * and commits its list through setItems with LineupDiffCallback. Every row gets its own card
 * adapter, filled by appendCardItems or appendLineupItems. appendLineupItems also adds a trailing
 * see-more card when the content has a primary action URL. A second callback for KeyedHeaderRow
 * lists, which compares by key only, is exposed through diffCallback.
 */
package lineup.rows

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import app.carousel.CarouselCardPresenter
import app.content.base.Card
import app.content.base.CardDimension
import app.content.base.CardImage
import app.content.base.Navigation
import app.content.items.LabelCardItem
import app.content.model.ContentItem
import app.content.model.ImageRatio
import app.content.model.LineupItem
import app.content.model.Tier
import app.content.model.isLive
import app.header.Header
import app.header.toHeaderFromItem
import app.header.toHeaderFromSection
import app.header.toHeaderFromTile
import app.ui.lineup.CardPresenter
import app.ui.lineup.LineupDetailsCardView
import app.ui.lineup.DetailsBehavior
import cardmapping.toLineupRowCard
import cardmapping.toMediaCard
import cardmapping.toSwimlaneBuilder
import cardmapping.toSwimlaneFromPage
import contentutils.aspectRatioOf
import contentutils.contentItemsOf
import device.CurrentDeviceConfig
import lineup.menu.toMenuItem
import listener.ActionListener
import navigation.UriNavigationUseCase
import ui.LineupItem as LineupGroup
import ui.layout.sizes.sizeForLineup
import ui.layout.sizes.toPixelSize
import ui.lineup.KeyedHeaderRow
import ui.lineup.LineupContentRow
import ui.lineup.LineupRow2
import ui.lineup.IxmeTroRow
import ui.lineup.PageHeaderRow
import ui.sizing.ImageSizer

/**
 * Reached only through diffCallback(); it is not the callback used by the two builders below.
 */
private val keyedRowDiffCallback = object : DiffCallback<KeyedHeaderRow>() {
  @SuppressLint("DiffUtilEquals")
  override fun areContentsTheSame(oldItem: KeyedHeaderRow, newItem: KeyedHeaderRow): Boolean {
    // Relies entirely on the row classes' equals for the content check.
    return oldItem == newItem
  }

  override fun areItemsTheSame(oldItem: KeyedHeaderRow, newItem: KeyedHeaderRow): Boolean {
    // content rows are never reported as the same item
    if (oldItem is LineupContentRow && newItem is LineupContentRow) return false
    // Rows with equal keys are the same item, and two rows with null keys also match because null
    // == null.
    return oldItem.key == newItem.key
  }
}

fun ArrayObjectAdapter.buildLineupRows(
  lineups: List<LineupGroup>,
  pageHeader: Header? = null,
  context: Context,
  uriNavigationUseCase: UriNavigationUseCase,
  currentDeviceConfig: CurrentDeviceConfig,
  userTier: Tier,
  shouldRemoveFirstItems: Boolean,
  firstLineupItemKey: String,
  onCardClicked: ((Card) -> Unit)? = null,
) {
  // Rows are collected first and committed in one setItems call, so the diff compares the whole
  // new list against what the adapter holds.
  val rows = mutableListOf<Any>()
  if (pageHeader != null) {
    rows.add(PageHeaderRow(key = null, pageHeader = pageHeader))
  }
  // One presenter is shared by every row's card adapter, with card details always hidden.
  val cardPresenter = CardPresenter<LineupDetailsCardView>(
    context = context,
    uriNavigationUseCase = uriNavigationUseCase,
    userTier = userTier,
    detailsBehavior = DetailsBehavior.ALWAYS_HIDE,
    onCardClicked = onCardClicked,
  )
  lineups.forEach { lineupGroup ->
    val items = lineupGroup.items?.results
    // Only a non-null empty list skips the group. A null list falls through, adds no cards, and
    // can still produce a row if swimlane data exists.
    if (items?.isEmpty() == true) return@forEach
    // Depends only on the device config and the CARD ratio, so the result is the same for every
    // group.
    val imageSize = ImageSizer.createImageSizeForLayout(
      currentDeviceConfig = currentDeviceConfig,
      imageRatio = ImageRatio.CARD,
      resources = context.resources,
    )
    val rowCardItems = ArrayObjectAdapter(cardPresenter)

    // Only the first element is checked. With results [k1, k2, k3] and firstLineupItemKey "k1" the
    // cards are [k2, k3]; if the first key is "k2", nothing is dropped.
    val maybeItems = if (shouldRemoveFirstItems && items?.firstOrNull()?.key == firstLineupItemKey) {
      lineupGroup.items?.results?.drop(1)
    } else {
      items
    }
    rowCardItems.appendCardItems(context, maybeItems, userTier)

    // The header is extracted only when the page has exactly one lineup.
    val header = if (lineups.size == 1) {
      lineupGroup.toHeaderFromItem(shouldExtractHeader = true)
    } else {
      lineupGroup.toHeaderFromItem(shouldExtractHeader = false)
    }
    // The card adapter is already filled at this point and is discarded when this returns null.
    val lineupRowData = lineupGroup.toSwimlaneFromPage(imageSize, userTier)
    // Rows without a swimlane configuration are skipped
    if (lineupRowData != null) {
      rows.add(
        LineupRow2(
          key = lineupGroup.key,
          adapter = rowCardItems,
          rowHeader = header,
          lineupData = lineupRowData,
        ),
      )
    }
  }
  setItems(rows, LineupDiffCallback)
}

private fun ArrayObjectAdapter.appendCardItems(
  context: Context,
  lineup: List<LineupItem>?,
  userTier: Tier,
) {
  // Every item uses the CARD ratio and its pixel size, an accessibility flag from the user tier,
  // and its progress.
  val mediaCardItems = lineup?.map { item ->
    val ratio = ImageRatio.CARD
    item.toMediaCard(
      ratio = ratio,
      dimension = toPixelSize(context.resources, ratio),
      navigation = Navigation(item.url),
      isAccessible = item.isAccessibleTo(userTier),
      progress = item.progress,
    )
  }
  // Inserted at index 0 in source order; a null lineup adds nothing.
  addAll(0, mediaCardItems.orEmpty())
}

/**
 * For callers that diff KeyedHeaderRow lists by key.
 */
fun diffCallback(): DiffCallback<KeyedHeaderRow> = keyedRowDiffCallback

fun ArrayObjectAdapter.buildCarouselRows(
  lineups: List<ContentItem>,
  pageHeader: Header? = null,
  context: Context,
  uriNavigationUseCase: UriNavigationUseCase,
  ixmeTroNavigator: ActionListener? = null,
  parentFragmentManager: FragmentManager? = null,
  currentDeviceConfig: CurrentDeviceConfig,
  userTier: Tier,
  selectedCarouselItemKey: String? = null,
  onCarouselPageSelected: ((String) -> Unit)? = null,
  onCardClicked: ((Card) -> Unit)? = null,
  fallbackLineupRowHandler: ((ContentItem) -> Any?)? = null,
) {
  val res = context.resources
  val rows = mutableListOf<Any>()
  if (pageHeader != null) {
    rows.add(PageHeaderRow(key = null, pageHeader = pageHeader))
  }

  // Unlike buildLineupRows, card details appear when a row is selected.
  val cardPresenter = CardPresenter<LineupDetailsCardView>(
    context = context,
    uriNavigationUseCase = uriNavigationUseCase,
    userTier = userTier,
    detailsBehavior = DetailsBehavior.SHOW_ON_ROW_SELECT,
    onCardClicked = onCardClicked,
  )

  // Created only when parentFragmentManager is supplied.
  val carouselPresenter = parentFragmentManager?.let {
    CarouselCardPresenter(
      context = context,
      fragmentManager = it,
      selectedCarouselItemKey = selectedCarouselItemKey,
      onCarouselPageSelected = onCarouselPageSelected,
    )
  }

  lineups.forEach { lineupItem ->
    when (lineupItem) {
      is ContentItem.ContentItemContent -> {
        val imageSize = sizeForLineup(res, lineupItem)
        // Picks a variant of the shared presenter for this layout type and for whether the row
        // holds live items.
        val presenter = cardPresenter.forLayout(
          layoutType = lineupItem.layoutType,
          // true when any item in this row is a live event with an air date
          containsLiveItems = lineupItem.items.any { it.availability?.isLive() == true && it.airDate != null },
        )
        val lineup = ArrayObjectAdapter(presenter)
        lineup.appendLineupItems(context, lineupItem.copy(items = lineupItem.items), imageSize, userTier)
        rows.add(
          LineupRow2(
            key = lineupItem.key,
            adapter = lineup,
            rowHeader = lineupItem.toHeaderFromTile(),
            lineupData = lineupItem.toLineupRowCard(imageSize, userTier),
          ),
        )
      }

      is ContentItem.CarouselItem -> {
        val presenter = carouselPresenter
        val lineup = ArrayObjectAdapter(presenter)
        val imageSize = toPixelSize(res, lineupItem.ratio)
        // For a carousel, appendLineupItems puts the carousel item itself into the adapter as its
        // only entry.
        lineup.appendLineupItems(context, lineupItem, imageSize, userTier)
        // LineupDiffCallback matches LineupContentRow by key, so a carousel with the same key is
        // updated in place.
        rows.add(LineupContentRow(lineupItem.key, lineup, lineupItem))
      }

      is ContentItem.PersonalizedLineup -> {
        val imageRatio = lineupItem.ratio
        val imageSize = ImageSizer.createImageSizeForLayout(
          currentDeviceConfig = currentDeviceConfig,
          imageRatio = imageRatio,
          resources = res,
        )
        // A null result means no menu, which leads to an ordinary card row below.
        val lineupMenu = lineupItem.ixmeTroState.toMenuItem(
          ixmeTroNavigator = ixmeTroNavigator,
          isTv = true,
        )
        // With a menu the lineup becomes a IxmeTroRow, and no card adapter is built for it here.
        if (lineupMenu != null) {
          rows.add(
            IxmeTroRow(
              rowHeader = lineupItem.toHeaderFromSection(),
              lineupData = lineupItem.toSwimlaneBuilder(
                imageSize = imageSize,
                userTier = userTier,
              ),
              lineupEmptyState = lineupMenu,
            ),
          )
        } else {
          // The cards are sized from the ratio alone, while the swimlane data uses the
          // device-based imageSize.
          val presenter = cardPresenter
          val lineup = ArrayObjectAdapter(presenter)
          lineup.appendLineupItems(
            context = context,
            lineup = lineupItem,
            dimension = toPixelSize(res, imageRatio),
            userTier = userTier,
          )
          rows.add(
            LineupRow2(
              key = lineupItem.key,
              adapter = lineup,
              rowHeader = lineupItem.toHeaderFromSection(),
              lineupData = lineupItem.toSwimlaneBuilder(
                imageSize = imageSize,
                userTier = userTier,
              ),
            ),
          )
        }
      }

      else -> {
        // Variants not handled above are dropped unless a handler is given, and a null result from
        // the handler also adds nothing.
        if (fallbackLineupRowHandler != null) {
          fallbackLineupRowHandler(lineupItem)?.let { rows.add(it) }
        }
      }
    }
  }
  setItems(rows, LineupDiffCallback)
}

/**
 * Appends the cards of [lineup] to this adapter
 */
private fun ArrayObjectAdapter.appendLineupItems(
  context: Context,
  lineup: ContentItem,
  dimension: CardDimension,
  userTier: Tier,
) {
  // Variants other than these three add nothing.
  when (lineup) {
    // CarouselItem should always be the one and only item in the row
    is ContentItem.CarouselItem -> addAll(
      0,
      listOf(lineup),
    )

    is ContentItem.ContentItemContent, is ContentItem.PersonalizedLineup -> {
      // Every card takes the lineup-wide ratio from aspectRatioOf rather than a ratio of its own.
      val groupItems = lineup.contentItemsOf()

      addAll(
        0,
        groupItems.map { item ->
          item.toMediaCard(
            ratio = lineup.aspectRatioOf(),
            dimension = dimension,
            navigation = Navigation(item.url),
            isAccessible = item.isAccessibleTo(userTier),
            progress = item.progress,
          )
        },
      )

      // add appends, so the see-more card comes after the item cards inserted at index 0.
      appendSeeMoreCard(context, lineup)
    }

    else -> Unit
  }
}

/**
 * Appends a "see more" card when the lineup has a primary call to action with an action
 */
private fun ArrayObjectAdapter.appendSeeMoreCard(
  context: Context,
  lineup: ContentItem,
) {
  // Only ContentItemContent has call-to-actions, so a PersonalizedLineup never gets a see-more
  // card.
  if (lineup !is ContentItem.ContentItemContent) return

  val seeMoreCta = lineup.callToActions ?: return
  val seeMoreCtaUrl = seeMoreCta.primary?.action ?: return
  // An empty action string also means no card.
  if (seeMoreCtaUrl.isNullOrEmpty()) return

  // Every see-more card has the fixed key "see_more_card", and a missing label becomes an empty
  // string.
  add(
    LabelCardItem(
      key = "see_more_card",
      label = seeMoreCta.primary?.label ?: "",
      image = CardImage(
        dimensionRatio = lineup.ratio,
        enforcedDimension = sizeForLineup(context.resources, lineup),
      ),
      navigation = Navigation(seeMoreCtaUrl),
    ),
  )
}
