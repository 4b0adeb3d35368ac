/*
 * Pairs optional drawable and string resource ids with a required CtaType.
 */
package cta

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CtaModel(
    @DrawableRes val iconResId: Int? = null,
    @StringRes val textResId: Int? = null,
    val ctaType: CtaType
)
