/*
 * Wraps any network event in a LogstashEvent under one fixed event type, passing its attribute map
 * as the more argument.
 */
package com.syvetro.fx.logstash.network.models.extensions

import com.syvetro.fx.logstash.models.LogstashEvent
import com.syvetro.fx.logstash.network.models.LogstashNetworkEvent

internal fun LogstashNetworkEvent.toLogstashEvent() : LogstashEvent =
    LogstashEvent(
        eventType = "network.api.responseReceived",
        more = attributes
    )
