/*
 * Produces AppInstanceProvider by passing a resolved AppInstanceIdRepository to
 * SnackbarModule.provideAppInstanceIdRepository, which is the module method to look up when
 * changing this binding. checkNotNullFromProvides makes a null result fail at once.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.instance.AppInstanceProvider;
import app.storage.AppInstanceIdRepository;

public final class ProvideAppInstanceProviderFactory implements Factory<AppInstanceProvider> {
    private final SnackbarModule module;
    private final Provider<AppInstanceIdRepository> repositoryProvider;

    public ProvideAppInstanceProviderFactory(SnackbarModule snackbarModule, Provider<AppInstanceIdRepository> repositoryProvider) {
        this.module = snackbarModule;
        this.repositoryProvider = repositoryProvider;
    }

    public static AppInstanceProvider provideAppInstanceProvider(SnackbarModule snackbarModule, AppInstanceIdRepository appInstanceIdRepository) {
        return Preconditions.checkNotNullFromProvides(snackbarModule.provideAppInstanceIdRepository(appInstanceIdRepository));
    }

    @Override
    public AppInstanceProvider get() {
        // The repository is resolved on each call, and this factory keeps no instance of its own.
        return provideAppInstanceProvider(this.module, this.repositoryProvider.get());
    }
}
