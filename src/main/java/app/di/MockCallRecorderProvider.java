/*
 * Builds the MockCallRecorder that the ApiServiceBuilder factories in this package take as input,
 * from build configuration, a preference data store service, a CoroutineScope and a
 * MockModelSource. get() resolves the four providers, and the static method forwards them to
 * ApiModule's provideMockSwitch, whose name it shares.
 */
package app.di;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import config.BuildConfigService;
import mock.MockCallRecorder;
import app.mock.MockModelSource;
import app.preferences.PreferenceDataStoreService;

/**
 * Provider backed by {@link ApiModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MockCallRecorderProvider implements Factory<MockCallRecorder> {
  private final ApiModule module;

  private final Provider<BuildConfigService> buildConfigServiceProvider;

  private final Provider<PreferenceDataStoreService> preferenceDataStoreServiceProvider;

  // Resolved once per get() call; the recorder receives the scope object itself, not this
  // provider.
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<MockModelSource> mockModelSourceProvider;

  public MockCallRecorderProvider(ApiModule module,
      Provider<BuildConfigService> buildConfigServiceProvider,
      Provider<PreferenceDataStoreService> preferenceDataStoreServiceProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<MockModelSource> mockModelSourceProvider) {
    this.module = module;
    this.buildConfigServiceProvider = buildConfigServiceProvider;
    this.preferenceDataStoreServiceProvider = preferenceDataStoreServiceProvider;
    this.scopeProvider = scopeProvider;
    this.mockModelSourceProvider = mockModelSourceProvider;
  }

  @Override
  public MockCallRecorder get() {
    // Lookups run left to right: build configuration, preference store, scope, then mock model
    // source. A provider that throws prevents the ones after it from being asked.
    return provideMockSwitch(module, buildConfigServiceProvider.get(), preferenceDataStoreServiceProvider.get(), scopeProvider.get(), mockModelSourceProvider.get());
  }

  public static MockCallRecorder provideMockSwitch(ApiModule instance,
      BuildConfigService buildConfigService, PreferenceDataStoreService preferenceDataStoreService,
      CoroutineScope scope, MockModelSource mockModelSource) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideMockSwitch(buildConfigService, preferenceDataStoreService, scope, mockModelSource));
  }
}
