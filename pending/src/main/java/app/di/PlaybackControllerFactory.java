package app.di;

import inject.Provider;
import config.BuildConfigService;
import app.rights.ContentRightsSource;
import app.time.GoogleInAppBillingRemote;
import app.rights.ErrorMessageSource;
import checks.ClassNames;
import settings2.AppSettings;

/**
 * Builds ContentRightsSource through BillingModule.provideBillingService from the in-app billing
 * remote, AppSettings, BuildConfigService and an ErrorMessageSource.
 */
public final class PlaybackControllerFactory implements Provider<ContentRightsSource> {
    private final BillingModule module;

    private final Provider<GoogleInAppBillingRemote> dataProvider;

    private final Provider<AppSettings> contextProvider;

    private final Provider<BuildConfigService> authProvider;

    private final Provider<ErrorMessageSource> configProvider;

    public PlaybackControllerFactory(BillingModule module,
                                     Provider<GoogleInAppBillingRemote> dataProvider,
                                     Provider<AppSettings> contextProvider,
                                     Provider<BuildConfigService> authProvider,
                                     Provider<ErrorMessageSource> configProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.contextProvider = contextProvider;
        this.authProvider = authProvider;
        this.configProvider = configProvider;
    }

    public static ContentRightsSource create(BillingModule module,
                                             GoogleInAppBillingRemote dataProvider, AppSettings contextProvider,
                                             BuildConfigService authProvider, ErrorMessageSource configProvider) {
        return ClassNames.checkProvided(module.provideBillingService(dataProvider, contextProvider, authProvider, configProvider));
    }

    @Override
    public ContentRightsSource get() {
        // Resolved in parameter order on each call. The ErrorMessageSource provider is invoked
        // last, after the billing remote, settings and build config.
        return create(module, dataProvider.get(), contextProvider.get(), authProvider.get(), configProvider.get());
    }
}
