/*
 * Immutable content for a dialog: an optional image given by URL or drawable resource, an icon,
 * texts, and three callbacks that default to no-ops, so callers set only what they show.
 */
package dialog2

import androidx.annotation.DrawableRes

typealias DialogUiAction = () -> Unit

data class OttDialogUiModel(
    val imageUrl: String? = null,

    @DrawableRes
    val imageResId: Int? = null,

    @DrawableRes
    val icon: Int? = null,

    val title: CharSequence? = null,
    val message: CharSequence? = null,

    val primaryButtonText: CharSequence? = null,
    val secondaryActionText: CharSequence? = null,
    val secondaryButtonText: CharSequence? = null,

    val onPrimaryButtonClick: DialogUiAction = fun() {},
    val onSecondaryButtonClick: DialogUiAction = fun() {},
    val onDismiss: DialogUiAction = fun() {}
)
