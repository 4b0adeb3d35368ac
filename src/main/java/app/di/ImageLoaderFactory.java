/*
 * Supplies an OverlayController from BusyIndicatorModule.provideBusyIndicatorService, given an
 * ActivityBusyIndicatorService and a Logger. get() resolves both providers, then the static create
 * calls the module and null-checks the result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import logging.Logger;
import app.overlay.OverlayController;
import busyindicator.ActivityBusyIndicatorService;

public final class ImageLoaderFactory implements Factory<OverlayController> {
    private final BusyIndicatorModule module;

    private final Provider<ActivityBusyIndicatorService> busyIndicatorViewServiceProvider;

    private final Provider<Logger> loggerProvider;

    public ImageLoaderFactory(BusyIndicatorModule module,
                              Provider<ActivityBusyIndicatorService> busyIndicatorViewServiceProvider,
                              Provider<Logger> loggerProvider) {
        this.module = module;
        this.busyIndicatorViewServiceProvider = busyIndicatorViewServiceProvider;
        this.loggerProvider = loggerProvider;
    }

    public static OverlayController create(BusyIndicatorModule module,
                                           ActivityBusyIndicatorService busyIndicatorViewService, Logger logger) {
        // A null OverlayController from the module raises a NullPointerException here rather than
        // reaching an injection site.
        return Preconditions.checkNotNullFromProvides(module.provideBusyIndicatorService(busyIndicatorViewService, logger));
    }

    @Override
    public OverlayController get() {
        // The busy indicator service is resolved before the Logger, following argument order, and
        // both are looked up anew on every call.
        return create(module, busyIndicatorViewServiceProvider.get(), loggerProvider.get());
    }
}
