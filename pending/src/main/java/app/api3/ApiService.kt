package app.api3

import sg.E_2
import vd.C_2
import vg.a_2
import vg.k_2
import vg.o_2

// Posts the JSON body to the service's base URL.
interface ApiService {
    /**
     * Sends the body as JSON; the "./" path resolves to the base URL.
     */
    @k_2("Content-Type: application/json")
    @o_2("./")
    suspend fun send(@a_2 body: C_2): E_2<Unit>
}
