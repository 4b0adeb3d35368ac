package logstash.sessions

import adobe.result.Try

/**
 * Keeps the events of player sessions that have not ended yet, so they can be sent after the app
 * was stopped in the middle of one.
 */
interface UnfinishedMediaSessionRepository<T> {

    fun add(event: T)

    fun getAll(): Try<List<T>>

    fun clear()
}
