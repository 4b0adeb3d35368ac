package image.effects

import android.widget.ImageView
import ui.extensions.loadWithCallbacks

/**
 * Loads [url] into this view, laid out at the expanded row's height; a row still collapsed when
 * the image arrives brings the view down to [imageSize].
 */
fun ImageView.load(url: String?, imageSize: Int, rowCollapsed: () -> Boolean) =
    loadWithCallbacks(this, url, imageSize, onSuccess = {}, onFailure = {}, rowCollapsed = rowCollapsed)
