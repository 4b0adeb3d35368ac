/*
 * Adapts Android's CountDownTimer so that tick and finish handling comes from optional lambdas
 * instead of a subclass. The nested Builder gathers values step by step, and build() passes them
 * to the constructor; the caller still has to start the timer.
 */
package app.countdown

import android.os.CountDownTimer

class CallbackCountDownTimer(
    totalTimeMs: Long,
    intervalMs: Long,
    private val onTick: ((millisUntilFinished: Long) -> Unit)? = null,
    private val onFinish: (() -> Unit)? = null
) : CountDownTimer(totalTimeMs, intervalMs) {

    class Builder {

        /**
         * Both durations stay at zero when their setters are never called.
         */
        private var totalTimeMs = 0L
        private var intervalMs = 0L
        private var onTick: ((millisUntilFinished: Long) -> Unit)? = null
        private var onFinish: (() -> Unit)? = null

        fun setTotalTimeMs(totalTimeMs: Long): Builder {
            this.totalTimeMs = totalTimeMs
            return this
        }

        fun setIntervalMs(intervalMs: Long): Builder {
            this.intervalMs = intervalMs
            return this
        }

        fun setOnTick(onTick: (millisUntilFinished: Long) -> Unit): Builder {
            this.onTick = onTick
            return this
        }

        fun build() = CallbackCountDownTimer(
            totalTimeMs = totalTimeMs, intervalMs = intervalMs, onTick = onTick,
            onFinish = onFinish
        )
    }

    override fun onFinish() {
        onFinish?.invoke()
    }

    /**
     * If no callback was given, ticks are ignored rather than failing.
     */
    override fun onTick(millisUntilFinished: Long) {
        onTick?.invoke(millisUntilFinished)
    }
}
