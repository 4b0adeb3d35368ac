package tv.tou.android.shared.views.widgets;

import javax.inject.Provider;
import logging.Logger;


public final class HighResolutionImageView_MembersInjector {
    private final Provider<Logger> provider;

    public HighResolutionImageView_MembersInjector(Provider<Logger> provider) {
        this.provider = provider;
    }

    /**
     * Writes loggerService directly, so that field must stay non-private.
     */
    public static void injectViewField(TouTvHighResolutionImageView instance, Logger logger) {
        instance.loggerService = logger;
    }
}
