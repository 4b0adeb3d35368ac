package app.di

import dispatchers.CoroutineDispatchers

class DispatchersModule {

    /**
     * Bundles the main, io and default dispatchers into one injectable object.
     */
    fun provideDispatchers(): CoroutineDispatchers {
        return CoroutineDispatchers(
            main = dd.b0_2.a(),
            io = dd.b0_2.b(),
            default = dd.b0_2.c()
        )
    }

}
