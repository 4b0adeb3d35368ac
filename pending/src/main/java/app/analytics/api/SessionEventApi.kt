package app.analytics.api

import dto.MediaEventDTO
import dto.MediaEventMetadataDTO
import sg.E_2
import vg.a_2
import vg.o_2
import vg.s_2

interface SessionEventApi {

    @o_2("sessions/{sid}/events")
    suspend fun sendEvent(
        @s_2("sid") sessionId: String, @a_2 event: MediaEventDTO
    ): E_2<vd.E_2>

    /**
     * The result type carries Void, so no payload comes back from this call.
     */
    @o_2("sessions")
    suspend fun createSession(
        @a_2 sessionIdRequest: MediaEventMetadataDTO
    ): E_2<Void>
}
