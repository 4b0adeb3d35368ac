package event

/** What a loading page reports besides its state: loading started or ended, and a failure. */
sealed class CatchUpEvent {
    data class Loading(val isLoading: Boolean) : CatchUpEvent()

    data class Failure(val message: String?, val errorCode: Int?, val exception: Throwable) : CatchUpEvent()
}
