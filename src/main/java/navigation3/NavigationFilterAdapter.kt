package navigation3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.model.NavigationFilter
import app.databinding2.ActionButtonTextBinding
import app.sponsor.UrlCallback

class NavigationFilterAdapter(
    private var navigationFilters: List<NavigationFilter> = listOf(),
    private val onItemClicked: UrlCallback,
) : RecyclerView.Adapter<NavigationFilterViewHolder>() {

    internal var selectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationFilterViewHolder {
        val itemBinding =
            ActionButtonTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder reads and updates this adapter's selectedPosition, which starts at 0, so the
        // first filter is styled as focused until another one gains focus.
        return NavigationFilterViewHolder(parent.context, itemBinding, this)
    }

    override fun getItemCount() = navigationFilters.size

    override fun onBindViewHolder(holder: NavigationFilterViewHolder, position: Int) {
        // The position is passed so the holder can compare it with the adapter's selected index.
        holder.bind(navigationFilters[position], position, onItemClicked)
    }

}
