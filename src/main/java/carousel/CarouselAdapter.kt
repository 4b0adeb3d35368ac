package carousel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.content.model.LineupItem
import app.favorites.LineupNotifier
import app.home.carousel.CarouselPageFragment

/**
 * The pages of a phone carousel (home, hub, category): one [CarouselPageFragment] per item, each
 * told through [lineupNotifier] when the user acts on it. A change of the user's tier rebuilds
 * every page, since what a page offers (play or subscribe) depends on it.
 */
class CarouselAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val lineupNotifier: LineupNotifier?,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private var items: List<LineupItem> = emptyList()
    private var generation = 0L

    fun submitItems(items: List<LineupItem>, userTierChanged: Boolean = false) {
        if (items == this.items && !userTierChanged) return
        if (userTierChanged) generation++
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment =
        CarouselPageFragment.newInstance(items[position]).apply { setListener(lineupNotifier) }

    override fun getItemId(position: Int): Long = idOf(items[position])

    override fun containsItem(itemId: Long): Boolean = items.any { idOf(it) == itemId }

    private fun idOf(item: LineupItem): Long = (generation shl 32) + (item.hashCode().toLong() and 0xffffffffL)
}
