/*
 * Adapts a ToastService into a Toaster through BusyIndicatorModule. The service is resolved first,
 * and a null result from the module is refused with a NullPointerException.
 */
package app.di;

import ui.toast.ToastService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ui.toast.Toaster;

/**
 * Supplies Toaster from BusyIndicatorModule.bindBusyIndicator, built from the ToastService resolved
 * at each get().
 */
public final class CacheFactory implements Factory<Toaster> {
    private final BusyIndicatorModule module;

    private final Provider<ToastService> toastServiceProvider;

    public CacheFactory(BusyIndicatorModule module, Provider<ToastService> toastServiceProvider) {
        this.module = module;
        this.toastServiceProvider = toastServiceProvider;
    }

    /**
     * Wrapping the module call in checkNotNullFromProvides means a null Toaster fails here and
     * never reaches the caller.
     */
    public static Toaster create(BusyIndicatorModule module, ToastService toastService) {
        return Preconditions.checkNotNullFromProvides(module.bindBusyIndicator(toastService));
    }

    @Override
    public Toaster get() {
        return create(module, toastServiceProvider.get());
    }
}
