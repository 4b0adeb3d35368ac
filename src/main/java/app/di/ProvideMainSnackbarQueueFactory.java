/*
 * Builds the main SnackbarProvider through SnackbarModule.provideMainSnackbarQueue. It has the
 * same shape as the activity snackbar queue factory, with main and full-screen providers in place
 * of the activity, container and immersive ones. get() forwards the providers unresolved, and a
 * null from the module throws a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.snackbar.SnackbarService;
import app.snackbar.SnackbarProvider;

public final class ProvideMainSnackbarQueueFactory implements Factory<SnackbarProvider> {
    private final SnackbarModule module;
    private final Provider<SnackbarService> mainSnackbarMessageProvider;
    private final Provider<SnackbarService> fullScreenMainActivitySnackBarProvider;
    private final Provider<SnackbarService> fullScreenSnackbarMessageProvider;

    /**
     * The three providers share the type Provider<SnackbarService>, so a swapped argument still
     * compiles; the main, full-screen main activity, full-screen order must match the module
     * method.
     */
    public ProvideMainSnackbarQueueFactory(SnackbarModule snackbarModule, Provider<SnackbarService> mainSnackbarMessageProvider, Provider<SnackbarService> fullScreenMainActivitySnackBarProvider, Provider<SnackbarService> fullScreenSnackbarMessageProvider) {
        this.module = snackbarModule;
        this.mainSnackbarMessageProvider = mainSnackbarMessageProvider;
        this.fullScreenMainActivitySnackBarProvider = fullScreenMainActivitySnackBarProvider;
        this.fullScreenSnackbarMessageProvider = fullScreenSnackbarMessageProvider;
    }

    /**
     * Passes the three providers themselves, not instances, so the module decides when each
     * SnackbarService is obtained.
     */
    public static SnackbarProvider provideMainSnackbarQueue(SnackbarModule snackbarModule, Provider<SnackbarService> mainSnackbarMessageProvider, Provider<SnackbarService> fullScreenMainActivitySnackBarProvider, Provider<SnackbarService> fullScreenSnackbarMessageProvider) {
        return Preconditions.checkNotNullFromProvides(snackbarModule.provideMainSnackbarQueue(mainSnackbarMessageProvider, fullScreenMainActivitySnackBarProvider, fullScreenSnackbarMessageProvider));
    }

    @Override
    public SnackbarProvider get() {
        // Nothing is cached here; each call asks the module for a queue again.
        return provideMainSnackbarQueue(this.module, this.mainSnackbarMessageProvider, this.fullScreenMainActivitySnackBarProvider, this.fullScreenSnackbarMessageProvider);
    }
}
