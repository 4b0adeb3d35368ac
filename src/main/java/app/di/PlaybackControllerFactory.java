/*
 * Supplies a ContentRightsSource from BillingModule.provideBillingService, built from a
 * GoogleInAppBillingRemote, AppSettings, a BuildConfigService and an ErrorMessageSource. get()
 * resolves the four providers in argument order and passes them to the static create, which
 * null-checks what the module returns. SubscriptionFactory supplies the ErrorMessageSource type.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import config.BuildConfigService;
import app.rights.ContentRightsSource;
import app.time.GoogleInAppBillingRemote;
import app.rights.ErrorMessageSource;
import settings2.AppSettings;

public final class PlaybackControllerFactory implements Factory<ContentRightsSource> {
    private final BillingModule module;

    private final Provider<GoogleInAppBillingRemote> dataProvider;

    /**
     * Field names here do not match their types: contextProvider yields AppSettings, authProvider
     * a BuildConfigService and configProvider an ErrorMessageSource. Only the constructor argument
     * order decides which is which.
     */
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
        return Preconditions.checkNotNullFromProvides(module.provideBillingService(dataProvider, contextProvider, authProvider, configProvider));
    }

    @Override
    public ContentRightsSource get() {
        return create(module, dataProvider.get(), contextProvider.get(), authProvider.get(), configProvider.get());
    }
}
