package app.di;

import continuation.CoroutineDispatcher;
import checks.Preconditions;
import inject.Provider;

public final class ProvideMainDispatcherFactory implements Provider<CoroutineDispatcher> {
    private final CoroutineModule module;

    public ProvideMainDispatcherFactory(CoroutineModule coroutineModule) {
        this.module = coroutineModule;
    }

    /**
     * No inputs: the dispatcher comes straight from the module and is checked for null.
     */
    public static CoroutineDispatcher provideMainDispatcher(CoroutineModule coroutineModule) {
        return Preconditions.checkNotNull(coroutineModule.provideMainDispatcher());
    }

    @Override
    public CoroutineDispatcher get() {
        // Asks the module again on every call.
        return provideMainDispatcher(this.module);
    }
}
