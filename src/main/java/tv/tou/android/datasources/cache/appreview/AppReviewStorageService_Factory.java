/*
 * Builds AppReviewStorageService from a database and a logger. It either pulls both from providers
 * in get or takes them directly through newInstance.
 */
package tv.tou.android.datasources.cache.appreview;


import dagger.internal.Factory;
import javax.inject.Provider;
import logging.Logger;

import tv.tou.android.datasources.cache.OttDatabase;

public final class AppReviewStorageService_Factory implements Factory<AppReviewStorageService> {
    private final Provider<OttDatabase> databaseProvider;
    private final Provider<Logger> loggerServiceProvider;

    public AppReviewStorageService_Factory(Provider<OttDatabase> databaseProvider, Provider<Logger> loggerServiceProvider) {
        this.databaseProvider = databaseProvider;
        this.loggerServiceProvider = loggerServiceProvider;
    }

    @Override
    public AppReviewStorageService get() {
        // Each call asks both providers anew and returns a new service; no instance is cached
        // here.
        return newInstance(this.databaseProvider.get(), this.loggerServiceProvider.get());
    }

    public static AppReviewStorageService_Factory create(Provider<OttDatabase> databaseProvider, Provider<Logger> loggerServiceProvider) {
        return new AppReviewStorageService_Factory(databaseProvider, loggerServiceProvider);
    }

    /**
     * Skips the providers, so a caller that already holds both dependencies can build the service
     * directly.
     */
    public static AppReviewStorageService newInstance(OttDatabase ottDatabase, Logger logger) {
        return new AppReviewStorageService(ottDatabase, logger);
    }
}
