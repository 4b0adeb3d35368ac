/*
 * Wraps a suspending call that returns Try and reports its outcome twice: the latest ActionState
 * goes into a StateFlow and CatchUpEvent values go onto a SharedFlow. runWithEvents emits Loading,
 * awaits the call, then emits either Success with the mapped value or a Failure; run does the same
 * with an identity mapper.
 */
package state

import com.syvetro.fx.core.network.extensions.models.NetworkingException
import event.CatchUpEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import adobe.result.Try

class ActionStateFlow<Output> {

    /**
     * errorCode is filled only for a NetworkingException and is null for any other throwable.
     */
    private fun Throwable.toFailure(): ActionState.Failure = ActionState.Failure(
        message = localizedMessage,
        errorCode = (this as? NetworkingException)?.errorCode,
        exception = this
    )

    val state = MutableStateFlow<ActionState<Output>>(ActionState.Empty)

    val events = MutableSharedFlow<CatchUpEvent>()

    fun reset() {
        state.value = ActionState.Empty
    }

    suspend fun run(call: suspend () -> Try<Output>) = runWithEvents(call) { it }

    suspend fun <T> runWithEvents(
        call: suspend () -> Try<T>,
        mapper: (T) -> Output
    ) {
        state.emit(ActionState.Loading)
        events.emit(CatchUpEvent.Loading(true))
        when (val result = call()) {
            is Try.Failure -> result.exception.toFailure().also {
                state.emit(it)
                events.emit(CatchUpEvent.Failure(it.message, it.errorCode, it.exception))
                events.emit(CatchUpEvent.Loading(false))
            }
            is Try.Success -> {
                // Here Loading(false) comes before the Success state, whereas the failure branch
                // sends it after the Failure event.
                events.emit(CatchUpEvent.Loading(false))
                state.emit(ActionState.Success(mapper(result.value)))
            }
        }
    }
}
