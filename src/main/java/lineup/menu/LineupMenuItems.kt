/*
 * Turns a Phase into lineup empty-state content. The content may carry a call-to-action button
 * whose click is forwarded to a nullable ActionListener. IdlePhase yields a button that calls
 * onAccept, and LoadingPhase yields text only. ReadyPhase yields a button that calls onRetry, but
 * only when isTv is true. ErrorPhase yields an ERROR-typed button that calls onDismiss.
 */
package lineup.menu

import android.view.View
import app.content.model.Phase
import app.lineup2.LineupCta
import app.lineup2.LineupCtaType
import app.lineup2.LineupEmptyState
import app.resources3.AdDrawables
import app.resources3.StringIds
import listener.ActionListener
import resources.DrawableIds
import resources.DrawableIds2

private fun accessibilityItem(ixmeTroNavigator: ActionListener?) =
    LineupEmptyState(
        textResId = StringIds.lineupEmptyMessage,
        cta =
            LineupCta(
                textResId = StringIds.idleActionLabel,
                iconResId = DrawableIds.idleActionIcon,
                listener = { view -> onAccessibilityClicked(ixmeTroNavigator, view) },
            ),
    )

private fun onAccessibilityClicked(ixmeTroNavigator: ActionListener?, view: View) {
    // A null listener makes the click do nothing.
    ixmeTroNavigator?.onAccept()
}

/**
 * The loading state shows a message with no button.
 */
private fun versionItem(): LineupEmptyState = LineupEmptyState(textResId = DrawableIds2.loadingMessage)

private fun tvItem(ixmeTroNavigator: ActionListener?, isTv: Boolean) =
    LineupEmptyState(
        textResId = StringIds.lineupEmptyMessage,
        cta =
            if (isTv) {
                // The Ready button exists only on TV.
                LineupCta(
                    textResId = StringIds.readyActionLabel,
                    iconResId = DrawableIds.readyActionIcon,
                    listener = { view -> onTvItemClicked(ixmeTroNavigator, view) },
                )
            } else {
                // Off TV the Ready state shows its message with no button.
                null
            },
    )

private fun onTvItemClicked(ixmeTroNavigator: ActionListener?, view: View) {
    ixmeTroNavigator?.onRetry()
}

private fun helpItem(ixmeTroNavigator: ActionListener?) =
    LineupEmptyState(
        textResId = StringIds.errorMessage,
        cta =
            LineupCta(
                textResId = DrawableIds2.errorActionLabel,
                iconResId = AdDrawables.errorActionIcon,
                type = LineupCtaType.ERROR,
                listener = { view -> onHelpItemClicked(ixmeTroNavigator, view) },
            ),
    )

private fun onHelpItemClicked(ixmeTroNavigator: ActionListener?, view: View) {
    ixmeTroNavigator?.onDismiss()
}

/**
 * isTv defaults to false, so ReadyPhase gets no button unless the caller passes true. Phase
 * subtypes not listed fall to the else branch and return null.
 */
fun Phase.toMenuItem(ixmeTroNavigator: ActionListener?, isTv: Boolean = false): LineupEmptyState? =
    when (this) {
        is Phase.IdlePhase -> accessibilityItem(ixmeTroNavigator)
        is Phase.LoadingPhase -> versionItem()
        is Phase.ReadyPhase -> tvItem(ixmeTroNavigator, isTv)
        is Phase.ErrorPhase -> helpItem(ixmeTroNavigator)
        else -> null
    }
