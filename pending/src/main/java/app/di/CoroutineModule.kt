package app.di

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.dispatchers.DispatcherWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class CoroutineModule {
    fun provideDispatcherWrapper(): DispatcherWrapper =
        DispatcherWrapper(dd.q0_2.a)

    /**
     * The dispatcher is added last. In a coroutine context, the right-hand element replaces any
     * dispatcher of the same key on the left.
     */
    fun provideApplicationScope(defaultDispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(
            SupervisorJob() + defaultDispatcher
        )

    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
}
