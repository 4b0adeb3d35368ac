/*
 * Builds the activity-level SnackbarProvider by delegating to
 * SnackbarModule.provideActivitySnackbarQueue. get() passes the three SnackbarService providers on
 * unresolved, so this class never creates a SnackbarService itself.
 * Preconditions.checkNotNullFromProvides turns a null result from the module into a
 * NullPointerException before it reaches an injection site.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.snackbar.SnackbarService;
import app.snackbar.SnackbarProvider;

public final class ProvideActivitySnackbarQueueFactory implements Factory<SnackbarProvider> {
    private final SnackbarModule module;
    private final Provider<SnackbarService> activitySnackbarMessageProvider;
    private final Provider<SnackbarService> containerSnackbarMessageProvider;
    private final Provider<SnackbarService> immersiveSnackbarMessageProvider;

    /**
     * All three providers share one type, so the compiler cannot catch a swapped argument; the
     * activity, container, immersive order here must match the module method's parameters.
     */
    public ProvideActivitySnackbarQueueFactory(SnackbarModule snackbarModule, Provider<SnackbarService> activitySnackbarMessageProvider, Provider<SnackbarService> containerSnackbarMessageProvider, Provider<SnackbarService> immersiveSnackbarMessageProvider) {
        this.module = snackbarModule;
        this.activitySnackbarMessageProvider = activitySnackbarMessageProvider;
        this.containerSnackbarMessageProvider = containerSnackbarMessageProvider;
        this.immersiveSnackbarMessageProvider = immersiveSnackbarMessageProvider;
    }

    /**
     * The providers are handed over unresolved, so the module, not this factory, decides when each
     * SnackbarService is obtained.
     */
    public static SnackbarProvider provideActivitySnackbarQueue(SnackbarModule snackbarModule, Provider<SnackbarService> activitySnackbarMessageProvider, Provider<SnackbarService> containerSnackbarMessageProvider, Provider<SnackbarService> immersiveSnackbarMessageProvider) {
        return Preconditions.checkNotNullFromProvides(snackbarModule.provideActivitySnackbarQueue(activitySnackbarMessageProvider, containerSnackbarMessageProvider, immersiveSnackbarMessageProvider));
    }

    @Override
    public SnackbarProvider get() {
        // Each call asks the module for a queue again; nothing is cached here, so any sharing
        // comes from the module or from how the binding is scoped.
        return provideActivitySnackbarQueue(this.module, this.activitySnackbarMessageProvider, this.containerSnackbarMessageProvider, this.immersiveSnackbarMessageProvider);
    }
}
