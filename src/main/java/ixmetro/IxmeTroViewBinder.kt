/*
 * Binds one lineup item to an IxmeTroView by running four setup steps on the view in a fixed
 * order: empty state, lineup navigator, data, then image loading for the primary call-to-action.
 */
@file:JvmName("IxmeTroViewBinder")

package ixmetro

import android.widget.Button
import android.widget.TextView
import app.content.base.Lineup.LineupData
import toggle.Toggleable
import app.lineup2.LineupEmptyState
import ott.android.component.shared.views.lineup.LineupNavigator
import tv.tou.android.shared.views.ixmetro.IxmeTroView

/**
 * The CTA text view and button go to both the empty-state step and the image-loading step. The
 * empty state may be null, and the blur flag is handed only to the image-loading step.
 */
fun IxmeTroView.bindIxmeTro(
    data: LineupData,
    lineupNavigator: LineupNavigator,
    ixmeTroCtaPrimaryTextView: TextView,
    ixmeTroCtaPrimaryButton: Button,
    ixmeTroUIEmptyState: LineupEmptyState?,
    shouldBlurIxmeTroOnImageLoaded: Boolean,
    multiLineupImageRequestListener: Toggleable
) {
    this.setupEmptyState(ixmeTroCtaPrimaryTextView, ixmeTroCtaPrimaryButton, ixmeTroUIEmptyState)
    this.attachLineupNavigator(lineupNavigator)
    this.bindData(data)
    this.setupCtaImageLoading(
        ixmeTroCtaPrimaryTextView,
        ixmeTroCtaPrimaryButton,
        multiLineupImageRequestListener,
        shouldBlurIxmeTroOnImageLoaded
    )
}
