/*
 * Supplies OkHttpStrategy.DefaultStrategy as the OkHttp strategy. The module itself holds no
 * state.
 */
package app.di

import app.okhttp.OkHttpStrategy
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
@Suppress("UnusedPrivateMember")
@Reusable
class CoreModule {
    @Provides
    fun provideDefaultSettings(): OkHttpStrategy {
        return OkHttpStrategy.DefaultStrategy
    }
}
