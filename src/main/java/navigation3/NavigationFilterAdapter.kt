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

    private var selectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationFilterViewHolder {
        val itemBinding =
            ActionButtonTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder copies selectedPosition when it is created. This value is only read here, so
        // every holder starts with 0 and the first filter is styled as focused.
        return NavigationFilterViewHolder(parent.context, itemBinding, selectedPosition)
    }

    override fun getItemCount() = navigationFilters.size

    override fun onBindViewHolder(holder: NavigationFilterViewHolder, position: Int) {
        // The position is passed so the holder can compare it with its own selected index.
        holder.bind(navigationFilters[position], position, onItemClicked)
    }

}
