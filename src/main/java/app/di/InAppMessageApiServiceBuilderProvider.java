/*
 * Produces an ApiServiceBuilder typed to InAppMessageApi from OttApiModule, using token
 * information, an OkHttpClient, two interceptors, build configuration and a mock call recorder.
 * Its dependency list matches DefaultApiServiceBuilderProvider, but the module and the API type
 * differ, so the resulting builders target separate interfaces.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import apibuilder.ApiServiceBuilder;
import config.BuildConfigService;
import app.inappmessaging.InAppMessageApi;
import mock.MockCallRecorder;
import token.TokenInfo;

/**
 * Provider backed by {@link OttApiModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppMessageApiServiceBuilderProvider implements Factory<ApiServiceBuilder<InAppMessageApi>> {
  private final OttApiModule module;

  private final Provider<TokenInfo> tokenInfoProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  // The two Interceptor fields share a type and are matched to the module method by position only;
  // reordering them would still compile and would silently swap the interceptors.
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Interceptor> interceptorProvider2;

  private final Provider<BuildConfigService> buildConfigServiceProvider;

  private final Provider<MockCallRecorder> mockCallRecorderProvider;

  public InAppMessageApiServiceBuilderProvider(OttApiModule module,
      Provider<TokenInfo> tokenInfoProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<Interceptor> interceptorProvider2,
      Provider<BuildConfigService> buildConfigServiceProvider,
      Provider<MockCallRecorder> mockCallRecorderProvider) {
    this.module = module;
    this.tokenInfoProvider = tokenInfoProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.interceptorProvider = interceptorProvider;
    this.interceptorProvider2 = interceptorProvider2;
    this.buildConfigServiceProvider = buildConfigServiceProvider;
    this.mockCallRecorderProvider = mockCallRecorderProvider;
  }

  @Override
  public ApiServiceBuilder<InAppMessageApi> get() {
    // All six providers are resolved again on every call, left to right, before the module is
    // asked for a new builder.
    return provideOttApiServiceBuilder(module, tokenInfoProvider.get(), okHttpClientProvider.get(), interceptorProvider.get(), interceptorProvider2.get(), buildConfigServiceProvider.get(), mockCallRecorderProvider.get());
  }

  public static ApiServiceBuilder<InAppMessageApi> provideOttApiServiceBuilder(OttApiModule instance,
      TokenInfo tokenInfo, OkHttpClient okHttpClient, Interceptor interceptor,
      Interceptor interceptor2, BuildConfigService buildConfigService,
      MockCallRecorder mockCallRecorder) {
    // A null from the module throws NullPointerException here, so the module method must not
    // return null.
    return Preconditions.checkNotNullFromProvides(instance.provideOttApiServiceBuilder(tokenInfo, okHttpClient, interceptor, interceptor2, buildConfigService, mockCallRecorder));
  }
}
