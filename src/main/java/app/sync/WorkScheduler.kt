package app.sync

/**
 * Schedules a background work request.
 */
interface WorkScheduler {
    fun schedule()
}
