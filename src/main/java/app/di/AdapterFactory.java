/*
 * Supplies a UserStateProvider by passing an OttRemoteRepository to ServiceModule.bindService.
 * get() draws the repository from its provider and hands off to the static create, which returns
 * the module result only after Preconditions.checkNotNullFromProvides confirms it is not null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.ott.remote.OttRemoteRepository;
import app.session2.UserStateProvider;

public final class AdapterFactory implements Factory<UserStateProvider> {
    private final ServiceModule module;
    private final Provider<OttRemoteRepository> ottRemoteRepositoryProvider;

    public AdapterFactory(ServiceModule serviceModule, Provider<OttRemoteRepository> ottRemoteRepositoryProvider) {
        this.module = serviceModule;
        this.ottRemoteRepositoryProvider = ottRemoteRepositoryProvider;
    }

    public static UserStateProvider create(ServiceModule serviceModule, OttRemoteRepository ottRemoteRepository) {
        // A null result from bindService makes checkNotNullFromProvides throw a
        // NullPointerException instead of returning.
        return Preconditions.checkNotNullFromProvides(serviceModule.bindService(ottRemoteRepository));
    }

    @Override // Provider
    public UserStateProvider get() {
        return create(this.module, this.ottRemoteRepositoryProvider.get());
    }
}
