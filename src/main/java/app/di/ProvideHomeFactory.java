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

/**
 * Builds the UriNavigationUseCase from a NavigationEventSink, a UriResolver, a UriTypeResolver, a
 * GetKidsSectionEnabledFlag and a Context.
 */
public final class ProvideHomeFactory implements Factory<UriNavigationUseCase> {
  private final NavigationModule module;

  private final Provider<NavigationEventSink> firstProvider;

  private final Provider<UriResolver> secondProvider;

  private final Provider<UriTypeResolver> thirdProvider;

  private final Provider<GetKidsSectionEnabledFlag> fourthProvider;

  private final Provider<Context> contextProvider;

  /**
   * The five providers have distinct types, so the compiler checks each slot. Context comes last
   * both here and in createNavigationHandler.
   */
  public ProvideHomeFactory(NavigationModule module,
      Provider<NavigationEventSink> firstProvider, Provider<UriResolver> secondProvider,
      Provider<UriTypeResolver> thirdProvider, Provider<GetKidsSectionEnabledFlag> fourthProvider,
      Provider<Context> contextProvider) {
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
    return Preconditions.checkNotNullFromProvides(module.createNavigationHandler(first, second, third, fourth, context));
  }
}
