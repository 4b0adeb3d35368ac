/*
 * Provides the coroutine dispatchers, each tagged with a qualifier annotation except the main one,
 * plus a dispatcher wrapper and an application-wide scope.
 */
package app.di

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.GlobalScope
import dispatchers.DispatcherWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class CoroutineModule {
    fun provideDispatcherWrapper(): DispatcherWrapper =
        DispatcherWrapper(GlobalScope)

    /**
     * The SupervisorJob lets one child coroutine fail without cancelling the scope or its other
     * children; work runs on the injected default dispatcher.
     */
    @ApplicationScope
    fun provideApplicationScope(@DefaultDispatcher defaultDispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(
            SupervisorJob() + defaultDispatcher
        )

    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @IoDispatcher
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @DefaultDispatcher
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
}
