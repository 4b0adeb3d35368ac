/*
 * Composes a full-screen page telling the user they already hold a subscription, with a title, a
 * message and a single button whose click goes to an optional callback.
 * AlreadyHaveSubscriptionPage applies the theme and the device check, then delegates to
 * AlreadyHaveSubscriptionTv. AlreadyHaveSubscriptionTv centers a fixed-width column inside a
 * padded, full-size background box. After the first composition, it moves focus onto the button
 * once.
 */
package tv.tou.android.calnotor.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.resources3.StringIds
import app.ui.theme2.OttTheme
import device.DeviceInfo
import buttons.PrimaryButton
import buttons.Text2
import buttons.Title1

@Composable
fun AlreadyHaveSubscriptionPage(
    modifier: Modifier = Modifier,
    onPrimaryClick: (() -> Unit)? = null
) = OttTheme {
    // When isAndroid() is false, OttTheme wraps nothing and the page renders empty.
    if (DeviceInfo.instance.isAndroid()){
        AlreadyHaveSubscriptionTv(modifier, onPrimaryClick)
    }
}

@Composable
fun AlreadyHaveSubscriptionTv(
    modifier: Modifier = Modifier,
    onPrimaryClick: (() -> Unit)? = null
) {

    // Remembered so the same requester stays attached to the button across recompositions; a fresh
    // instance each time would not be the one bound by focusRequester when requestFocus runs.
    val focusRequester = remember { FocusRequester() }
    Box(
        modifier
            .fillMaxSize()
            .background(OttTheme.colors.grey1)
            .padding(horizontal = OttTheme.dimensions.leftRightMargin),
        contentAlignment = Alignment.Center
    ) {
        // Top arrangement stacks the children from the column's top, while the enclosing Box
        // centers the whole column on screen.
        Column(
            modifier = modifier.width(OttTheme.dimensions.dialogMessageBlockWidth),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Title1(stringResource(StringIds.alreadyHaveSubscriptionTitle),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(OttTheme.dimensions.spacing.spacing1))
            Text2(stringResource(StringIds.alreadyHaveSubscriptionMessage),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(OttTheme.dimensions.spacing.spacing2))
            // With a null onPrimaryClick the button still renders and takes clicks, but a click
            // does nothing.
            PrimaryButton(stringResource(StringIds.alreadyHaveSubscriptionButton), onClick = {
                onPrimaryClick?.invoke()
            }, modifier = modifier.focusRequester(focusRequester))

        }
    }
    // Keyed on Unit, the effect runs once when this composable enters composition and not on
    // recompositions. It runs after composition is applied, so the requester is already attached
    // to the button when focus is requested.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}
