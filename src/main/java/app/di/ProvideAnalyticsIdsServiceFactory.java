/*
 * Supplies AnalyticIdsService from AnalyticsModule2.provideAnalyticIdsService, which receives a
 * Context and a Logger resolved from their providers. checkNotNullFromProvides rejects a null
 * return from the module with a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import logging.Logger;
import app.analytics.visitor.AnalyticIdsService;

public final class ProvideAnalyticsIdsServiceFactory implements Factory<AnalyticIdsService> {
    private final Provider<Context> contextProvider;
    private final AnalyticsModule2 module;
    /**
     * This field supplies the Logger.
     */
    private final Provider<Logger> loggerServiceProvider;

    public ProvideAnalyticsIdsServiceFactory(AnalyticsModule2 analyticsModule2, Provider<Context> contextProvider, Provider<Logger> loggerServiceProvider) {
        this.module = analyticsModule2;
        this.contextProvider = contextProvider;
        this.loggerServiceProvider = loggerServiceProvider;
    }

    public static AnalyticIdsService provideAnalyticsIdsService(AnalyticsModule2 analyticsModule2, Context context, Logger logger) {
        return Preconditions.checkNotNullFromProvides(analyticsModule2.provideAnalyticIdsService(context, logger));
    }

    @Override
    public AnalyticIdsService get() {
        // Context is resolved before Logger, in the static method's parameter order. Each get()
        // resolves both again and calls the module anew, and nothing is cached in this factory.
        return provideAnalyticsIdsService(this.module, this.contextProvider.get(), this.loggerServiceProvider.get());
    }
}
