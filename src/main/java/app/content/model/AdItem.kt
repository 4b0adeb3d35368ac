/*
 * An ad slot in a lineup: every inherited field is a fixed blank, so only adPosition varies.
 */
package app.content.model

class AdItem(
    val adPosition: Int,
) : LineupItem(
        title = "",
        key = null,
        description = null,
        thumbnail = null,
        tier = Tier.STANDARD,
        url = "",
        progress = null,
        type = LineupItemType.AD,
    )
