package tv.tou.android.busyindicator.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import resources.R

/**
 * Shows the busy indicator over the activity's content while [isLoading], and hides it after. It is
 * the indicator that ActivityBusyIndicatorService inflates, found again when it is already there.
 */
fun Fragment.showLoading(isLoading: Boolean) {
    val content = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
    val indicator = content.findViewById<BusyIndicatorLayout>(R.id.busyIndicator)
        ?: LayoutInflater.from(content.context)
            .inflate(R.layout.components_busy_indicatorlayout2, content, true)
            .findViewById<BusyIndicatorLayout>(R.id.busyIndicator)
    indicator?.let { if (isLoading) it.show() else it.hide() }
}
