/*
 * Binds a Spinner to a list of error-dialog actions, showing each action's name and preselecting
 * the chosen one; if either argument is null, the spinner is left unchanged.
 */
@file:JvmName("SpinnerExtensionsKt")

package player.ui

import android.widget.ArrayAdapter
import android.widget.Spinner

import tv.tou.android.video.LayoutIds
import tv.tou.android.video.ViewIds

import video.player.ErrorDialogAction

fun setPlayerActions(
    view: Spinner,
    availablePlayerActions: List<ErrorDialogAction>?,
    selectedAction: ErrorDialogAction?
) {
    availablePlayerActions ?: return
    selectedAction ?: return

    val actionNames = availablePlayerActions.map { it.name }
    val spinnerAdapter = ArrayAdapter(
        view.context,
        LayoutIds.spinnerItem,
        ViewIds.spinnerItemText,
        actionNames
    )

    view.adapter = spinnerAdapter
    // The names were mapped in list order, so the index from indexOf is also the spinner position
    // of the selected action.
    view.setSelection(availablePlayerActions.indexOf(selectedAction))
}
