package app.di;

import continuation.CoroutineDispatcher;
import checks.Preconditions;
import inject.Provider;

public final class ProvideDefaultDispatcherFactory implements Provider<CoroutineDispatcher> {
    private final CoroutineModule module;

    public ProvideDefaultDispatcherFactory(CoroutineModule coroutineModule) {
        this.module = coroutineModule;
    }

    public static CoroutineDispatcher provideDefaultDispatcher(CoroutineModule coroutineModule) {
        // No inputs: the dispatcher comes straight from the module and is checked for null.
        return Preconditions.checkNotNull(coroutineModule.provideDefaultDispatcher());
    }

    @Override
    public CoroutineDispatcher get() {
        // Asks the module again on every call.
        return provideDefaultDispatcher(this.module);
    }
}
