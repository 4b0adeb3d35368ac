package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import snackbar.Snackbar2;
import snackbar.queue.SnackbarProvider;

public final class ProvideActivitySnackbarQueueFactory implements Factory<SnackbarProvider> {
    private final SnackbarModule module;
    private final Provider<Snackbar2> queueProvider;
    private final Provider<Snackbar2> queueProvider2;
    private final Provider<Snackbar2> queueProvider3;

    public ProvideActivitySnackbarQueueFactory(SnackbarModule snackbarModule, Provider<Snackbar2> provider, Provider<Snackbar2> provider2, Provider<Snackbar2> provider3) {
        this.module = snackbarModule;
        this.queueProvider = provider;
        this.queueProvider2 = provider2;
        this.queueProvider3 = provider3;
    }

    /**
     * The providers are handed over unresolved, so the module, not this factory, decides when each
     * Snackbar2 is obtained.
     */
    public static SnackbarProvider provideActivitySnackbarQueue(SnackbarModule snackbarModule, Provider<Snackbar2> provider, Provider<Snackbar2> provider2, Provider<Snackbar2> provider3) {
        return Preconditions.checkNotNullFromProvides(snackbarModule.provideActivitySnackbarQueue(provider, provider2, provider3));
    }

    @Override
    public SnackbarProvider get() {
        // All three have the same type, so a swap would still compile; the module receives them in
        // constructor order.
        return provideActivitySnackbarQueue(this.module, this.queueProvider, this.queueProvider2, this.queueProvider3);
    }
}
