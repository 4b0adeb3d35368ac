/*
 * Attaches the given focus requester only when the flag is true, otherwise returning this modifier
 * unchanged.
 */
package ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

fun Modifier.withFocusRequester(
    focusRequester: FocusRequester,
    shouldAddFocusRequester: Boolean
): Modifier = if (shouldAddFocusRequester) this.focusRequester(focusRequester) else this
