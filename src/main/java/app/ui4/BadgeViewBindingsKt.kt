/*
 * Binds a badge to a badge view, which is shown only when the badge title is not blank.
 */
@file:JvmName("BadgeViewBindingsKt")

package app.ui4

import androidx.core.view.isVisible
import badge.BadgeIcon
import app.content.model.Badge
import extensions.toBadgeIcon
import ott.android.component.shared.views.widgets.BadgeView

fun BadgeView.bindBadge(badge: Badge?) {
    applyBadgeIcon(badge.toBadgeIcon())
}

fun BadgeView.applyBadgeIcon(source: BadgeIcon?) {
    isVisible = source?.title?.isNotBlank() == true

    // A null source hides the view and returns before setBadge, so the earlier badge content
    // stays.
    setBadge(source ?: return)
}
