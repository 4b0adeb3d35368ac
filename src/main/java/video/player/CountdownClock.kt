package video.player

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CountdownClock {

    private var state: ClockState = ClockState.CREATED
    private var remaining: Long = 0L
    private var interval: Long = 0L

    fun cancel() {
        state = ClockState.CANCELLED
    }

    fun pause() {
        if (state.isStarted()) state = ClockState.PAUSED
    }

    fun reset() {
        if (state == ClockState.CANCELLED) {
            state = ClockState.CREATED
            remaining = 0L
            interval = 0L
        }
    }

    fun resume() {
        if (state.isPaused()) state = ClockState.STARTED
    }

    /**
     * Emits the remaining time right away and then after every [intervalInMs] until it drops below zero,
     * followed by [ClockEvent.Finished] unless the clock was cancelled.
     * Only starts from the created state; while paused the clock keeps waiting without counting down.
     */
    fun events( countdownInMs: Long,  intervalInMs: Long ) : Flow<ClockEvent> = flow {
        // A clock runs once. After completion it never restarts; only cancel followed by reset
        // allows a new run.
        if (state != ClockState.CREATED) return@flow

        state = ClockState.STARTED

        remaining = countdownInMs
        interval = intervalInMs
        emit(ClockEvent.Tick(remaining))

        if (remaining >= 0 && state.isActive()) {
            delay(intervalInMs)
        }

        // Example: 1000 ms with a 400 ms interval ticks 1000, 600, 200, -200, then Finished.
        // intervalInMs must be positive or the count never drops.
        while (remaining >= 0 && state.isActive()) {

            // While paused, the loop keeps delaying without subtracting, so the count resumes
            // where it stopped.
            if (state.isStarted()) {
                remaining -= intervalInMs
                emit(ClockEvent.Tick(remaining))
            }

            if (remaining < 0 || !state.isActive()) break

            delay(intervalInMs)
        }

        // A cancel during any delay skips Finished and leaves the state CANCELLED.
        if (state.isActive()) {
            emit(ClockEvent.Finished)
            state = ClockState.COMPLETED
        }
    }
}
