package app.di;

import android.content.Context;

import inject.DependencyProvider;
import app.navigation2.UriTypeResolver;
import app.navigation5.NavigationEventSink;
import featureflag.GetKidsSectionEnabledFlag;
import geo.uri.UriResolver;
import checks.ProvisionChecks;
import navigation.UriNavigationUseCase;

/**
 * Builds the UriNavigationUseCase from a NavigationEventSink, a UriResolver, a UriTypeResolver, a
 * GetKidsSectionEnabledFlag and a Context.
 */
public final class ProvideHomeFactory implements DependencyProvider {
  private final NavigationModule module;

  private final DependencyProvider<NavigationEventSink> firstProvider;

  private final DependencyProvider<UriResolver> secondProvider;

  private final DependencyProvider<UriTypeResolver> thirdProvider;

  private final DependencyProvider<GetKidsSectionEnabledFlag> fourthProvider;

  private final DependencyProvider<Context> contextProvider;

  /**
   * The five providers have distinct types, so the compiler checks each slot. Context comes last
   * both here and in createNavigationHandler.
   */
  public ProvideHomeFactory(NavigationModule module,
      DependencyProvider<NavigationEventSink> firstProvider, DependencyProvider<UriResolver> secondProvider,
      DependencyProvider<UriTypeResolver> thirdProvider, DependencyProvider<GetKidsSectionEnabledFlag> fourthProvider,
      DependencyProvider<Context> contextProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves all five providers in field order on every call. If one throws, the remaining
   * providers and the module call are skipped.
   */
  @Override
  public UriNavigationUseCase get() {
    return create(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), contextProvider.get());
  }

  public static UriNavigationUseCase create(NavigationModule module, NavigationEventSink first,
      UriResolver second, UriTypeResolver third, GetKidsSectionEnabledFlag fourth, Context context) {
    return ProvisionChecks.checkNotNullFromProvides(module.createNavigationHandler(first, second, third, fourth, context));
  }
}
