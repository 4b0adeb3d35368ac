/*
 * Binds VeldaTec and chaining interfaces to their implementations as singletons: ChainingControl
 * to VeldaTecController, ChainingRegistry to ChainingRegistryImpl and VeldaTecSession to
 * AutomaticChainingController. AutomaticChainingRegistryImpl is the one built by hand, and it
 * receives a Provider of the session rather than the session itself.
 */
package app.di

import app.veldatec.VeldaTecController
import app.veldatec.VeldaTecSession
import app.veldatec.AutomaticChainingController
import app.veldatec.AutomaticChainingRegistry
import app.veldatec.AutomaticChainingRegistryImpl
import app.veldatec.ChainingControl
import app.veldatec.ChainingRegistry
import app.veldatec.ChainingRegistryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal class ImplBindingModule {

    @Provides
    @Singleton
    fun provideChainingControl(impl: VeldaTecController): ChainingControl {
        return impl
    }

    @Provides
    @Singleton
    fun provideChainingRegistry(impl: ChainingRegistryImpl): ChainingRegistry {
        return impl
    }

    @Provides
    @Singleton
    fun provideVeldaTecSession(impl: AutomaticChainingController): VeldaTecSession {
        return impl
    }

    @Provides
    @Singleton
    fun provideProviderImpl(
        provider: Provider<VeldaTecSession>
    ): AutomaticChainingRegistry {
        return AutomaticChainingRegistryImpl(provider)
    }
}
