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

    private final Provider<ToastService> dataProvider;

    public CacheFactory(BusyIndicatorModule module, Provider<ToastService> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static Toaster create(BusyIndicatorModule module, ToastService dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.bindBusyIndicator(dataProvider));
    }

    @Override
    public Toaster get() {
        return create(module, dataProvider.get());
    }
}
