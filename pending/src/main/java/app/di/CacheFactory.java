package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import toasts.ToastSource;
import ui.toast.Toaster;

/**
 * Supplies Toaster from BusyIndicatorModule.bindBusyIndicator, built from the ToastSource resolved
 * at each get().
 */
public final class CacheFactory implements Factory<Toaster> {
    private final BusyIndicatorModule module;

    private final Provider<ToastSource> dataProvider;

    public CacheFactory(BusyIndicatorModule module, Provider<ToastSource> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static Toaster create(BusyIndicatorModule module, ToastSource dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.bindBusyIndicator(dataProvider));
    }

    @Override
    public Toaster get() {
        return create(module, dataProvider.get());
    }
}
