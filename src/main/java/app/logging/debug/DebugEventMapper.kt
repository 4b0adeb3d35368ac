/*
 * Converts debug events into Logstash events, keeping the payload and prefixing the type, so "tap"
 * becomes "debug.tap".
 */
package app.logging.debug

import com.syvetro.fx.logstash.debug.models.DebugEvent
import com.syvetro.fx.logstash.models.LogstashEvent

private const val EVENT_TYPE_DEBUG_PREFIX = "debug."

fun DebugEvent.toLogstashEvent() =
    LogstashEvent(
        eventType = prefixDebugType(this.eventType),
        more = this.payload
    )

private fun prefixDebugType(typeName: String) = EVENT_TYPE_DEBUG_PREFIX + typeName
