package app.navigation5

import data.observable.Flow2
import tv.tou.android.interactors.navigation.models.contract.NavigationEvent

/**
 * Interface defining a common source of events
 */
interface NavigationEventSource {

    /**
     * [data.observable.Flow2] where [NavigationEvent] objects are propagated
     */
    fun events(): Flow2<NavigationEvent>

}
