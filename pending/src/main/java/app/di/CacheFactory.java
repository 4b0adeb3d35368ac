package app.di;

import inject.Provider;
import checks.ClassNames;
import toasts.ToastSource;
import ui.toast.Toaster;

/**
 * Supplies Toaster from BusyIndicatorModule.bindBusyIndicator, built from the ToastSource resolved
 * at each get().
 */
public final class CacheFactory implements Provider<Toaster> {
    private final BusyIndicatorModule module;

    private final Provider<ToastSource> dataProvider;

    public CacheFactory(BusyIndicatorModule module, Provider<ToastSource> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static Toaster create(BusyIndicatorModule module, ToastSource dataProvider) {
        return ClassNames.checkProvided(module.bindBusyIndicator(dataProvider));
    }

    @Override
    public Toaster get() {
        return create(module, dataProvider.get());
    }
}
