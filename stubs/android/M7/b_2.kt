// Stand-in for the audience SDK's tracker (minified M7.b_2, see /work/shared/names.md: no jar here). Only the members
// the app calls: h = add a (type, value) pair, k = send the pairs, p = visitor id, A = start a session,
// m = debug logging on/off, d_2 = protocol. Sending posts the pairs as a query to https://bcp.<domain>/5/c=<clientId>/
// on a background thread; a failure is logged and the pairs are dropped.
package M7

import android.content.Context
import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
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
        val query = synchronized(this) {
            pairs.joinToString("/") { (t, v) -> "${enc(t)}=${enc(v)}" }.also { pairs.clear() }
        }
        val url = "${protocol.scheme}://bcp.$domain/5/c=$clientId/mid=${enc(p() ?: "")}/e=app/$query"
        Thread {
            try {
                (URL(url).openConnection() as HttpURLConnection).run {
                    connectTimeout = 10_000
                    readTimeout = 10_000
                    responseCode
                    disconnect()
                }
                if (debug) Log.d(TAG, "sent $url")
            } catch (e: Exception) {
                if (debug) Log.d(TAG, "send failed: $url", e)
            }
        }.start()
    }

    /** The visitor id, made once per install. */
    open fun p(): String? =
        prefs.getString(KEY_ID, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_ID, it).apply() }

    @Synchronized
    fun A() {
        sessionId = UUID.randomUUID().toString()
        if (debug) Log.d(TAG, "session $sessionId (client $clientId, audience client $audienceExtractionClientId, panorama $enablePanoramaId)")
    }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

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
