/*
 * Holds optional button text and an Android click listener for a lineup.
 */
package app.content.base

import android.view.View

data class LineupCta(val ctaText: String? = null, val clickListener: View.OnClickListener? = null)
