/*
 * Produces a CoroutineScope by handing a resolved CoroutineDispatcher to
 * CoroutineModule.provideApplicationScope. Several factories in this package bind
 * CoroutineDispatcher, so which dispatcher arrives depends on how the component wires
 * dispatcherProvider. A null scope throws.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;


public final class ProvideKeyFactory implements Factory<CoroutineScope> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final CoroutineModule module;

    public ProvideKeyFactory(CoroutineModule coroutineModule, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.module = coroutineModule;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static CoroutineScope provideKey(CoroutineModule coroutineModule, CoroutineDispatcher coroutineDispatcher) {
        return Preconditions.checkNotNullFromProvides(coroutineModule.provideApplicationScope(coroutineDispatcher));
    }

    @Override
    public CoroutineScope get() {
        // Each call resolves the dispatcher and asks the module for a scope again; nothing is
        // cached here.
        return provideKey(this.module, this.dispatcherProvider.get());
    }
}
