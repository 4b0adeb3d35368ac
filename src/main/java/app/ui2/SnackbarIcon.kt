/*
 * A fixed set of snackbar icons, each object carrying one drawable resource id.
 */
package app.ui2

import androidx.annotation.DrawableRes
import app.designsystem.R

sealed class SnackbarIcon(@DrawableRes val iconResId: Int) {
    object AlertIcon : SnackbarIcon(R.drawable.ic_snackbar_alert)
    object InfoIcon : SnackbarIcon(R.drawable.ic_snackbar_info)
}
