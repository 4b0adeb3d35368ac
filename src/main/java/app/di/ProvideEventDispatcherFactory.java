/*
 * Exposes an EventDispatcherImpl as the EventDispatcher binding by passing the implementation to
 * AppModule.provideDependencyContract. Code that injects EventDispatcher receives whatever that
 * module method returns, after a check that it is not null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import video.player.EventDispatcher;
import video.player.EventDispatcherImpl;

public final class ProvideEventDispatcherFactory implements Factory<EventDispatcher> {
    private final AppModule module;
    private final Provider<EventDispatcherImpl> implProvider;

    public ProvideEventDispatcherFactory(AppModule appModule, Provider<EventDispatcherImpl> implProvider) {
        this.module = appModule;
        this.implProvider = implProvider;
    }

    public static EventDispatcher provideEventDispatcher(AppModule appModule, EventDispatcherImpl eventDispatcherImpl) {
        return Preconditions.checkNotNullFromProvides(appModule.provideDependencyContract(eventDispatcherImpl));
    }

    @Override
    public EventDispatcher get() {
        // The implementation is resolved from implProvider on every call, so its scoping decides
        // whether callers share one instance; this factory does not.
        return provideEventDispatcher(this.module, this.implProvider.get());
    }
}
