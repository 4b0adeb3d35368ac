/*
 * Shows one season of a show on TV as a horizontal rail of 16:9 cards, plus a details area bound
 * to the selected card. The "row_key" and "season_key" arguments pick the lineup from a view model
 * shared with the parent ShowFragmentTv. On view creation the presenter and adapters are built,
 * the cards are loaded and a selection is chosen, and later selectedEpisode values scroll the
 * rail. Each season's last selected item is saved in the row's ShowTabbedContentRowState so a
 * later load can select it again.
 */
package tv.tou.android.show

import navigation3.NavigationObjectAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import cardmapping.toTeaserCard
import app.cards2.CardListener
import app.content.base.Navigation
import app.databinding2.HorizontalRailBinding
import app.grid.decoration.GridSpacingDecoration
import showui.SelectedEpisode
import ui.extensions.hasAncestorWithId
import app.content.items.ShowMoreItem
import javax.inject.Inject
import app.ui.util.collectLatestWhileStarted
import app.ui.lineup.CardPresenter
import app.ui.lineup.DetailsBehavior
import app.ui.lineup.LineupDetailsCardView
import app.content.model.ImageRatio
import navigation.UriNavigationUseCase
import app.resources3.ResDimen
import app.resources3.ResourceIds
import ui.layout.sizes.toPixelSize
import app.rows.ShowTabbedContentRowState
import theme.ResColor
import tv.tou.android.show.viewmodels.OttShowViewModel
import uihelpers.BackHandler
import app.viewmodel3.FragmentViewModelLazy
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

class ShowContentFragmentTv : BaseNavigationFragment(), BackHandler, GeneratedComponentManagerHolder {

  @Inject
  lateinit var uriNavigationUseCase: UriNavigationUseCase

  private lateinit var binding: HorizontalRailBinding

  private lateinit var contentBridgeAdapter: ItemBridgeAdapter
  private lateinit var contentAdapter: NavigationObjectAdapter

  // Shared with the parent ShowFragmentTv
  private val viewModel by FragmentViewModelLazy(this, OttShowViewModel::class, ShowFragmentTv::class, null)

  /**
   * Created lazily on first use, which is the generatedComponent() call made from onAttach.
   */
  private val componentManager by lazy { FragmentComponentManager(this) }
  private var injected = false

  override fun componentManager(): FragmentComponentManager = componentManager

  override fun generatedComponent(): Any = componentManager.generatedComponent()

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Set before inject runs, so a repeat attach never injects twice.
    if (!injected) {
      injected = true
      (generatedComponent() as ShowFragmentTvInjector).injectShowContentFragmentTv(this)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = HorizontalRailBinding.inflate(layoutInflater, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so focus returns to the stored child view after coming back to this
    // screen.
    restoreFocus()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Must run before loadContent, which uses the lateinit adapters created here; in the other
    // order, loadContent would throw on uninitialized properties.
    setupRecyclerView()
    loadContent()

    collectLatestWhileStarted(viewModel.selectedEpisode, viewLifecycleOwner) {
      // Null emissions are ignored, so the rail keeps its current selection.
      it ?: return@collectLatestWhileStarted
      scrollToEpisode(it)
    }
  }

  private fun setupRecyclerView() {
    val horizontalDecorator = GridSpacingDecoration(ResDimen.itemSpacing, isVertical = false)
    binding.railGrid.addItemDecoration(horizontalDecorator)

    val cardListener = object : CardListener {
      // Any handleCard call rebinds the details area to that card through updateCard.
      override fun handleCard(card: ShowMoreItem) {
        this@ShowContentFragmentTv.updateCard(card)
      }
    }
    val presenter = CardPresenter<LineupDetailsCardView>(
      requireContext(),
      uriNavigationUseCase,
      cardListener,
      viewModel.getCurrentUserTier(),
      DetailsBehavior.ALWAYS_SHOW,
    ) { card ->
      when (val url = card.navigation.url) {
        // Cards without a URL do nothing on click; the others start playback through the view
        // model.
        null -> {}
        else -> viewModel.onItemClickedForPlayback(url)
      }
    }
    contentAdapter = NavigationObjectAdapter(presenter)
    contentBridgeAdapter = ItemBridgeAdapter(contentAdapter)
    // Each bound card gets FocusUpPresenter's focus-up target.
    contentBridgeAdapter.setAdapterListener(FocusUpPresenter())

    // Remembers the selected item of this season so it can be restored later
    binding.railGrid.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
      override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
        super.onChildViewHolderSelected(parent, child, position, subposition)
        // Returns without saving if either argument is missing or the position has no item.
        val rowKey = requireArguments().getString("row_key") ?: return
        val seasonKey = requireArguments().getString("season_key") ?: return
        val itemKey = contentAdapter.getItemAt(position)?.key ?: return
        // Requires an existing ShowTabbedContentRowState entry for this row key; otherwise the
        // cast throws.
        val state = viewModel.playbackStatusMap[rowKey] as ShowTabbedContentRowState
        state.selectedEpisodes[seasonKey] = itemKey
      }
    })
  }

  private fun loadContent() {
    val rowKey = requireArguments().getString("row_key") ?: return
    val seasonKey = requireArguments().getString("season_key") ?: return
    val lineup = viewModel.findLineup(rowKey, seasonKey) ?: return
    val selectedEpisodeUrl = viewModel.selectedEpisode.value?.url

    // One pixel size for all cards, derived from the fixed 16:9 ratio.
    val cardSize = toPixelSize(resources, ASPECT_RATIO)

    val items = lineup.items.mapIndexed { _, contentData ->
      contentData.toTeaserCard(
        ASPECT_RATIO,
        cardSize,
        Navigation(contentData.url),
        viewModel.getMetadataText(contentData.metadata),
        contentData.isAccessibleTo(viewModel.userTier.value),
        closedCaptionAvailable = contentData.closedCaptionAvailable,
        videoDescriptionAvailable = contentData.videoDescriptionAvailable,
      )
    }
    contentAdapter.setContent(items)
    // The bridge adapter is attached only once, so later content updates go through contentAdapter
    // without replacing the grid's adapter.
    if (binding.railGrid.adapter == null) {
      binding.railGrid.adapter = contentBridgeAdapter
    }

    // Selection order: the key saved for this season, then the episode whose URL matches
    // selectedEpisode, then the first item. For example, a saved key no longer in the list gives
    // -1 and falls through to the URL match.
    var selectedIndex = -1
    if (viewModel.playbackStatusMap.containsKey(rowKey)) {
      val rowState = viewModel.playbackStatusMap[rowKey] as ShowTabbedContentRowState
      if (rowState.selectedEpisodes.containsKey(seasonKey)) {
        val itemKey = rowState.selectedEpisodes[seasonKey]
        selectedIndex = items.indexOfFirst { it.key == itemKey }
      }
    }
    if (selectedIndex == -1) {
      // With an empty lineup this yields 0, getOrNull returns null, and updateCard clears the
      // details area.
      selectedIndex = lineup.items.indexOfFirst { it.url == selectedEpisodeUrl }.takeIf { it != -1 } ?: 0
    }
    binding.railGrid.setSelectedPosition(selectedIndex)

    // The details card is built separately from the rail cards, and its accessibility flag is
    // computed from premium tier and member status.
    val selectedCard = lineup.items.getOrNull(selectedIndex)?.let { contentData ->
      contentData.toTeaserCard(
        ImageRatio.SIXTEEN_BY_NINE,
        cardSize,
        Navigation(contentData.url),
        viewModel.getMetadataText(contentData.metadata),
        contentData.tier.isPremium && viewModel.getCurrentUserTier().isMember,
        closedCaptionAvailable = contentData.closedCaptionAvailable,
        videoDescriptionAvailable = contentData.videoDescriptionAvailable,
      )
    }

    binding.posterImage.setColorFilter(ContextCompat.getColor(requireActivity(), ResColor.imageTint))
    binding.logoImage.setColorFilter(ContextCompat.getColor(requireActivity(), ResColor.imageTint))

    // Fills the details area with the initially selected card.
    updateCard(selectedCard)
  }

  private fun scrollToEpisode(episodeUiState: SelectedEpisode) {
    val rowKey = requireArguments().getString("row_key") ?: return
    val seasonKey = requireArguments().getString("season_key") ?: return
    val lineup = viewModel.findLineup(rowKey, seasonKey) ?: return
    val selectedEpisodeUrl = episodeUiState.url
    // An unknown URL leaves the current selection unchanged.
    val selectedIndex = lineup.items.indexOfFirst { it.url == selectedEpisodeUrl }
    if (selectedIndex != -1) {
      binding.railGrid.setSelectedPosition(selectedIndex)
    }
  }

  private fun restoreFocus() {
    val rowKey = requireArguments().getString("row_key")
    // The view model's pair applies only when its first value equals this row key; its second
    // value is the view ID that gets focus, if found under this root.
    viewModel.seasonEpisodeCounts?.takeIf { rowKey == it.first }?.also { (_, childId) ->
      binding.root.findViewById<View>(childId)?.requestFocus()
    }
  }

  private fun updateCard(card: ShowMoreItem?) {
    // Binding null clears the details area.
    binding.viewModel = card
    if (card != null) {
      // The click handler captures this card, so the button opens the details of the card last
      // passed in.
      binding.actionButton.setOnClickListener {
        val arguments = ShowToShowMoreDirections.actionShowToShowMore(card.toUiState()).arguments
        uriNavigationUseCase.showDetailsBundle(arguments)
      }
    } else {
      // Removes the handler so a cleared details area cannot open the previous card.
      binding.actionButton.setOnClickListener(null)
    }
  }

  override fun onBackPressed(): Boolean {
    // Back is consumed only when focus is inside the rail container and the selection is past the
    // first item. It then jumps to item 0, so a second back press reaches the caller.
    var consumed = false
    binding.root.findFocus()?.also {
      if (it.hasAncestorWithId(ResourceIds.railContainer) && binding.railGrid.selectedPosition > 0) {
        consumed = true
        binding.railGrid.selectedPosition = 0
      }
    }
    return consumed
  }

  private class FocusUpPresenter : ItemBridgeAdapter.AdapterListener() {
    override fun onBind(viewHolder: ItemBridgeAdapter.ViewHolder) {
      super.onBind(viewHolder)
      // Pressing up from any card moves focus to the view with this ID.
      viewHolder.itemView.nextFocusUpId = ResourceIds.focusUpTarget
    }
  }

  companion object {
    /**
     * Used for both the rail card size and the teaser card ratio.
     */
    private val ASPECT_RATIO = ImageRatio.SIXTEEN_BY_NINE
  }
}
