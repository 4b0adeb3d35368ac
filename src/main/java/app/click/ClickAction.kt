package app.click

import android.view.View

/** A click listener that runs [onClick], whatever view was clicked. */
class ClickAction(private val onClick: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        this.onClick.invoke()
    }
}
