package app.navigation5

import tv.tou.android.interactors.navigation.models.contract.NavigationEvent

/**
 * Interface defining a simple sink where events can be sent
 */
interface NavigationEventSink : NavigationEventSource {

    /**
     * Method used to notify new [event] registered.
     */
    fun emit(event: NavigationEvent)

}
