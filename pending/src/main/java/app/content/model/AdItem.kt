package app.content.model

/**
 * The type is always AD; adPosition is the only value each ad sets.
 */
class AdItem(
    val adPosition: Int,
) : LineupItem(
        type = LineupItemType.AD,
        discoverableSeasonVideoId = "",
    )
