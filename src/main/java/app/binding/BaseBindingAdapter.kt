package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.syvetro.fx.mvvm.models.RecyclerViewAdapterModel

/**
 * Adapter over RecyclerViewAdapterModel items: each item's layout is its view type, inflated with
 * data binding, and the item is set as the layout's variable.
 */
open class BaseBindingAdapter : RecyclerView.Adapter<BindingViewHolder>() {

    private var items: List<RecyclerViewAdapterModel<*>> = emptyList()

    fun setItems(items: List<RecyclerViewAdapterModel<*>>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val model = items[position]
        holder.binding.setVariable(model.viewModelVariableName, model.item)
    }
}

class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
