/*
 * Frame view that inflates a recycler view listing a row's CTA actions; HubCtasRowPresenter
 * creates it and calls bindRow for each row.
 */
package app.hubpage.lineup

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.databinding2.RecyclerViewBinding
import ott.android.component.shared.views.lineup.LineupNavigator

@SuppressLint("ViewConstructor")
class HubCtasView(
    context: Context,
    private val lineupNavigator: LineupNavigator,
) : FrameLayout(context) {

    var binding = RecyclerViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindRow(
        row: HubCtasRow
    ) {

        // Looked up at bind time because the owner comes from the view tree, and the lookup gives
        // null when no owner is set above this view.
        binding.lifecycleOwner = this@HubCtasView.findViewTreeLifecycleOwner()

        binding.recyclerView.adapter = HubCtasAdapter(row.getActions(), lineupNavigator)

    }

}
