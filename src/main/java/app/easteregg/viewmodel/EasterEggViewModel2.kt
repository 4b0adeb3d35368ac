/*
 * Holds a visibility flag for data binding and forwards start and complete requests to the
 * injected UpdateService. show only sets the flag to true, and nothing in this class clears it.
 */
package app.easteregg.viewmodel

import android.content.Context
import androidx.databinding.ObservableBoolean
import inappupdate.UpdateService
import ott.android.component.shared.viewmodels.ComponentViewModel

class EasterEggViewModel2(
    appContext: Context,
    private val easterEggInAppUpdateService: UpdateService
) : ComponentViewModel(appContext) {

    val visibility = ObservableBoolean()

    fun startUpdate() {
        easterEggInAppUpdateService.startUpdate()
    }

    fun show() {
        visibility.set(true)
    }

    fun completeUpdate() {
        easterEggInAppUpdateService.completeUpdate()
    }
}
