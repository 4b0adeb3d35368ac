package cardbase

import android.view.ViewGroup
import androidx.leanback.widget.Presenter

/** Presents TV cards of one kind: subclasses create the card view and bind an item to it. */
abstract class BaseCardPresenter<V : BaseCardView> : Presenter() {

    abstract fun createCardView(): V

    abstract fun bindView(item: Any?, browseCardView: V?)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(createCardView())

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) = bindView(item, viewHolder.view as V)

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
