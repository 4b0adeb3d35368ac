/*
 * Shows one content row of a show as a strip of season tabs over a pager with one
 * ShowContentFragmentTv per season lineup. bindRow sets a new ShowContentAdapter, which makes the
 * linked TabLayout rebuild its tabs, and then restyles those tabs and picks the starting page. The
 * selected season key is written into the shared rowStates map on each page change and read back
 * by selectInitialTab, so a rebound row reopens on the same season. Focus is moved to the tab
 * strip when the content frame is focused, and again after binding when the view model's stored
 * pair names this row.
 */
package app.show.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.color.MaterialColors
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.content.ShowLineup
import app.content.ShowLineupItem
import app.content.model.ContentType
import app.content.model.Tier
import app.databinding2.TabsLayoutBinding
import app.model.BaseModel
import app.resources3.StringIds
import app.rows.ShowTabbedContentRowState
import app.show.bindings.TierTabView
import dimens.DimenResources
import app.browser.nextRequestCode
import ott.show.state.ViewData
import theme.AttrIds
import tv.tou.android.show.ShowContentFragmentTv
import tv.tou.android.show.viewmodels.OttShowViewModel
import ui.lineup.ShowTabbedContentRow
import uihelpers.addOnPageSelectedListener
import java.lang.ref.WeakReference

/**
 * The view is built only in code, because layout inflation cannot supply the FragmentManager and
 * the state map its constructor needs.
 */
@SuppressLint("ViewConstructor")
class ShowTabbedContentView(
    context: Context,
    private val fragmentManager: FragmentManager,
    private val rowStates: HashMap<String, BaseModel>
) : FrameLayout(context) {

    companion object {}

    private val binding: TabsLayoutBinding =
        TabsLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by bindRow; until then page changes are not recorded.
     */
    private var rowKey: String? = null
    private var seasonCount: Int = 0

    init {
        binding.pager.apply {
            // FragmentStatePagerAdapter adds its fragments to the container by id, so each pager
            // gets its own generated id.
            id = nextRequestCode()
            pageMargin = resources.getDimensionPixelSize(DimenResources.pagerPageMargin)
            addOnPageSelectedListener { position ->
                val key = rowKey ?: return@addOnPageSelectedListener
                val lineup = (binding.pager.adapter as ShowContentAdapter).getLineup(position)
                // Stores a copy of the row state that carries the key of the page's lineup, or
                // null when the position has no lineup.
                rowStates[key] = (rowStates[key] as ShowTabbedContentRowState)
                    .copy(selectedSeasonKey = lineup?.key)
            }
        }

        binding.tabLayout.apply {
            id = nextRequestCode()
            // The accent is a theme attribute, so it is resolved from the theme, not read as a colour.
            val accentColor = MaterialColors.getColor(this, AttrIds.tabAccentColor)
            setSelectedTabIndicatorColor(accentColor)
            setTabRippleColor(ColorStateList.valueOf(accentColor))
            // With the pager linked, setting an adapter in bindRow rebuilds one tab per page,
            // which bindSeasonTabs relies on.
            setupWithViewPager(binding.pager)
        }

        // The frame is focusable only when there are two or more seasons; focusing it sends focus
        // to the current page's tab, posted so the tab strip has been laid out first.
        binding.contentFrame.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val currentIndex = binding.pager.currentItem
                if (currentIndex != -1) {
                    binding.getRoot().post {
                        binding.tabLayout.setScrollPosition(currentIndex, 0f, true)
                        binding.tabLayout.getTabAt(currentIndex)?.view?.requestFocus()
                    }
                }
            }
        }
    }

    /**
     * Returns null if the current page's fragment has not been created or has already been
     * released.
     */
    fun getSelectedContentFragment(): ShowContentFragmentTv? {
        val adapter = binding.pager.adapter as? ShowContentAdapter
        return adapter?.getCachedFragment(binding.pager.currentItem)
    }

    fun bindRow(showTabbedContentRow: ShowTabbedContentRow, ottShowViewModel: OttShowViewModel) {
        this.rowKey = showTabbedContentRow.key

        val showContent = showTabbedContentRow.uiState

        val title = showContent.header.title
        // Extras are recognised by comparing the header title with the localised extras string.
        val hasShortForm = title == context.getString(StringIds.extrasTitle)

        binding.titleText.text = title

        // A NOSEASON row gets one page; otherwise there is one page per season, so 3 seasons give
        // 3 pages and the adapter reads lineups 0 to 2.
        seasonCount = if (showContent.contentType == ContentType.NOSEASON) 1 else (showContent.seasons?.size ?: 0)
        binding.contentFrame.isFocusable = seasonCount > 1
        binding.pager.adapter = ShowContentAdapter(fragmentManager, seasonCount, showContent.lineups, rowKey)

        // Find selected show lineup
        val selection = ottShowViewModel.headerState.value
        // The selected lineup is the one containing the episode whose URL the header state marks
        // as selected.
        val selectedShowLineup = findSelectedLineup(showContent.lineups, selection?.selectedUrl)

        // Season tabs bindings
        val shouldShowTabs = showContent.contentType != ContentType.NOSEASON &&
                showContent.contentType != ContentType.PARTS &&
                !(showContent.contentType == ContentType.STANDALONE && hasShortForm)

        if (shouldShowTabs) {
            bindSeasonTabs(showContent.seasons, showContent.tier, hasShortForm)
            selectInitialTab(selectedShowLineup)
        }
        // INVISIBLE keeps the strip's space, so the layout does not shift between rows with and
        // without tabs.
        binding.tabLayout.visibility = if (shouldShowTabs) View.VISIBLE else View.INVISIBLE

        // Focus retained
        val item = ottShowViewModel.seasonEpisodeCounts
        // Focus goes back to the tabs only when the stored pair names this row and this tab
        // layout's id.
        if (item != null && rowKey == item.first && item.second == binding.tabLayout.id) {
            binding.getRoot().post { binding.tabLayout.requestFocus() }
        }
    }

    /**
     * Returns the first lineup with an item whose URL matches, or null when selectedUrl is null or
     * nothing matches.
     */
    private fun findSelectedLineup(showLineups: List<ShowLineup>, selectedUrl: String?): ShowLineup? {
        var selectedEpisodeItem: ShowLineupItem? = null
        return showLineups.find { lineup ->
            if (selectedEpisodeItem == null) {
                selectedEpisodeItem = lineup.items.find { selectedUrl != null && it.url == selectedUrl }
                selectedEpisodeItem != null
            } else false
        }
    }

    private fun selectInitialTab(selectedShowLineup: ShowLineup?) {
        val existingState = rowKey?.takeIf { rowStates.containsKey(it) }?.let { rowStates[it] as ShowTabbedContentRowState }

        // A saved season key wins; otherwise fall back to the lineup holding the selected episode
        var initialIndex = existingState?.selectedSeasonKey?.let {
            (binding.pager.adapter as ShowContentAdapter).indexOfLineupKey(it)
        } ?: -1
        // Example: a saved key matching no lineup gives -1; a selected lineup with a season number
        // then gives its own index, and one without gives 0.
        if (initialIndex == -1 && selectedShowLineup != null) {
            initialIndex = if (selectedShowLineup.seasonNumber != null) {
                (binding.pager.adapter as ShowContentAdapter).indexOfLineup(selectedShowLineup)
            } else {
                0
            }
        }

        // At -1 the pager keeps its current page.
        if (initialIndex != -1) {
            binding.pager.currentItem = initialIndex
            binding.getRoot().post {
                binding.tabLayout.setScrollPosition(initialIndex, 0f, true)
            }
        }
    }

    private fun bindSeasonTabs(seasons: List<ViewData>?, userTier: Tier, isPageExtras: Boolean) {
        // Tab indexes line up with season indexes because the tab count equals seasonCount, which
        // is seasons.size here.
        seasons?.forEachIndexed { index, season ->
            val tab = binding.tabLayout.getTabAt(index)
            (tab?.view?.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The negative right margin of 20 pixels makes neighbouring tabs overlap.
                setMargins(0, 0, -20, 0)
            }
            tab?.view?.id = nextRequestCode()
            // Assigning the params again makes the view re-apply the changed margins.
            tab?.view?.layoutParams = tab?.view?.layoutParams
            // For extras each tab's key becomes "S" plus the season number, so season 2 gets "S2".
            val tabContent = if (!isPageExtras) season else season.copy(key = buildSeasonKey(season))
            val tabView = TierTabView(context, userTier, tabContent, tab!!.view.id)
            tab.setCustomView(tabView)
            tab.setContentDescription(tabView.item?.title)
            // The first and last tabs point left and right focus at themselves, so the D-pad
            // cannot move focus past either end of the strip.
            if (index == 0)
                tab.view.nextFocusLeftId = tab.view.id
            if (index == seasons.size - 1)
                tab.view.nextFocusRightId = tab.view.id
        }

    }

    private fun buildSeasonKey(item: ViewData): String = "S" + item.seasonNumber

    class ShowContentAdapter(
        fragmentManager: FragmentManager,
        private val size: Int,
        private val showLineups: List<ShowLineup>,
        private val rowKey: String?
    ) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Weak references keep the cache from holding fragments the adapter has already destroyed.
         */
        private val fragmentCache = mutableMapOf<Int, WeakReference<ShowContentFragmentTv>>()

        override fun getCount(): Int {
            return size
        }

        override fun getItemPosition(`object`: Any): Int {
            // Every page is treated as changed, so all fragments are recreated when the data set
            // changes.
            return POSITION_NONE
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The parent returns either an existing fragment or one from getItem, so caching here
            // covers both cases.
            val fragment = super.instantiateItem(container, position) as ShowContentFragmentTv
            fragmentCache[position] = WeakReference(fragment)
            return fragment
        }

        override fun getItem(position: Int): Fragment {
            // The row key and the lineup key in the arguments identify which content the fragment
            // shows.
            val seasonKey = showLineups[position].key
            val args = Bundle().apply {
                putString("row_key", rowKey)
                putString("season_key", seasonKey)
            }
            return ShowContentFragmentTv().apply {
                arguments = args
            }
        }
        fun getCachedFragment(position: Int): ShowContentFragmentTv? {
            return fragmentCache[position]?.get()
        }

        fun getLineup(position: Int) = showLineups.getOrNull(position)

        fun indexOfLineupKey(lineupKey: String): Int = showLineups.indexOfFirst { it.key == lineupKey }

        fun indexOfLineup(selectedShowLineup: ShowLineup?): Int {
            // A null lineup gives 0; a lineup not in the list gives -1.
            return selectedShowLineup?.let { showLineups.indexOf(it) } ?: 0
        }

        override fun saveState(): Parcelable? {
            // Without saved fragment states, pages are rebuilt from their arguments rather than
            // restored.
            return null // Prevent state retention
        }

    }
}
