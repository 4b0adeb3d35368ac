/*
 * Assembles a CastServiceConfiguration, the input CastConfigurationFactory takes, by calling the
 * static CastModule.Companion.createCastServiceConfiguration with eight dependencies: the Android
 * Context, the cast Language (the type LanguageFactory returns), a Logger, the cast state and
 * session observers, a dialog dismiss handler and two use cases for media endpoints. No module
 * instance is held and nothing is cached, so every get() resolves all eight providers and builds a
 * new configuration.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import app.cast2.CastSessionObserver;
import app.cast2.CastStateObserver;
import com.syvetro.fx.cast.models.CastServiceConfiguration;
import com.syvetro.fx.cast.models.Language;
import dialog.DialogDismissHandler;
import logging.Logger;
import app.usecase.GetMetaMediaEndpoint;
import app.usecase.GetValidationMediaEndpoint;

public final class CastServiceConfigurationFactory implements Factory<CastServiceConfiguration> {
  private final Provider<Context> contextProvider;

  private final Provider<Language> languageProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CastStateObserver> castStateObserverProvider;

  private final Provider<CastSessionObserver> castSessionObserverProvider;

  private final Provider<DialogDismissHandler> dismissHandlerProvider;

  private final Provider<GetMetaMediaEndpoint> getMetaMediaEndpointProvider;

  private final Provider<GetValidationMediaEndpoint> getValidationMediaEndpointProvider;

  public CastServiceConfigurationFactory(Provider<Context> contextProvider,
      Provider<Language> languageProvider, Provider<Logger> loggerProvider,
      Provider<CastStateObserver> castStateObserverProvider,
      Provider<CastSessionObserver> castSessionObserverProvider,
      Provider<DialogDismissHandler> dismissHandlerProvider,
      Provider<GetMetaMediaEndpoint> getMetaMediaEndpointProvider,
      Provider<GetValidationMediaEndpoint> getValidationMediaEndpointProvider) {
    this.contextProvider = contextProvider;
    this.languageProvider = languageProvider;
    this.loggerProvider = loggerProvider;
    this.castStateObserverProvider = castStateObserverProvider;
    this.castSessionObserverProvider = castSessionObserverProvider;
    this.dismissHandlerProvider = dismissHandlerProvider;
    this.getMetaMediaEndpointProvider = getMetaMediaEndpointProvider;
    this.getValidationMediaEndpointProvider = getValidationMediaEndpointProvider;
  }

  /**
   * A null result from createCastServiceConfiguration is turned into NullPointerException by
   * checkNotNullFromProvides.
   */
  public static CastServiceConfiguration create(Context context, Language language,
      Logger logger, CastStateObserver castStateObserver,
      CastSessionObserver castSessionObserver, DialogDismissHandler dismissHandler,
      GetMetaMediaEndpoint getMetaMediaEndpoint,
      GetValidationMediaEndpoint getValidationMediaEndpoint) {
    return Preconditions.checkNotNullFromProvides(CastModule.Companion.createCastServiceConfiguration(context, language, logger, castStateObserver, castSessionObserver, dismissHandler, getMetaMediaEndpoint, getValidationMediaEndpoint));
  }

  @Override
  public CastServiceConfiguration get() {
    // Providers are resolved left to right in argument order, so the context is obtained first and
    // the validation media endpoint last; a provider that throws stops the build before the module
    // is called.
    return create(contextProvider.get(), languageProvider.get(), loggerProvider.get(), castStateObserverProvider.get(), castSessionObserverProvider.get(), dismissHandlerProvider.get(), getMetaMediaEndpointProvider.get(), getValidationMediaEndpointProvider.get());
  }
}
