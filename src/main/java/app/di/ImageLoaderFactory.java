package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import logging.Logger;
import app.overlay.OverlayController;
import busyindicator.ActivityBusyIndicatorService;

/**
 * Builds the OverlayController through BusyIndicatorModule.provideBusyIndicatorService from an
 * ActivityBusyIndicatorService and a Logger.
 */
public final class ImageLoaderFactory implements Factory<OverlayController> {
    private final BusyIndicatorModule module;

    private final Provider<ActivityBusyIndicatorService> dataProvider;

    private final Provider<Logger> contextProvider;

    public ImageLoaderFactory(BusyIndicatorModule module,
                              Provider<ActivityBusyIndicatorService> dataProvider,
                              Provider<Logger> contextProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.contextProvider = contextProvider;
    }

    public static OverlayController create(BusyIndicatorModule module,
                                           ActivityBusyIndicatorService dataProvider, Logger contextProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideBusyIndicatorService(dataProvider, contextProvider));
    }

    @Override
    public OverlayController get() {
        // Arguments evaluate left to right, so the indicator service is resolved before the
        // Logger, and both on every call.
        return create(module, dataProvider.get(), contextProvider.get());
    }
}
