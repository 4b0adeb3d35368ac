package app.logstash

/**
 * Where logstash events go, from the API configuration, and how long a call may take.
 */
interface LogstashConfiguration {
    val timeoutMillis: Long
    val url: String
}
