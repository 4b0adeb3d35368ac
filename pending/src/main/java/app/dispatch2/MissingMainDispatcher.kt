package app.dispatch2

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * When this is the immediate dispatcher, isMissingDispatcher reports the Main dispatcher as
 * missing.
 */
internal class MissingMainDispatcher :
    MainCoroutineDispatcher(), Delay {
}
