package start

import com.comscore.streaming.StreamingAnalytics
import java.util.Collections
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * comScore's streaming calls as its native library would take them: the JVM has no such library (each
 * call only logs its absence), so this keeps the notifications the app gives, in order.
 */
@Implements(StreamingAnalytics::class)
class ComScoreOnDevice {
    @Implementation
    fun notifyPlay() { notified += "play" }

    @Implementation
    fun notifyEnd() { notified += "end" }

    companion object {
        val notified: MutableList<String> = Collections.synchronizedList(mutableListOf())
    }
}
