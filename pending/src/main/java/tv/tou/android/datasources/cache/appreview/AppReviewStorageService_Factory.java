package tv.tou.android.datasources.cache.appreview;

import Dc.a_2;

import logging.Logger;

import tv.tou.android.datasources.cache.OttDatabase;

/**
 * Builds a new AppReviewStorageService from two providers.
 */
public final class AppReviewStorageService_Factory implements a_2 {
    private final a_2<OttDatabase> databaseProvider;
    private final a_2<Logger> loggerServiceProvider;

    public AppReviewStorageService_Factory(a_2<OttDatabase> provider, a_2<Logger> provider2) {
        this.databaseProvider = provider;
        this.loggerServiceProvider = provider2;
    }

    @Override
    public AppReviewStorageService get() {
        // Both providers are asked again on every call, so each get() builds a new service.
        return newInstance(this.databaseProvider.get(), this.loggerServiceProvider.get());
    }

    public static AppReviewStorageService_Factory create(a_2<OttDatabase> provider, a_2<Logger> provider2) {
        return new AppReviewStorageService_Factory(provider, provider2);
    }

    /**
     * Takes already resolved dependencies and skips the providers entirely.
     */
    public static AppReviewStorageService newInstance(OttDatabase ottDatabase, Logger logger) {
        return new AppReviewStorageService(ottDatabase, logger);
    }
}
