/*
 * Relays navigation events from emit callers to a flow. Each emit launches a coroutine on the main
 * dispatcher that sends into a channel, and events exposes that channel.
 */
package app.navigation4

import app.navigation5.NavigationEventSink
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tv.tou.android.interactors.navigation.models.contract.NavigationEvent

class NavigationEmitter(
    private val mainDispatcher: CoroutineDispatcher
) : NavigationEventSink {

    /**
     * A rendezvous channel makes each send suspend until a collector receives it, so launched
     * coroutines wait while nobody collects.
     */
    private val mutableEvents = Channel<NavigationEvent>()
    /**
     * receiveAsFlow hands each event to only one collector, even when several collect.
     */
    private val events = mutableEvents.receiveAsFlow()

    override fun emit(event: NavigationEvent) {
        CoroutineScope(mainDispatcher).launch {
            mutableEvents.send(event)
        }
    }

    override fun events(): Flow<tv.tou.android.interactors.navigation.models.contract.NavigationEvent> {
        return events
    }

}
