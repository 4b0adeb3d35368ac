/*
 * Declares an empty internal singleton object with no members.
 */
package com.syvetro.fx.logstash.network.models

internal object LogstashNetworkEventKey
