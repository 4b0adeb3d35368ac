package start

import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics
import java.util.Collections
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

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

    /** The content metadata the app builds for a stream, as comScore would take it: the fields that name it. */
    @Implements(ContentMetadata.Builder::class)
    class Content {
        @RealObject lateinit var builder: ContentMetadata.Builder

        @Implementation fun uniqueId(value: String) = named("uniqueId", value)
        @Implementation fun programTitle(value: String?) = named("programTitle", value)
        @Implementation fun episodeTitle(value: String?) = named("episodeTitle", value)
        @Implementation fun episodeSeasonNumber(value: String?) = named("season", value)
        @Implementation fun episodeNumber(value: String?) = named("number", value)

        private fun named(field: String, value: String?): ContentMetadata.Builder = builder.also { content[field] = value }
    }

    companion object {
        val notified: MutableList<String> = Collections.synchronizedList(mutableListOf())

        /** The fields of the last content metadata built. */
        val content: MutableMap<String, String?> = Collections.synchronizedMap(mutableMapOf())
    }
}
