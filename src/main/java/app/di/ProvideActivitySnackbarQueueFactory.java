package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.snackbar.SnackbarService;
import app.snackbar.SnackbarProvider;

public final class ProvideActivitySnackbarQueueFactory implements Factory<SnackbarProvider> {
    private final SnackbarModule module;
    private final Provider<SnackbarService> queueProvider;
    private final Provider<SnackbarService> queueProvider2;
    private final Provider<SnackbarService> queueProvider3;

    public ProvideActivitySnackbarQueueFactory(SnackbarModule snackbarModule, Provider<SnackbarService> provider, Provider<SnackbarService> provider2, Provider<SnackbarService> provider3) {
        this.module = snackbarModule;
        this.queueProvider = provider;
        this.queueProvider2 = provider2;
        this.queueProvider3 = provider3;
    }

    /**
     * The providers are handed over unresolved, so the module, not this factory, decides when each
     * SnackbarService is obtained.
     */
    public static SnackbarProvider provideActivitySnackbarQueue(SnackbarModule snackbarModule, Provider<SnackbarService> provider, Provider<SnackbarService> provider2, Provider<SnackbarService> provider3) {
        return Preconditions.checkNotNullFromProvides(snackbarModule.provideActivitySnackbarQueue(provider, provider2, provider3));
    }

    @Override
    public SnackbarProvider get() {
        // All three have the same type, so a swap would still compile; the module receives them in
        // constructor order.
        return provideActivitySnackbarQueue(this.module, this.queueProvider, this.queueProvider2, this.queueProvider3);
    }
}
