/*
 * A plain holder that wraps a lineup card view for the adapter.
 */
package ott.android.component.shared.views.lineup

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class LineupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
