package app.model

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Keeps scroll positions across view recycling and recreation: the list's own layout state, and per
 * row key the layout state of a row's inner list and the page of its pager. The keys whose state was
 * saved since the last clearChanges count as changed, so the screen can rebind those rows.
 */
class FeedbackHandler(savedInstanceState: Bundle?) {

    /** A row that holds a scrolling view; its key names its saved state. */
    interface ScrollStateOwner {
        val scrollKey: String?
    }

    private val listStates: HashMap<String, Parcelable> = HashMap()
    private val pages: HashMap<String, Int> = HashMap()
    private val changed = mutableSetOf<String>()
    private var scrollState: Parcelable? = null

    init {
        savedInstanceState?.getBundle(KEY)?.let { saved ->
            saved.keySet().forEach { key ->
                if (key.startsWith(PAGE)) pages[key.removePrefix(PAGE)] = saved.getInt(key)
                else if (key != LIST) @Suppress("DEPRECATION") saved.getParcelable<Parcelable>(key)?.let { listStates[key] = it }
            }
            @Suppress("DEPRECATION")
            scrollState = saved.getParcelable(LIST)
        }
    }

    fun saveState(outState: Bundle) {
        outState.putBundle(KEY, Bundle().apply {
            listStates.forEach { (key, state) -> putParcelable(key, state) }
            pages.forEach { (key, page) -> putInt(PAGE + key, page) }
            putParcelable(LIST, scrollState)
        })
    }

    fun saveScrollState(state: Parcelable) {
        scrollState = state
    }

    fun savedScrollState(): Parcelable? = scrollState

    fun clearSavedScrollState() {
        scrollState = null
    }

    /** A row's content changed: its saved inner scroll and page are dropped, so it shows from its start. */
    fun show(key: String) {
        listStates.remove(key)
        pages.remove(key)
    }

    fun hasChanged(key: String?): Boolean = key in changed

    fun clearChanges() = changed.clear()

    /** Forgets every saved position, so the sections start again from their beginnings. */
    fun reset() {
        listStates.clear()
        pages.clear()
        changed.clear()
        scrollState = null
    }

    /** Saves the row list's state each time its scrolling stops. */
    fun setupRecyclerView(recyclerView: RecyclerView, owner: ScrollStateOwner) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) saveRecyclerViewState(recyclerView, owner)
            }
        })
    }

    /** Saves the pager's page each time another one is selected. */
    fun setupViewPager(viewPager: ViewPager2, owner: ScrollStateOwner) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = saveViewPagerState(position, owner)
        })
    }

    fun saveRecyclerViewState(recyclerView: RecyclerView, owner: ScrollStateOwner) {
        val key = owner.scrollKey ?: return
        recyclerView.layoutManager?.onSaveInstanceState()?.let { listStates[key] = it; changed += key }
    }

    fun saveViewPagerState(position: Int, owner: ScrollStateOwner) {
        val key = owner.scrollKey ?: return
        pages[key] = position
        changed += key
    }

    fun restoreRecyclerViewState(recyclerView: RecyclerView, owner: ScrollStateOwner) {
        val state = owner.scrollKey?.let { listStates[it] } ?: return
        recyclerView.layoutManager?.onRestoreInstanceState(state)
    }

    fun restoreViewPagerState(viewPager: ViewPager2, owner: ScrollStateOwner) {
        val page = owner.scrollKey?.let { pages[it] } ?: return
        viewPager.setCurrentItem(page, false)
    }

    private companion object {
        const val KEY = "scroll_state_holder"
        const val LIST = "list"
        const val PAGE = "page:"
    }
}
