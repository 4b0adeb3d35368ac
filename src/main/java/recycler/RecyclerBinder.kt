package recycler

import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseBindingAdapter
import com.syvetro.fx.mvvm.models.RecyclerViewAdapterModel

/** Binds a list of adapter models to a RecyclerView, creating its adapter on the first bind. */
object RecyclerBinder {

    fun bind(
        recyclerView: RecyclerView,
        adapterFactory: () -> BaseBindingAdapter,
        data: List<RecyclerViewAdapterModel<*>>
    ) {
        val adapter = recyclerView.adapter as? BaseBindingAdapter
            ?: adapterFactory().also { recyclerView.adapter = it }
        adapter.setItems(data)
    }
}
