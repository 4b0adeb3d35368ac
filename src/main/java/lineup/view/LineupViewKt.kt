/*
 * Extension that binds lineup data to a LineupView, attaching a navigator first only when one is
 * given.
 */
@file:JvmName("LineupViewKt")

package lineup.view

import app.content.base.Lineup
import ott.android.component.shared.views.lineup.LineupNavigator
import ott.android.component.shared.views.lineup.LineupView

fun LineupView.bind(data: Lineup.LineupData, lineupNavigator: LineupNavigator?) {

    if (lineupNavigator != null) {
        this.withNavigator(lineupNavigator)
    }

    this.bindData(data)
}
