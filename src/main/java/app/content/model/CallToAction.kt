/*
 * Holds up to two optional actions; @Parcelize generates its Parcelable code.
 */
package app.content.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CallToAction(
    val primary: ActionItem? = null,
    val secondary: ActionItem? = null,
) : Parcelable
