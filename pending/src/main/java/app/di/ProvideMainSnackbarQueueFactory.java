package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import snackbar.Snackbar2;
import snackbar.queue.SnackbarProvider;

public final class ProvideMainSnackbarQueueFactory implements Factory<SnackbarProvider> {
    private final SnackbarModule module;
    private final Provider<Snackbar2> snackbarProvider;
    private final Provider<Snackbar2> snackbarProvider2;
    private final Provider<Snackbar2> snackbarProvider3;

    public ProvideMainSnackbarQueueFactory(SnackbarModule snackbarModule, Provider<Snackbar2> provider, Provider<Snackbar2> provider2, Provider<Snackbar2> provider3) {
        this.module = snackbarModule;
        this.snackbarProvider = provider;
        this.snackbarProvider2 = provider2;
        this.snackbarProvider3 = provider3;
    }

    /**
     * Passes the three providers themselves, not instances, so the module decides when each
     * Snackbar2 is obtained.
     */
    public static SnackbarProvider provideMainSnackbarQueue(SnackbarModule snackbarModule, Provider<Snackbar2> provider, Provider<Snackbar2> provider2, Provider<Snackbar2> provider3) {
        return Preconditions.checkNotNullFromProvides(snackbarModule.provideMainSnackbarQueue(provider, provider2, provider3));
    }

    @Override
    public SnackbarProvider get() {
        // All three share one type, so swapping them still compiles; keep constructor order, which
        // is the order the module receives them.
        return provideMainSnackbarQueue(this.module, this.snackbarProvider, this.snackbarProvider2, this.snackbarProvider3);
    }
}
