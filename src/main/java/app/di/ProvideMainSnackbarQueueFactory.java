package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.snackbar.SnackbarService;
import app.snackbar.SnackbarProvider;

public final class ProvideMainSnackbarQueueFactory implements Factory<SnackbarProvider> {
    private final SnackbarModule module;
    private final Provider<SnackbarService> snackbarProvider;
    private final Provider<SnackbarService> snackbarProvider2;
    private final Provider<SnackbarService> snackbarProvider3;

    public ProvideMainSnackbarQueueFactory(SnackbarModule snackbarModule, Provider<SnackbarService> provider, Provider<SnackbarService> provider2, Provider<SnackbarService> provider3) {
        this.module = snackbarModule;
        this.snackbarProvider = provider;
        this.snackbarProvider2 = provider2;
        this.snackbarProvider3 = provider3;
    }

    /**
     * Passes the three providers themselves, not instances, so the module decides when each
     * SnackbarService is obtained.
     */
    public static SnackbarProvider provideMainSnackbarQueue(SnackbarModule snackbarModule, Provider<SnackbarService> provider, Provider<SnackbarService> provider2, Provider<SnackbarService> provider3) {
        return Preconditions.checkNotNullFromProvides(snackbarModule.provideMainSnackbarQueue(provider, provider2, provider3));
    }

    @Override
    public SnackbarProvider get() {
        // All three share one type, so swapping them still compiles; keep constructor order, which
        // is the order the module receives them.
        return provideMainSnackbarQueue(this.module, this.snackbarProvider, this.snackbarProvider2, this.snackbarProvider3);
    }
}
