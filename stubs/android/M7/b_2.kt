// Stand-in for the audience SDK's tracker (minified M7.b_2: no jar here). The audience
// (ad) service is not rebuilt: the tracker collects the pairs and sending drops them. Only the members the app calls:
// h = add a (type, value) pair, k = send the pairs, p = visitor id, A = start a session, m = debug logging on/off,
// d_2 = protocol.
package M7

import android.content.Context
import android.util.Log
import java.util.UUID

open class b_2(
    ctx: Context,
    private val clientId: Int,
    private val audienceExtractionClientId: Int,
    private val protocol: d_2,
    private val domain: String,
    private val enablePanoramaId: Boolean,
) {
    enum class d_2(val scheme: String) { HTTP("http"), HTTPS("https") }

    private val prefs = ctx.applicationContext.getSharedPreferences("crowd_control", Context.MODE_PRIVATE)
    private val pairs = mutableListOf<Pair<String, String>>()
    private var sessionId: String? = null

    @Synchronized
    fun h(type: String, value: String) {
        pairs += type to value
    }

    fun k() {
        val sent = synchronized(this) { pairs.toList().also { pairs.clear() } }
        if (debug) Log.d(TAG, "dropped ${sent.size} pairs for client $clientId (${protocol.scheme}://$domain): no audience service here")
    }

    /** The visitor id, made once per install. */
    open fun p(): String? =
        prefs.getString(KEY_ID, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_ID, it).apply() }

    @Synchronized
    fun A() {
        sessionId = UUID.randomUUID().toString()
        if (debug) Log.d(TAG, "session $sessionId (client $clientId, audience client $audienceExtractionClientId, panorama $enablePanoramaId)")
    }

    companion object {
        private const val TAG = "CrowdControl"
        private const val KEY_ID = "visitor_id"
        private var debug = false

        @JvmStatic
        fun m(enabled: Boolean) {
            debug = enabled
        }
    }
}
