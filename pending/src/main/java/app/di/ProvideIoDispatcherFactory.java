package app.di;

import continuation.CoroutineDispatcher;
import checks.Preconditions;
import inject.Provider;

public final class ProvideIoDispatcherFactory implements Provider<CoroutineDispatcher> {
    private final CoroutineModule module;

    public ProvideIoDispatcherFactory(CoroutineModule coroutineModule) {
        this.module = coroutineModule;
    }

    /**
     * No inputs: the dispatcher comes straight from the module and is checked for null.
     */
    public static CoroutineDispatcher provideIoDispatcher(CoroutineModule coroutineModule) {
        return Preconditions.checkNotNull(coroutineModule.provideIoDispatcher());
    }

    @Override
    public CoroutineDispatcher get() {
        // Asks the module again on every call.
        return provideIoDispatcher(this.module);
    }
}
