/*
 * Drops map entries whose value is a blank string or empty collection.
 */
@file:JvmName("LogstashEventKt")

package com.syvetro.fx.logstash.models

fun Map<String, Any>.withoutBlankValues() = filterNot { (_, value) ->
    (value is String && value.isBlank()) || (value is Collection<*> && value.isEmpty())
}
