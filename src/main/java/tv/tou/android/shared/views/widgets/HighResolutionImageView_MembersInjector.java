/*
 * Writes a Logger into TouTvHighResolutionImageView's loggerService. injectViewField uses its
 * argument, not the stored provider.
 */
package tv.tou.android.shared.views.widgets;

import javax.inject.Provider;
import logging.Logger;


public final class HighResolutionImageView_MembersInjector {
    private final Provider<Logger> loggerServiceProvider;

    public HighResolutionImageView_MembersInjector(Provider<Logger> loggerServiceProvider) {
        this.loggerServiceProvider = loggerServiceProvider;
    }

    /**
     * Plain assignment; a later call replaces the logger.
     */
    public static void injectViewField(TouTvHighResolutionImageView instance, Logger logger) {
        instance.loggerService = logger;
    }
}
