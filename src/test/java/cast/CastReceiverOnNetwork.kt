package cast

import com.syvetro.fx.cast.models.CastMedia
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The cast receiver a test's device casts to: the app's session is the first commit's CastServiceStub (no cast
 * device can be had here), and this shadow keeps what the app hands it, the queue loaded and the messages sent.
 */
@Implements(CastServiceStub::class)
class CastReceiverOnNetwork {
    companion object {
        val queues: MutableList<List<CastMedia>> = java.util.Collections.synchronizedList(mutableListOf())
        val messages: MutableList<Pair<String, Map<String, String>>> = java.util.Collections.synchronizedList(mutableListOf())
    }

    @Implementation
    fun loadMediaList(castMedias: List<CastMedia>, startIndex: Int) { queues += castMedias.drop(startIndex) }

    @Implementation
    fun sendMessage(namespace: String, payload: Map<String, String>) { messages += namespace to payload }
}
