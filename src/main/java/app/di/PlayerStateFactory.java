/*
 * Each get() resolves the four providers in constructor order and asks ContentModule for a
 * builder, so a caller receives whatever builder the module returns for those inputs; nothing is
 * stored beyond the module and the providers.
 */
package app.di;

import retrofit2.Retrofit;
import retrofit2.Converter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import app.analytics11.UserAgentInterceptor;
import app.okhttp.OkHttpStrategy;

/**
 * Provides a Retrofit.Builder, assembled by ContentModule.provideRetrofitBuilder from a
 * converter factory, a user-agent interceptor, an OkHttpClient and an OkHttpStrategy.
 */
public final class PlayerStateFactory implements Factory<Retrofit.Builder> {
  private final ContentModule module;

  /**
   * This is Retrofit's Converter.Factory from retrofit2, not the app.converters.Converter that the
   * DTO mapper factories use.
   */
  private final Provider<Converter.Factory> converterProvider;

  private final Provider<UserAgentInterceptor> uaInterceptorProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<OkHttpStrategy> okHttpStrategyProvider;

  public PlayerStateFactory(ContentModule module,
      Provider<Converter.Factory> converterProvider,
      Provider<UserAgentInterceptor> uaInterceptorProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpStrategy> okHttpStrategyProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
    this.uaInterceptorProvider = uaInterceptorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.okHttpStrategyProvider = okHttpStrategyProvider;
  }

  /**
   * Arguments go to provideRetrofitBuilder in the order converter, interceptor, client, strategy;
   * a null builder from the module throws NullPointerException.
   */
  public static Retrofit.Builder create(ContentModule module,
      Converter.Factory converter, UserAgentInterceptor uaInterceptor,
      OkHttpClient okHttpClient, OkHttpStrategy okHttpStrategy) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitBuilder(converter, uaInterceptor, okHttpClient, okHttpStrategy));
  }

  @Override
  public Retrofit.Builder get() {
    return create(module, converterProvider.get(), uaInterceptorProvider.get(), okHttpClientProvider.get(), okHttpStrategyProvider.get());
  }
}
