package ott.remote2

import catchup.CatchUp
import ui.ContentCollection
import app.content.model.AdItem
import app.content.model.ContentItem
import app.content.model.ImageRatio
import app.content.model.LineupItem
import app.content.model.LineupLayout
import contentutils.contentItemsOf
import device.DeviceInfo
import event.SolsaRo
import lineup.Section

/**
 * Adds an ad slot right after every lineup that holds at least 6 content items.
 * Ad slots are numbered in the order they are added, starting at 0.
 */
fun SolsaRo.insertAdSlots(): SolsaRo {
    // When ads are off, the same guide is returned unchanged and nothing is counted.
    if (!isAdsEnabled()) return this

    val newLineups = mutableListOf<ContentItem>()
    var adIndex = 0
    lineups.forEach { item ->
        newLineups.add(item)
        // Only the lineup's own content items count toward the threshold. Lineups with fewer than
        // 6 get no slot.
        val itemCount = item.contentItemsOf().size
        if (itemCount >= 6) {
            // The slot follows its lineup, so lineups of sizes 8, 2, 6 give lineup, ad 0, lineup,
            // lineup, ad 1.
            newLineups.add(ContentItem.AdItem(adIndex))
            adIndex++
        }
    }
    return copy(lineups = newLineups)
}

/**
 * Inserts an ad slot at index 3 when there are at least 3 lineups,
 * and appends another one when there are at least 7.
 */
internal fun CatchUp.insertRailAdSlots(): CatchUp {
    if (!isAdsEnabled()) return this

    val lineupsCopy = lineups.toMutableList()
    var adIndex = 0
    // Both checks use the original size. With exactly 3 lineups, the slot at index 3 lands at the
    // end.
    if (lineups.size >= 3) {
        lineupsCopy.add(3, ContentItem.AdItem(1))
        adIndex++
    }
    if (lineups.size >= 7) {
        // Reaching here implies the first slot was added, so this slot is always numbered 2.
        lineupsCopy.add(ContentItem.AdItem(adIndex + 1))
    }
    return CatchUp(lineupsCopy)
}

/**
 * Inserts ad slots into the collection's items (tablet: at 6 then every 18, otherwise: at 4 then every 8)
 * and shows the result as a swimlane.
 */
internal fun ContentCollection.applySwimlaneAds(isTablet: Boolean): ContentCollection {
    // A null hasAds is treated as no ads.
    if (!isAdsEnabled() || hasAds != true) return this

    val key = contents?.key
    val itemsWithAds = getSwimlaneAdItems(isTablet)

    return copy(
        contents = ContentItem.ContentItemContent(
            title = contents?.title ?: "",
            key = key,
            items = itemsWithAds,
            ratio = contents?.ratio ?: ImageRatio.SIXTEEN_BY_NINE,
            layoutType = LineupLayout.SWIMLANE,
        )
    )
}

/**
 * The collection's items with ad slots inserted, or an empty list when it has no items.
 */
private fun ContentCollection.getSwimlaneAdItems(isTablet: Boolean): List<LineupItem> = contents?.items?.insertAdsIntoSwimlaneItems(
    firstAdIndex = if (isTablet) 6 else 4,
    everyNthElement = if (isTablet) 18 else 8,
).orEmpty()

/**
 * Places an ad slot before the item at [firstAdIndex] and before every [everyNthElement]-th item after it.
 * Ad slots are numbered from 1.
 */
private fun List<LineupItem>.insertAdsIntoSwimlaneItems(
    firstAdIndex: Int,
    everyNthElement: Int
): List<LineupItem> {
    val result = mutableListOf<LineupItem>()
    var adSlot = 0

    this.forEachIndexed { index, item ->
        when {
            index == firstAdIndex -> {
                result.add(AdItem(++adSlot))
            }
            // With first 4 and every 8, ads go before items 4, 12 and 20 and are numbered 1, 2, 3.
            // On tablet (6, 18) they go before 6, 24 and 42.
            index > everyNthElement && (index - firstAdIndex) % everyNthElement == 0 -> {
                result.add(AdItem(++adSlot))
            }
        }
        // Every original item is kept in order. An empty list gives an empty result.
        result.add(item)
    }

    return result
}

/**
 * Places an ad slot before the item at [firstAdIndex] and before every [everyNthElement]-th item after it.
 * Ad slots are numbered from 1.
 */
private fun List<ContentItem>.insertAdsIntoContent(
    firstAdIndex: Int,
    everyNthElement: Int
): List<ContentItem> {
    val result = mutableListOf<ContentItem>()
    var adSlot = 0

    this.forEachIndexed { index, item ->
        when {
            index == firstAdIndex -> {
                adSlot++
                result.add(ContentItem.AdItem(adSlot))
            }
            // For "home" (1, 7), ads go before lineups 1, 8 and 15.
            index > everyNthElement && (index - firstAdIndex) % everyNthElement == 0 -> {
                adSlot++
                result.add(ContentItem.AdItem(adSlot))
            }
        }
        result.add(item)
    }

    return result
}

/**
 * Inserts ad slots into a section's lineups.
 * The "home" section gets one at 1 and then every 7; other sections get one at 2 and one at the end.
 */
internal fun Section.applyShelfAds(sectionKey: String): Section {
    if (!isAdsEnabled() || !hasAds) return this

    return when (sectionKey) {
        "home" -> {
            // A new section is built here, so only the title, lineups and ad flag carry over
            Section(
                title,
                lineups = lineups.insertAdsIntoContent(
                    firstAdIndex = 1,
                    everyNthElement = 7
                ),
                hasAds = hasAds,
            )
        }
        else -> {
            val updatedLineups = lineups.toMutableList()
            // Sections with fewer than 2 lineups get no ads.
            if(updatedLineups.size < 2) {
                return this
            }
            // With exactly 2 lineups, this slot lands at the end, and the check below then skips
            // the second slot.
            updatedLineups.add(2, ContentItem.AdItem(0))
            // With 5 lineups, the result is ad 0 at index 2 and ad 1 at the end.
            if (updatedLineups.last() !is ContentItem.AdItem) {
                updatedLineups.add(ContentItem.AdItem(1))
            }
            copy(lineups = updatedLineups)
        }
    }
}

/**
 * Whether ad slots should be inserted at all.
 */
private fun isAdsEnabled(): Boolean {
    val remote = DeviceInfo.instance
    // Unsupported devices and Android devices never get ad slots.
    if (!remote.isSupported()) return false
    return !remote.isAndroid
}
