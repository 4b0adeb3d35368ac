package app.navigation5

import kotlinx.coroutines.flow.Flow
import tv.tou.android.interactors.navigation.models.contract.NavigationEvent

/**
 * Interface defining a common source of events
 */
interface NavigationEventSource {

    /**
     * [Flow] where [NavigationEvent] objects are propagated
     */
    fun events(): Flow<NavigationEvent>

}
