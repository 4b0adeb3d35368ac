/*
 * Flattens a show's content groups into seasons and then episodes. It finds an item's season, and
 * it walks previous/next URL links among filtered episodes to collect the items around the
 * selection.
 */
package app.show

import app.content.ShowLineup
import app.content.ShowLineupItem

fun ShowState.getAllEpisodes(): List<ShowLineupItem> = buildList {
    getSeasons().forEach { this.addAll(it.items) }
}

fun ShowState.getSeasons(): List<ShowLineup> = buildList {
    show?.content.orEmpty().forEach { contentGroup ->
        addAll(contentGroup.showLineups)
    }
}

/**
 * Matches by item equality and returns 0 when no season contains the item.
 */
fun ShowState.findSeasonNumber(item: ShowLineupItem): Int =
    getSeasons().firstOrNull { it.items.contains(item) }?.seasonNumber ?: 0

/**
 * Returns the selected item with up to the given number of items before and after it,
 * following the previous/next links among the items accepted by [filter].
 */
fun ShowState.getSurroundingItems(
    numberOfPrecedingItems: Int,
    numberOfFollowingItems: Int,
    filter: (ShowLineupItem) -> Boolean
): List<ShowLineupItem> = buildList {
    val selectedItem = selectedItem ?: return@buildList
    add(selectedItem)
    // Neighbours are found by URL among the filtered episodes only, so a link pointing to a
    // filtered-out item stops that walk.
    val flatItems = getAllEpisodes().filter(filter)
    var currentItem: ShowLineupItem? = selectedItem
    for (index in 0 until numberOfPrecedingItems) {
        val previousItem = flatItems.firstOrNull { it.url == currentItem?.links?.previous }
            ?: break
        // Each predecessor is inserted at the front, so the list stays in link order.
        add(0, previousItem)
        currentItem = previousItem
    }
    currentItem = selectedItem
    repeat(numberOfFollowingItems) {
        val nextItem = flatItems.firstOrNull { it.url == currentItem?.links?.next }
            ?: return@buildList
        add(nextItem)
        currentItem = nextItem
    }
}
