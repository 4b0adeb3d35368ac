/*
 * Supplies a CoroutineDispatcher from CoroutineModule.provideDefaultDispatcher and needs nothing
 * but the module. The IO and main dispatcher factories bind the same type, so the component must
 * tell the three apart by something other than their type. A null return throws.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;


public final class ProvideDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
    private final CoroutineModule module;

    public ProvideDefaultDispatcherFactory(CoroutineModule coroutineModule) {
        this.module = coroutineModule;
    }

    public static CoroutineDispatcher provideDefaultDispatcher(CoroutineModule coroutineModule) {
        return Preconditions.checkNotNullFromProvides(coroutineModule.provideDefaultDispatcher());
    }

    @Override
    public CoroutineDispatcher get() {
        return provideDefaultDispatcher(this.module);
    }
}
