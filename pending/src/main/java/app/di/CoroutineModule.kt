package app.di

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
            continuation.S0_2.b() + defaultDispatcher
        )

    fun provideMainDispatcher(): CoroutineDispatcher = dd.b0_2.a()

    fun provideIoDispatcher(): CoroutineDispatcher = dd.b0_2.b()

    fun provideDefaultDispatcher(): CoroutineDispatcher = dd.b0_2.c()
}
