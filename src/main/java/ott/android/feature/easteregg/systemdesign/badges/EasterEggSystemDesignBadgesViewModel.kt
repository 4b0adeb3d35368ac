/*
 * Builds three fixed sample badges (default, clock and live types) at construction by converting
 * Badge models with toBadgeIcon.
 */
package ott.android.feature.easteregg.systemdesign.badges

import app.content.model.Badge
import app.content.model.BadgeType
import badge.BadgeIcon
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ott.android.component.shared.viewmodels.OttBaseViewModel
import extensions.toBadgeIcon

@HiltViewModel
class EasterEggSystemDesignBadgesViewModel @Inject internal constructor() : OttBaseViewModel() {
    /**
     * Each conversion is forced with !!, so a null result throws NullPointerException while the
     * view model is being created.
     */
    val defaultBadge: BadgeIcon = (Badge(BadgeType.DEFAULT, "Message")).toBadgeIcon()!!
    val clockBadge: BadgeIcon = (Badge(BadgeType.CLOCK, "Message")).toBadgeIcon()!!
    val liveBadge: BadgeIcon = (Badge(BadgeType.LIVE, "Live")).toBadgeIcon()!!
}
