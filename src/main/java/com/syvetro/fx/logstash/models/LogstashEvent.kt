package com.syvetro.fx.logstash.models

data class LogstashEvent(
    /**
     * Le type d’évènement envoyé.
     */
    val eventType: String,
    /**
     * Map des informations additionnelles envoyées avec l’événement
     */
    val more: Map<String, Any>
) {
    /**
     * Returns a copy; an existing key is replaced, and the receiver is left unchanged.
     */
    fun withEntry(key: String, value: String): LogstashEvent = copy(more = more + (key to value))
}
