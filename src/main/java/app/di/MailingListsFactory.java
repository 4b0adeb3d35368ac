/*
 * Provides an ApiConfigurationProvider over a List of MailingListConfiguration by passing an
 * AppConfigurationRepository and a CoroutineDispatcher to
 * AppConfigModule2.provideMailingListConfigs. get() takes one value from each provider and defers
 * to the static create, whose result must pass Preconditions.checkNotNullFromProvides.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import appconfiguration.ApiConfigurationProvider;
import appconfiguration.AppConfigurationRepository;
import java.util.List;
import tv.tou.android.interactors.environment.models.MailingListConfiguration;

public final class MailingListsFactory implements Factory<ApiConfigurationProvider<List<MailingListConfiguration>>> {
    private final AppConfigModule2 module;
    private final Provider<AppConfigurationRepository> appConfigurationRepositoryProvider;
    /**
     * Unlike CacheFlowFactory and ObservableFactory in this package, which also build
     * configuration providers from AppConfigModule2, this factory supplies no timeout. Only the
     * repository and the dispatcher reach the module.
     */
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public MailingListsFactory(AppConfigModule2 appConfigModule2, Provider<AppConfigurationRepository> appConfigurationRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.module = appConfigModule2;
        this.appConfigurationRepositoryProvider = appConfigurationRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override // Provider
    public ApiConfigurationProvider<List<MailingListConfiguration>> get() {
        return create(this.module, this.appConfigurationRepositoryProvider.get(), this.dispatcherProvider.get());
    }

    public static ApiConfigurationProvider<List<MailingListConfiguration>> create(AppConfigModule2 appConfigModule2, AppConfigurationRepository appConfigurationRepository, CoroutineDispatcher coroutineDispatcher) {
        return Preconditions.checkNotNullFromProvides(appConfigModule2.provideMailingListConfigs(appConfigurationRepository, coroutineDispatcher));
    }
}
