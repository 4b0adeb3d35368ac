/*
 * Lays out the sign-in wall's two buttons in a row or in a column. Both layouts read the same two
 * strings and report taps only through onAction, passing RenviTecAction.SignIn or
 * RenviTecAction.Dismiss, so the caller decides what each one does.
 */
package renvitec.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme2.OttTheme
import buttons.PrimaryButton
import buttons.SecondaryNoBackgroundButton
import ott.android.component.renvitec.presentation.RenviTecAction
import resources.R

/**
 * The sign-in wall's call-to-action on wide windows: sign in, then dismiss, side by side from the start.
 */
@Composable
fun RenviTecCta(onAction: (RenviTecAction) -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier is extended, not replaced, so fillMaxWidth is added after whatever the
    // caller passed.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        PrimaryButton(
            text = stringResource(R.string.sign_in_wall_sign_in),
            onClick = { onAction(RenviTecAction.SignIn) },
        )
        // The row puts spacing2 between the buttons, where the stacked layout uses spacing1.
        Spacer(Modifier.size(OttTheme.dimensions.spacing.spacing2))
        SecondaryNoBackgroundButton(
            text = stringResource(R.string.sign_in_wall_dismiss),
            onClick = { onAction(RenviTecAction.Dismiss) },
        )
    }
}

/**
 * The same call-to-action on compact windows: the two buttons stacked and centred.
 */
@Composable
fun RenviTecCtaCompact(onAction: (RenviTecAction) -> Unit, modifier: Modifier = Modifier) {
    // Arrangement.Center only has an effect when the column is given more height than its two
    // buttons need.
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        PrimaryButton(
            text = stringResource(R.string.sign_in_wall_sign_in),
            onClick = { onAction(RenviTecAction.SignIn) },
        )
        Spacer(Modifier.size(OttTheme.dimensions.spacing.spacing1))
        SecondaryNoBackgroundButton(
            text = stringResource(R.string.sign_in_wall_dismiss),
            onClick = { onAction(RenviTecAction.Dismiss) },
        )
    }
}
