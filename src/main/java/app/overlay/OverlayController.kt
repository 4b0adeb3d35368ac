/*
 * Shows and dismisses overlays by unique id, in the activity content view by default. show returns
 * a Disposable, and a view model can be marked busy.
 */
package app.overlay

import app.disposal.Disposable
import ott.android.component.shared.viewmodels.ComponentViewModel

interface OverlayController {
    fun show(uniqueId: String, containerId: Int = android.R.id.content): Disposable

    fun dismiss(uniqueId: String, containerId: Int = android.R.id.content)

    fun setBusy(touTvViewModelBase: ComponentViewModel, isBusy: Boolean)

    companion object
}
