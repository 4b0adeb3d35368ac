/*
 * Bundles the kotlinx Main, IO and Default dispatchers into one CoroutineDispatchers value for
 * injection.
 */
package app.di

import kotlinx.coroutines.Dispatchers
import dispatchers.CoroutineDispatchers

class DispatchersModule {

    fun provideDispatchers(): CoroutineDispatchers {
        return CoroutineDispatchers(
            main = Dispatchers.Main,
            io = Dispatchers.IO,
            default = Dispatchers.Default
        )
    }

}
