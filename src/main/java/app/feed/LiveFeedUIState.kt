/*
 * Parcelable label and integer value with a callback taking an Int.
 */
package app.feed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveFeedUIState(
  val label: String,
  val value: Int,
  val liveFeedCta: (Int) -> Unit,
) : Parcelable
