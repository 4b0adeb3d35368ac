package state

/**
 * Represents the state of an action.
 */
sealed class ActionState<out T> {

    /**
     * No state has been determined.
     */
    object Empty : ActionState<Nothing>()

    /**
     * A state of loading.
     */
    object Loading : ActionState<Nothing>()

    /**
     * A state of success. Contains a read only value.
     */
    data class Success<out T>(val data: T) : ActionState<T>()

    /**
     * A state of failure. Contains an error message, an optional error code and the Throwable cause.
     */
    data class Failure(
        val message: String?,
        val errorCode: Int?,
        val exception: Throwable
    ) : ActionState<Nothing>()

    /** Runs block with the data of a Success; any other state does nothing. */
    inline fun ifSuccess(block: (T) -> Unit) {
        if (this is Success<T>) block(data)
    }

    /**
     * Gives Empty and Loading readable names. Because they extend ActionState<Nothing>, they fit
     * any ActionState type.
     */
    override fun toString(): String = when (this) {
        is Empty -> "Empty"
        is Loading -> "Loading"
        is Success -> "Success[data=$data]"
        is Failure -> "Failure[message=$message, errorCode=$errorCode, exception=$exception]"
    }
}
