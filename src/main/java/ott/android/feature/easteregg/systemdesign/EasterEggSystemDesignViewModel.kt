/*
 * Exposes a bare Unit signal: emitEvent calls sendNull on the private trigger, and observers
 * receive it through events, which is exposed only as read-only LiveData.
 */
package ott.android.feature.easteregg.systemdesign

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import lifecycle2.SingleLiveEvent

@HiltViewModel
class EasterEggSystemDesignViewModel @Inject internal constructor() : ViewModel() {
    private val trigger = SingleLiveEvent<Unit>()
    val events: LiveData<Unit> = trigger

    fun emitEvent() {
        trigger.sendNull()
    }
}
