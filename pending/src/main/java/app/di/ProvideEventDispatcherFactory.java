package app.di;

import video.player.EventDispatcher;
import video.player.EventDispatcherImpl;
import checks.Preconditions;
import inject.Provider;

/**
 * Binds the EventDispatcher interface to what AppModule.provideDependencyContract returns for an
 * EventDispatcherImpl.
 */
public final class ProvideEventDispatcherFactory implements Provider<EventDispatcher> {
    private final AppModule module;
    private final Provider<EventDispatcherImpl> repositoryProvider;

    public ProvideEventDispatcherFactory(AppModule appModule, Provider<EventDispatcherImpl> provider) {
        this.module = appModule;
        this.repositoryProvider = provider;
    }

    public static EventDispatcher provideEventDispatcher(AppModule appModule, EventDispatcherImpl eventDispatcherImpl) {
        return Preconditions.checkNotNull(appModule.provideDependencyContract(eventDispatcherImpl));
    }

    @Override
    public EventDispatcher get() {
        // The implementation is resolved on each call; nothing is cached here.
        return provideEventDispatcher(this.module, this.repositoryProvider.get());
    }
}
