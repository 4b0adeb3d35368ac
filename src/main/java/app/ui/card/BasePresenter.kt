package app.ui.card

import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter

/** Presents one kind of TV card view: subclasses create the view and bind a card to it. */
abstract class BasePresenter<V : View> : Presenter() {

    abstract fun createCardView(): V

    abstract fun bindCard(card: Any?, cardView: V?)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(createCardView())

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) = bindCard(item, viewHolder.view as V)

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
