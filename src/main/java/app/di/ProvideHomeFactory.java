/*
 * Assembles a UriNavigationUseCase from five inputs, a NavigationEventSink, a UriResolver, a
 * UriTypeResolver, a GetKidsSectionEnabledFlag and a Context, passed to
 * NavigationModule.createNavigationHandler. Three of these are the same types that
 * ProvideLiveFactory, ProvideNavigationFactory and ProvideSearchFactory produce.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

import app.navigation2.UriTypeResolver;
import app.navigation5.NavigationEventSink;
import featureflag.GetKidsSectionEnabledFlag;
import geo.uri.UriResolver;
import navigation.UriNavigationUseCase;

public final class ProvideHomeFactory implements Factory<UriNavigationUseCase> {
  private final NavigationModule module;

  private final Provider<NavigationEventSink> navigationEmitterProvider;

  private final Provider<UriResolver> uriNavigationParserProvider;

  private final Provider<UriTypeResolver> uriInterpreterProvider;

  private final Provider<GetKidsSectionEnabledFlag> kidsSectionEnabledFlagProvider;

  private final Provider<Context> contextProvider;

  /**
   * Every provider here has a distinct type, so wiring them in the wrong order fails at compile
   * time rather than at run time.
   */
  public ProvideHomeFactory(NavigationModule module,
      Provider<NavigationEventSink> navigationEmitterProvider, Provider<UriResolver> uriNavigationParserProvider,
      Provider<UriTypeResolver> uriInterpreterProvider, Provider<GetKidsSectionEnabledFlag> kidsSectionEnabledFlagProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.navigationEmitterProvider = navigationEmitterProvider;
    this.uriNavigationParserProvider = uriNavigationParserProvider;
    this.uriInterpreterProvider = uriInterpreterProvider;
    this.kidsSectionEnabledFlagProvider = kidsSectionEnabledFlagProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UriNavigationUseCase get() {
    // All five providers are resolved on every get(), from navigationEmitterProvider to
    // contextProvider in argument order, and the module builds a new use case each time.
    return create(module, navigationEmitterProvider.get(), uriNavigationParserProvider.get(), uriInterpreterProvider.get(), kidsSectionEnabledFlagProvider.get(), contextProvider.get());
  }

  public static UriNavigationUseCase create(NavigationModule module, NavigationEventSink navigationEmitter,
      UriResolver uriNavigationParser, UriTypeResolver uriInterpreter, GetKidsSectionEnabledFlag kidsSectionEnabledFlag, Context context) {
    return Preconditions.checkNotNullFromProvides(module.createNavigationHandler(navigationEmitter, uriNavigationParser, uriInterpreter, kidsSectionEnabledFlag, context));
  }
}
