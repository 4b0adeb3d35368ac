/*
 * Immutable dialog description with optional texts, button callbacks, dismiss flags, and a
 * nullable custom layout id and custom View.
 */
package com.syvetro.fx.core.android.services.userprompts.models

import android.content.DialogInterface
import android.view.View

data class DialogInfo(
    val title: String?,
    val message: String?,
    val positiveLabel: String?,
    val negativeLabel: String?,
    val positiveAction: (() -> Unit)?,
    val negativeAction: (() -> Unit)?,
    val onDismissAction: ((DialogInterface?) -> Unit)?,
    val isDismissibleByClickOutside: Boolean,
    val isDismissible: Boolean,
    val customViewResId: Int?,
    val customView: View?,
)
